/*
 * Stand-in for Sceneform core (com.google.ar.sceneform.AnchorNode). No Maven registry serves
 * Sceneform. A node fixed to an ARCore anchor; its pose is the anchor's pose.
 */
package com.google.ar.sceneform;

import com.google.ar.core.Anchor;

public class AnchorNode extends Node {

    private final Anchor anchor;

    public AnchorNode(Anchor anchor) {
        this.anchor = anchor;
    }

    public Anchor getAnchor() {
        return anchor;
    }
}
