/*
 * Stand-in for Sceneform core (com.google.ar.sceneform.NodeParent). No Maven registry serves
 * Sceneform. Holds the child nodes of a scene or node; nothing is rendered.
 */
package com.google.ar.sceneform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class NodeParent {

    private final ArrayList<Node> children = new ArrayList<>();

    public final List<Node> getChildren() {
        return Collections.unmodifiableList(children);
    }

    void addChildInternal(Node child) {
        if (!children.contains(child)) {
            children.add(child);
        }
    }

    void removeChildInternal(Node child) {
        children.remove(child);
    }
}
