/*
 * Offers typed access to the five sort-option TextViews of the sort bottom sheet, held under a
 * LinearLayout root. inflate builds the view tree and hands it to bind. bind searches for each
 * option id in order and returns the holder only if all five are found. Otherwise it throws,
 * naming the first id that was absent.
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

public final class LayoutSortBottomSheetBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  public final TextView defaultSort;
  public final TextView highToLow;
  public final TextView lowtoHigh;
  public final TextView newToOld;
  public final TextView oldToNew;

  private LayoutSortBottomSheetBinding(LinearLayout rootView, TextView defaultSort, TextView highToLow, TextView lowtoHigh, TextView newToOld, TextView oldToNew) {
    this.rootView = rootView;
    this.defaultSort = defaultSort;
    this.highToLow = highToLow;
    this.lowtoHigh = lowtoHigh;
    this.newToOld = newToOld;
    this.oldToNew = oldToNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutSortBottomSheetBinding inflate(LayoutInflater inflater) {
    // Shortcut for inflation with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static LayoutSortBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater returns the sheet's own root because attachToRoot is false. Attaching is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_sort_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that failed. For
    // example, a sheet lacking only newToOld reports newToOld.
    missingId: {
      id = R.id.defaultSort;
      TextView defaultSortLookup = ViewBindings.findChildViewById(rootView, id);
      if (defaultSortLookup == null) {
        break missingId;
      }

      id = R.id.highToLow;
      TextView highToLowLookup = ViewBindings.findChildViewById(rootView, id);
      if (highToLowLookup == null) {
        break missingId;
      }

      id = R.id.lowtoHigh;
      TextView lowtoHighLookup = ViewBindings.findChildViewById(rootView, id);
      if (lowtoHighLookup == null) {
        break missingId;
      }

      id = R.id.newToOld;
      TextView newToOldLookup = ViewBindings.findChildViewById(rootView, id);
      if (newToOldLookup == null) {
        break missingId;
      }

      id = R.id.oldToNew;
      TextView oldToNewLookup = ViewBindings.findChildViewById(rootView, id);
      if (oldToNewLookup == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new LayoutSortBottomSheetBinding((LinearLayout) rootView, defaultSortLookup, highToLowLookup, lowtoHighLookup, newToOldLookup, oldToNewLookup);
    }
    // getResourceName renders the int id as its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
