/*
 * Stand-in for Sceneform core (com.google.ar.sceneform.Scene). No Maven registry serves Sceneform.
 * The root of the node tree of an ArSceneView.
 */
package com.google.ar.sceneform;

public class Scene extends NodeParent {

    Scene() {
    }
}
