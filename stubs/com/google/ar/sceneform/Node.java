/*
 * Stand-in for Sceneform core (com.google.ar.sceneform.Node). No Maven registry serves Sceneform.
 * A node keeps its parent, its children and its renderable; no renderer draws it.
 */
package com.google.ar.sceneform;

import com.google.ar.sceneform.rendering.Renderable;

public class Node extends NodeParent {

    private NodeParent parent;
    private Renderable renderable;

    public void setParent(NodeParent newParent) {
        if (newParent == this) {
            throw new IllegalArgumentException("A node cannot be its own parent.");
        }
        if (parent != null) {
            parent.removeChildInternal(this);
        }
        parent = newParent;
        if (newParent != null) {
            newParent.addChildInternal(this);
        }
    }

    public NodeParent getParent() {
        return parent;
    }

    public void setRenderable(Renderable renderable) {
        this.renderable = renderable;
    }

    public Renderable getRenderable() {
        return renderable;
    }
}
