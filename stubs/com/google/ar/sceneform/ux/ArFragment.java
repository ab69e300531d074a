/*
 * Stand-in for Sceneform ux (com.google.ar.sceneform.ux.ArFragment). No Maven registry serves
 * Sceneform. The AR fragment the layouts name; all of its work is in BaseArFragment.
 */
package com.google.ar.sceneform.ux;

public class ArFragment extends BaseArFragment {

    public ArFragment() {
    }
}
