/*
 * Stand-in for Sceneform ux (com.google.ar.sceneform.ux.TransformationSystem). No Maven registry
 * serves Sceneform. Keeps which transformable node is selected; gestures are not recognised.
 */
package com.google.ar.sceneform.ux;

public class TransformationSystem {

    private TransformableNode selectedNode;

    TransformationSystem() {
    }

    public TransformableNode getSelectedNode() {
        return selectedNode;
    }

    public boolean selectNode(TransformableNode node) {
        selectedNode = node;
        return true;
    }
}
