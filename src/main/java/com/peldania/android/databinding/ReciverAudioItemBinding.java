/*
 * Typed holder for the reciver_audio_item layout: three text views, a WaveformSeekBar and an
 * ImageView in a LinearLayout root. bind finds the five children by ID in order. It either returns
 * a complete binding or throws naming the first ID that was not found.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.masoudss.lib.WaveformSeekBar;

import com.peldania.android.R;

public final class ReciverAudioItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final TextView tvTime;
  public final TextView tvDateLbl;
  public final WaveformSeekBar waveformSeekBar;
  public final ImageView ivPlayPause;
  public final TextView tvDuration;

  private ReciverAudioItemBinding(LinearLayout rootView, TextView tvTime, TextView tvDateLbl, WaveformSeekBar waveformSeekBar, ImageView ivPlayPause, TextView tvDuration) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.tvDateLbl = tvDateLbl;
    this.waveformSeekBar = waveformSeekBar;
    this.ivPlayPause = ivPlayPause;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ReciverAudioItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ReciverAudioItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; if attachToParent is true,
    // the view is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.reciver_audio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReciverAudioItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first, so the throw after this block can name the missing view;
    // lookups after the missing one do not run.
    missingId: {
      id = R.id.tvTime;
      TextView tvTimeLookup = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLookup == null) {
        break missingId;
      }

      id = R.id.tvDateLbl;
      TextView tvDateLblLookup = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLblLookup == null) {
        break missingId;
      }

      // The ID is waveform_seek_bar while the field is waveformSeekBar; the found view is cast to
      // WaveformSeekBar on assignment, so a different view class with this ID throws
      // ClassCastException.
      id = R.id.waveform_seek_bar;
      WaveformSeekBar waveformSeekBarLookup = ViewBindings.findChildViewById(rootView, id);
      if (waveformSeekBarLookup == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      ImageView ivPlayPauseLookup = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPauseLookup == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDurationLookup = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationLookup == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast fails for any other view class.
      return new ReciverAudioItemBinding((LinearLayout) rootView, tvTimeLookup, tvDateLblLookup, waveformSeekBarLookup, ivPlayPauseLookup, tvDurationLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
