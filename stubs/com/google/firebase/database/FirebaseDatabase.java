/*
 * Stand-in for firebase-database (com.google.firebase.database.FirebaseDatabase), which no Maven
 * registry serves. It is a small working realtime tree kept in memory for the life of the process:
 * values written under a path are read back and child listeners hear of new children, as with the
 * real database, but nothing is stored on a server or shared between devices.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    final Node root = new Node();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<String>());
    }

    /** Listeners are told on the main thread, as the real client does. */
    static void deliver(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** One place in the tree: a leaf value, or children sorted by key. */
    static final class Node {
        Object value;
        final TreeMap<String, Node> children = new TreeMap<>();
        final List<ChildEventListener> listeners = new ArrayList<>();

        Node child(String key) {
            Node node = children.get(key);
            if (node == null) {
                node = new Node();
                children.put(key, node);
            }
            return node;
        }

        void set(Object newValue) {
            children.clear();
            value = null;
            if (newValue instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) newValue).entrySet()) {
                    child(String.valueOf(entry.getKey())).set(entry.getValue());
                }
            } else {
                value = newValue;
            }
        }

        Object read() {
            if (children.isEmpty()) {
                return value;
            }
            Map<String, Object> map = new TreeMap<>();
            for (Map.Entry<String, Node> entry : children.entrySet()) {
                map.put(entry.getKey(), entry.getValue().read());
            }
            return map;
        }
    }
}
