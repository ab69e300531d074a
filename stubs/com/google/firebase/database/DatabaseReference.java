/*
 * Stand-in for firebase-database (com.google.firebase.database.DatabaseReference): a path in the
 * in-memory tree of FirebaseDatabase. See FirebaseDatabase for what the stand-in does.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {

    private static long lastPushTime;
    private static int pushCounter;

    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        if (pathString == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        }
        List<String> childPath = new ArrayList<>(path);
        for (String part : pathString.split("/")) {
            if (!part.isEmpty()) {
                childPath.add(part);
            }
        }
        return new DatabaseReference(database, childPath);
    }

    /** A new child whose key sorts after every key pushed before it. */
    public DatabaseReference push() {
        synchronized (DatabaseReference.class) {
            long now = System.currentTimeMillis();
            pushCounter = now == lastPushTime ? pushCounter + 1 : 0;
            lastPushTime = now;
            return child(String.format(java.util.Locale.ROOT, "-%013d%04d", now, pushCounter));
        }
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public void setValue(Object value) {
        final List<ChildEventListener> listeners;
        final DataSnapshot snapshot;
        synchronized (database) {
            FirebaseDatabase.Node parent = node(path.size() - 1);
            boolean isNew = path.isEmpty() || !parent.children.containsKey(getKey());
            FirebaseDatabase.Node node = node(path.size());
            node.set(value);
            if (path.isEmpty()) {
                return;
            }
            listeners = new ArrayList<>(parent.listeners);
            snapshot = new DataSnapshot(getKey(), node.read());
            for (final ChildEventListener listener : listeners) {
                if (isNew) {
                    FirebaseDatabase.deliver(() -> listener.onChildAdded(snapshot, null));
                } else {
                    FirebaseDatabase.deliver(() -> listener.onChildChanged(snapshot, null));
                }
            }
        }
    }

    public ChildEventListener addChildEventListener(final ChildEventListener listener) {
        synchronized (database) {
            FirebaseDatabase.Node node = node(path.size());
            node.listeners.add(listener);
            String previous = null;
            for (String key : node.children.keySet()) {
                final DataSnapshot snapshot = new DataSnapshot(key, node.children.get(key).read());
                final String previousKey = previous;
                FirebaseDatabase.deliver(() -> listener.onChildAdded(snapshot, previousKey));
                previous = key;
            }
        }
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        synchronized (database) {
            node(path.size()).listeners.remove(listener);
        }
    }

    private FirebaseDatabase.Node node(int depth) {
        FirebaseDatabase.Node node = database.root;
        for (int i = 0; i < depth; i++) {
            node = node.child(path.get(i));
        }
        return node;
    }
}
