/*
 * Binds the views of the sender_audio_item layout to typed fields. inflate builds the layout, adds
 * it to a parent if asked, and passes it to bind. bind looks up each of the six child views by id
 * in turn. The first one not found stops the lookups and raises an exception naming its id;
 * otherwise all six and the root go into one binding.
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

public final class SenderAudioItemBinding implements ViewBinding {

  /**
   * Returned by getRoot. bind casts the inflated root to LinearLayout, so the layout's root must
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;
  public final TextView time;
  public final ImageView seenIcon;
  public final WaveformSeekBar waveform;
  public final ImageView playButton;
  public final TextView durationText;
  public final TextView tvDateLbl;

  private SenderAudioItemBinding(LinearLayout rootView, TextView time, ImageView seenIcon, WaveformSeekBar waveform, ImageView playButton, TextView durationText, TextView tvDateLbl) {
    this.rootView = rootView;
    this.time = time;
    this.seenIcon = seenIcon;
    this.waveform = waveform;
    this.playButton = playButton;
    this.durationText = durationText;
    this.tvDateLbl = tvDateLbl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere.
   */
  public static SenderAudioItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SenderAudioItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view keeps root as the layout itself
    // rather than the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sender_audio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SenderAudioItemBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.time;
      TextView timeLookup = ViewBindings.findChildViewById(rootView, id);
      if (timeLookup == null) {
        break missingId;
      }

      id = R.id.seenIcon;
      ImageView seenIconLookup = ViewBindings.findChildViewById(rootView, id);
      if (seenIconLookup == null) {
        break missingId;
      }

      id = R.id.waveform;
      WaveformSeekBar waveformLookup = ViewBindings.findChildViewById(rootView, id);
      if (waveformLookup == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButtonLookup = ViewBindings.findChildViewById(rootView, id);
      if (playButtonLookup == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationTextLookup = ViewBindings.findChildViewById(rootView, id);
      if (durationTextLookup == null) {
        break missingId;
      }

      id = R.id.tvDateLbl;
      TextView tvDateLblLookup = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLblLookup == null) {
        break missingId;
      }

      return new SenderAudioItemBinding((LinearLayout) rootView, timeLookup, seenIconLookup, waveformLookup, playButtonLookup, durationTextLookup, tvDateLblLookup);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
