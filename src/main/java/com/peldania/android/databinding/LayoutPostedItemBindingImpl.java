/*
 * Concrete binding for the posted-item layout. mapBindings collects its views into four slots, and
 * the toolbar slot is bound as a CustomToolBarBinding for the superclass. A dirty flag tracks
 * pending work, and because there are no variables each binding pass just resets it.
 */
package com.peldania.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldania.android.R;

public class LayoutPostedItemBindingImpl extends LayoutPostedItemBinding {

    /**
     * Maps the toolbar id to slot 2 and the list view id to slot 3. Slots 0 and 1 are the
     * LinearLayouts whose tags are cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero at start, so hasPendingBindings() returns true until executeBindings() resets it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolBar, 2);
        sViewsWithIds.put(R.id.postedSinceListView, 3);
    }

    public LayoutPostedItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots, indices 0 to 3, cover the highest mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LayoutPostedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A null slot 2 yields a null toolBarBinding.
        super(bindingComponent, root
            , bindings[2] != null ? CustomToolBarBinding.bind((View) bindings[2]) : null
            );
        ListView postedSinceListView = (ListView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        // Leaves the flag set and schedules a rebind, so executeBindings runs once after
        // construction.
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
        // Set under the lock shared with executeBindings() and hasPendingBindings(). requestRebind() is called outside it.
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
