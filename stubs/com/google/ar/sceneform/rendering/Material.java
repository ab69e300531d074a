/*
 * Stand-in for Sceneform core (com.google.ar.sceneform.rendering.Material). No Maven registry
 * serves Sceneform. A material keeps its named texture parameters; no shader uses them.
 */
package com.google.ar.sceneform.rendering;

import java.util.HashMap;
import java.util.Map;

public class Material {

    private final Map<String, Texture> textures = new HashMap<>();

    Material() {
    }

    public void setTexture(String name, Texture texture) {
        textures.put(name, texture);
    }
}
