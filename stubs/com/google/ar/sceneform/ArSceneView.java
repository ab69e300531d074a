/*
 * Stand-in for Sceneform core (com.google.ar.sceneform.ArSceneView). No Maven registry serves
 * Sceneform. An empty view that holds the ARCore session, the scene and the plane renderer's
 * material; no camera image or model is drawn. The session is resumed and paused with the
 * hosting fragment.
 */
package com.google.ar.sceneform;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.ar.core.Frame;
import com.google.ar.core.Session;
import com.google.ar.sceneform.rendering.PlaneRenderer;

public class ArSceneView extends View {

    private static final String TAG = "ArSceneView";

    private final Scene scene = new Scene();
    private final PlaneRenderer planeRenderer = new PlaneRenderer();
    private Session session;
    private boolean resumed;

    public ArSceneView(Context context) {
        super(context);
    }

    public void setupSession(Session session) {
        this.session = session;
        if (resumed) {
            resumeSession();
        }
    }

    public Scene getScene() {
        return scene;
    }

    public PlaneRenderer getPlaneRenderer() {
        return planeRenderer;
    }

    /** The newest ARCore frame, or null when there is no running session. */
    public Frame getArFrame() {
        if (session == null || !resumed) {
            return null;
        }
        try {
            return session.update();
        } catch (Exception e) {
            Log.w(TAG, "Session update failed", e);
            return null;
        }
    }

    public void resume() {
        resumed = true;
        resumeSession();
    }

    public void pause() {
        resumed = false;
        if (session != null) {
            session.pause();
        }
    }

    private void resumeSession() {
        if (session == null) {
            return;
        }
        try {
            session.resume();
        } catch (Exception e) {
            Log.e(TAG, "Unable to resume the AR session", e);
        }
    }
}
