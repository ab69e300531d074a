/*
 * Stand-in for Sceneform ux (com.google.ar.sceneform.ux.TransformableNode). No Maven registry
 * serves Sceneform. A node that can be selected in its transformation system.
 */
package com.google.ar.sceneform.ux;

import com.google.ar.sceneform.Node;

public class TransformableNode extends Node {

    private final TransformationSystem transformationSystem;

    public TransformableNode(TransformationSystem transformationSystem) {
        if (transformationSystem == null) {
            throw new IllegalArgumentException("transformationSystem must not be null");
        }
        this.transformationSystem = transformationSystem;
    }

    public boolean select() {
        return transformationSystem.selectNode(this);
    }
}
