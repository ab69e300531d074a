/*
 * Wraps the item_filter_button layout, a LinearLayout root holding one TextView under
 * R.id.btnFilter. bind requires that view and throws with its resource name if it is absent.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldania.android.R;

public final class ItemFilterButtonBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  /**
   * A TextView despite the btn prefix, so only TextView members are available through this field.
   */
  public final TextView btnFilter;

  private ItemFilterButtonBinding(LinearLayout rootView, TextView btnFilter) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemFilterButtonBinding inflate(LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  public static ItemFilterButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnFilter;
      TextView btnFilterLookup = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterLookup == null) {
        break missingId;
      }

      return new ItemFilterButtonBinding((LinearLayout) rootView, btnFilterLookup);
    }
    // getResourceName turns the int id into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
