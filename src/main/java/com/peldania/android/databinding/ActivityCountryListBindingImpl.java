/*
 * Fills the country-list binding from mapBindings and tracks a pending-rebind flag, with no
 * variables to evaluate. The id map assigns slots 1 to 5 and slot 0 is the root. The private
 * constructor forwards the typed slots to a public constructor that only stores the views.
 */
package com.peldania.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.peldania.android.R;

public class ActivityCountryListBindingImpl extends ActivityCountryListBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgBack, 1);
    sViewsWithIds.put(R.id.linearLocationFilter, 2);
    sViewsWithIds.put(R.id.linearCurrent, 3);
    sViewsWithIds.put(R.id.txtLocation, 4);
    sViewsWithIds.put(R.id.countrylist, 5);
  }

  /**
   * Starts at 0 by Java default. The mapping constructor's invalidateAll sets it to 1, so a new
   * binding reports pending bindings until executeBindings runs.
   */
  public long dirtyFlags;

  public ActivityCountryListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ActivityCountryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root in slot 0 becomes locationLayout, and its tag is cleared after mapping.
    this(bindingComponent, root, (RecyclerView) bindings[5], (ImageView) bindings[1], (LinearLayout) bindings[2],
        (LinearLayout) bindings[3], (LinearLayout) bindings[0], (TextView) bindings[4]);
    this.locationLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Builds the binding from views the caller already holds. It skips setRootTag and invalidateAll,
   * so dirtyFlags stays 0 and the root is not tagged with this binding.
   */
  public ActivityCountryListBindingImpl(Object bindingComponent, View root, RecyclerView countryList,
      ImageView backImage, LinearLayout locationFilterLayout, LinearLayout currentLocationLayout,
      LinearLayout locationLayout, TextView locationText) {
    super(bindingComponent, root, countryList, backImage, locationFilterLayout,
        currentLocationLayout, locationLayout, locationText);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags  = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags  = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
