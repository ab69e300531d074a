/*
 * Locates the next button and the toolbar by id through mapBindings and keeps one pending-rebind
 * flag. There are no variables or observed fields, so a rebind only clears that flag.
 */
package com.peldania.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.peldania.android.R;

public class ActivityAdDymaicBindingImpl extends ActivityAdDymaicBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolBar, 1);
    sViewsWithIds.put(R.id.dynamicContainer, 2);
    sViewsWithIds.put(R.id.btnNext, 3);
  }

  public long dirtyFlags = -1L;

  public ActivityAdDymaicBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array has 4 slots: 0 for the root and 1 to 3 from the id map, with btnNext in slot 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivityAdDymaicBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A missing toolbar include leaves toolBar null instead of failing. The root in slot 0 is cast
    // as a RelativeLayout before its tag is cleared.
    super(bindingComponent, root, (Button) bindings[3], bindings[1] != null ? CustomToolBarBinding.bind((View) bindings[1]) : null);
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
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
        dirtyFlags = 1L;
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
