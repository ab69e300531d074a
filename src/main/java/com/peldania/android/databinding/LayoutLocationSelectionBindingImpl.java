/*
 * Binds the location selection layout for data binding. The views are gathered into an indexed
 * array, the typed ones are handed to the superclass, and one dirty flag records whether a binding
 * pass is owed. Nothing is bound from variables, so a pass only clears the flag. Construction maps
 * the views, clears their tags, tags the root and then invalidates, which sets the flag and
 * requests a rebind.
 */
package com.peldania.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldania.android.R;

public class LayoutLocationSelectionBindingImpl extends LayoutLocationSelectionBinding {

    /**
     * Id-to-slot table read by mapBindings. Slots 2 to 7 are filled from these ids, while slots 0
     * and 1 hold the two LinearLayouts cast in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts nonzero, so hasPendingBindings() reports pending work until executeBindings() resets it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolBar, 2);
        sViewsWithIds.put(R.id.txtLocationArea, 3);
        sViewsWithIds.put(R.id.rangeSeekBar, 4);
        sViewsWithIds.put(R.id.txtKmRange, 5);
        sViewsWithIds.put(R.id.btnReset, 6);
        sViewsWithIds.put(R.id.btnApply, 7);
    }

    public LayoutLocationSelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots, indices 0 to 7, match the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private LayoutLocationSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the root of an included toolbar, so it is wrapped with
        // CustomToolBarBinding.bind; a null slot gives a null toolbar binding.
        super(bindingComponent, root, (Button) bindings[7]
            , (Button) bindings[6]
            , (SeekBar) bindings[4]
            , bindings[2] != null ? CustomToolBarBinding.bind((View) bindings[2]) : null
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock that executeBindings() and hasPendingBindings() use. requestRebind() runs after the lock is released.
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No binding variables exist, so every variableId is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
