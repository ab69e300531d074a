/*
 * Stand-in for Sceneform core (com.google.ar.sceneform.rendering.PlaneRenderer). No Maven
 * registry serves Sceneform. Holds the material used for detected planes; planes are not drawn.
 */
package com.google.ar.sceneform.rendering;

import java.util.concurrent.CompletableFuture;

public class PlaneRenderer {

    private final CompletableFuture<Material> material =
            CompletableFuture.completedFuture(new Material());

    public CompletableFuture<Material> getMaterial() {
        return material;
    }
}
