/*
 * Builds the blogs binding from views collected by mapBindings and keeps a single pending-rebind
 * flag. The id map puts the toolbar in slot 2 and the list in slot 3, and slot 0 is the root
 * LinearLayout. The constructor clears the lookup tags on the tagged views before marking the
 * binding dirty.
 */
package com.peldania.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.peldania.android.R;

public class ActivityBlogsBindingImpl extends ActivityBlogsBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolBar, 2);
    sViewsWithIds.put(R.id.rvBlogList, 3);
  }

  public long dirtyFlags = -1L;

  public ActivityBlogsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 4 slots cover indices 0 to 3; slot 1 is a tagged LinearLayout that has no entry in the id
    // map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivityBlogsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The toolbar binding is created only if slot 2 was filled; otherwise toolBar stays null.
    super(bindingComponent, root, (LinearLayout) bindings[0], (RecyclerView) bindings[3], bindings[2] != null ? CustomToolBarBinding.bind((View) bindings[2]) : null);
    // Clearing the tag after mapping removes the marker mapBindings used to find this view, so
    // later tag reads see null.
    this.rootLayout.setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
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
