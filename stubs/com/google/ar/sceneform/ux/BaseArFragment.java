/*
 * Stand-in for Sceneform ux (com.google.ar.sceneform.ux.BaseArFragment). No Maven registry serves
 * Sceneform. A fragment whose view is an empty ArSceneView. A tap on it is hit-tested against the
 * newest ARCore frame, and the tap-on-plane listener gets the first hit on a tracked plane.
 */
package com.google.ar.sceneform.ux;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.ar.core.Frame;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.Trackable;
import com.google.ar.core.TrackingState;
import com.google.ar.sceneform.ArSceneView;

public abstract class BaseArFragment extends Fragment {

    public interface OnTapArPlaneListener {
        void onTapPlane(HitResult hitResult, Plane plane, MotionEvent motionEvent);
    }

    private final TransformationSystem transformationSystem = new TransformationSystem();
    private ArSceneView arSceneView;
    private OnTapArPlaneListener onTapArPlaneListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArSceneView view = getArSceneView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    /** The view is made on first use, so it exists as soon as the fragment has a context. */
    public ArSceneView getArSceneView() {
        if (arSceneView == null) {
            Context context = requireContext();
            arSceneView = new ArSceneView(context);
            arSceneView.setOnTouchListener((v, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    onTap(event);
                    v.performClick();
                }
                return true;
            });
        }
        return arSceneView;
    }

    public TransformationSystem getTransformationSystem() {
        return transformationSystem;
    }

    public void setOnTapArPlaneListener(OnTapArPlaneListener listener) {
        onTapArPlaneListener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
        getArSceneView().resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        getArSceneView().pause();
    }

    private void onTap(MotionEvent motionEvent) {
        if (onTapArPlaneListener == null) {
            return;
        }
        Frame frame = arSceneView.getArFrame();
        if (frame == null || frame.getCamera().getTrackingState() != TrackingState.TRACKING) {
            return;
        }
        for (HitResult hit : frame.hitTest(motionEvent)) {
            Trackable trackable = hit.getTrackable();
            if (trackable instanceof Plane && ((Plane) trackable).isPoseInPolygon(hit.getHitPose())) {
                onTapArPlaneListener.onTapPlane(hit, (Plane) trackable, motionEvent);
                return;
            }
        }
    }
}
