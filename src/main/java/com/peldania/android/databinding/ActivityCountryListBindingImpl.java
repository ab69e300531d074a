package com.peldania.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldania.android.R;

public class ActivityCountryListBindingImpl extends ActivityCountryListBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    // Id-to-slot map in the shape mapBindings reads; slot 0 is reserved for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgBack, 1);
    sViewsWithIds.put(R.id.linearLocationFilter, 2);
    sViewsWithIds.put(R.id.linearCurrent, 3);
    sViewsWithIds.put(R.id.txtLocation, 4);
    sViewsWithIds.put(R.id.countrylist, 5);
  }

  /**
   * Starts at 0, and the constructor does not invalidate, so nothing is pending until
   * invalidateAll runs.
   */
  public long dirtyFlags;

  /**
   * Takes views that are already resolved, rather than mapping them from the root like the other
   * Impl classes.
   */
  public ActivityCountryListBindingImpl(Object bindingComponent, View root, RecyclerView countryList,
      ImageView backImage, LinearLayout locationFilterLayout, LinearLayout currentLocationLayout,
      LinearLayout locationLayout, TextView locationText) {
    super(bindingComponent, root, countryList, backImage, locationFilterLayout,
        currentLocationLayout, locationLayout, locationText);
  }

  @Override
  public final void executeBindings() {
    // No variables are bound, so executing only clears the pending flag.
    synchronized(this) {
        dirtyFlags  = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags  = 1L;
    }
    // Requests a rebind after setting the flag, so hasPendingBindings reports true until it runs.
    requestRebind();
  }
}
