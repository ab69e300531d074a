/*
 * Wraps the fragment_id_proof_capture layout: a LinearLayout root holding a card frame view, three
 * text views, a CameraX PreviewView and an included toolbar. bind resolves each required child in
 * turn and throws naming the first absent id. The inflate overloads produce a root and pass it to
 * bind.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldania.android.R;

public final class FragmentIdProofCaptureBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  /**
   * Kept as a plain View, so any view class under R.id.cardFrame satisfies the lookup.
   */
  public final View cardFrame;
  public final TextView tvStepTitleCapture;
  public final TextView txtCapture;
  public final TextView txtInstruction;
  /**
   * The CameraX preview surface; this class only locates it.
   */
  public final PreviewView viewFinder;
  public final CustomToolBarBinding toolBar;

  private FragmentIdProofCaptureBinding(LinearLayout rootView, View cardFrame, TextView tvStepTitleCapture, TextView txtCapture, TextView txtInstruction, PreviewView viewFinder, CustomToolBarBinding toolBar) {
    this.rootView = rootView;
    this.cardFrame = cardFrame;
    this.tvStepTitleCapture = tvStepTitleCapture;
    this.txtCapture = txtCapture;
    this.txtInstruction = txtInstruction;
    this.viewFinder = viewFinder;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentIdProofCaptureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentIdProofCaptureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachment is requested, it happens
    // through addView on the given parent.
    View root = inflater.inflate(R.layout.fragment_id_proof_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdProofCaptureBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first null, so later views are not searched. With viewFinder
    // missing, id is R.id.viewFinder when the block is left and the toolbar is never looked up.
    missingId: {
      id = R.id.cardFrame;
      View cardFrameLookup = ViewBindings.findChildViewById(rootView, id);
      if (cardFrameLookup == null) {
        break missingId;
      }

      id = R.id.tvStepTitleCapture;
      TextView tvStepTitleCaptureLookup = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitleCaptureLookup == null) {
        break missingId;
      }

      id = R.id.txtCapture;
      TextView txtCaptureLookup = ViewBindings.findChildViewById(rootView, id);
      if (txtCaptureLookup == null) {
        break missingId;
      }

      id = R.id.txtInstruction;
      TextView txtInstructionLookup = ViewBindings.findChildViewById(rootView, id);
      if (txtInstructionLookup == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinderLookup = ViewBindings.findChildViewById(rootView, id);
      if (viewFinderLookup == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBarView = ViewBindings.findChildViewById(rootView, id);
      if (toolBarView == null) {
        break missingId;
      }
      // The toolbar binding is built only after its root view is found, so a missing toolbar
      // reports R.id.toolBar instead of failing inside CustomToolBarBinding.
      CustomToolBarBinding toolBarBinding = CustomToolBarBinding.bind(toolBarView);

      return new FragmentIdProofCaptureBinding((LinearLayout) rootView, cardFrameLookup, tvStepTitleCaptureLookup, txtCaptureLookup, txtInstructionLookup, viewFinderLookup, toolBarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
