/*
 * Stand-in for Sceneform core (com.google.ar.sceneform.rendering.Renderable). No Maven registry
 * serves Sceneform. Something a node can show; this stand-in draws nothing.
 */
package com.google.ar.sceneform.rendering;

public abstract class Renderable {
}
