/*
 * Collects the ad-create views in one pass and runs the binding lifecycle for a layout with no
 * variables. The static id map tells mapBindings which array slot each view lands in. The private
 * constructor casts those slots into the parent's typed fields and wraps the included toolbar. The
 * dirty flag only records whether a rebind is pending, because executeBindings does nothing but
 * clear it.
 */
package com.peldania.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.peldania.android.R;

public class ActivityAdCreateBindingImpl extends ActivityAdCreateBinding {

  /**
   * Maps each view id to its slot in the bindings array. For example, R.id.etTitle maps to slot 3,
   * which the constructor passes on as titleEdit. Slot 0 holds the root and is not listed.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolBar, 1);
    sViewsWithIds.put(R.id.txtHeading, 2);
    sViewsWithIds.put(R.id.etTitle, 3);
    sViewsWithIds.put(R.id.txtErrorTitle, 4);
    sViewsWithIds.put(R.id.etDescription, 5);
    sViewsWithIds.put(R.id.txtErroDesc, 6);
    sViewsWithIds.put(R.id.btnMainPicture, 7);
    sViewsWithIds.put(R.id.LinearMainImage, 8);
    sViewsWithIds.put(R.id.imageCloseMain, 9);
    sViewsWithIds.put(R.id.imgMain, 10);
    sViewsWithIds.put(R.id.btnOtherPictures, 11);
    sViewsWithIds.put(R.id.linearOtherImage, 12);
    sViewsWithIds.put(R.id.recyclerViewImages, 13);
    sViewsWithIds.put(R.id.etPrice, 14);
    sViewsWithIds.put(R.id.txtErroPrice, 15);
    sViewsWithIds.put(R.id.etPhone, 16);
    sViewsWithIds.put(R.id.txtErroPhone, 17);
    sViewsWithIds.put(R.id.etVideoLink, 18);
    sViewsWithIds.put(R.id.btnNext, 19);
  }

  /**
   * Starts with every bit set, and the constructor's invalidateAll then sets it to 1. Either value
   * makes hasPendingBindings true until executeBindings clears it.
   */
  public long dirtyFlags = -1L;

  public ActivityAdCreateBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 20 is the array size: one more than the highest slot, 19, which holds btnNext. Every slot in
    // the id map must stay below it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
  }

  private ActivityAdCreateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 holds the root of the toolbar include. It is wrapped with CustomToolBarBinding.bind
    // only when present, otherwise toolBar is null. The root in slot 0 is cast as a RelativeLayout
    // before its lookup tag is cleared.
    super(bindingComponent, root, (LinearLayout) bindings[8], (AppCompatButton) bindings[7], (Button) bindings[19], (AppCompatButton) bindings[11], (EditText) bindings[5], (EditText) bindings[16], (EditText) bindings[14], (EditText) bindings[3], (EditText) bindings[18], (ImageView) bindings[9], (ImageView) bindings[10], (LinearLayout) bindings[12], (RecyclerView) bindings[13], bindings[1] != null ? CustomToolBarBinding.bind((View) bindings[1]) : null, (TextView) bindings[6], (TextView) bindings[17], (TextView) bindings[15], (TextView) bindings[4], (TextView) bindings[2]);
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
    // construction.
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
    // The layout has no variables, so every variable id is reported as unhandled.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
