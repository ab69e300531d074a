/*
 * Concrete binding for the favorites layout: it fills ActivityFavoriteBinding's fields from a view
 * array and tracks one dirty flag. The public constructor gets 7 slots from mapBindings and hands
 * five of them to the superclass. It binds the no-data include in slot 4 without keeping its
 * binding, then clears tags, registers on the root and requests a rebind. executeBindings sets no
 * view values and only resets the flag.
 */
package com.peldania.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.peldania.android.R;

public class ActivityFavoriteBindingImpl extends ActivityFavoriteBinding {

    /**
     * Slots 3, 5 and 6 are found by ID. The highest is 6, so the array from mapBindings has 7
     * slots.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.toolBar, 3);
        VIEWS_WITH_IDS.put(R.id.swipeRefreshLayout, 5);
        VIEWS_WITH_IDS.put(R.id.rvfavItems, 6);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // requestRebind() is called only after the lock on this binding is released.
        requestRebind();
    }

    public ActivityFavoriteBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEWS_WITH_IDS));
    }

    // Views collected by the layout mapping, indexed as in VIEWS_WITH_IDS.
    private ActivityFavoriteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the toolbar include and is wrapped in CustomToolBarBinding only if the view
        // exists; otherwise null is passed.
        super(bindingComponent, root, (LinearLayout) bindings[2], (RelativeLayout) bindings[0],
                (RecyclerView) bindings[6], (SwipeRefreshLayout) bindings[5],
                bindings[3] != null ? CustomToolBarBinding.bind((View) bindings[3]) : null);
        linearLayout.setTag(null);
        customProgress.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Slot 4 has no field in the superclass. LayoutNoDataBinding.bind is called on it when it
        // exists, and the returned binding is not kept.
        final Object noDataView = bindings[4];
        if (noDataView != null) {
            LayoutNoDataBinding.bind((View) noDataView);
        }
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This initializer runs after super() returns and before the rest of the constructor body, so
     * the invalidateAll() call then replaces -1 with 1.
     */
    public long dirtyFlags = -1L;

  /**
   * Every variable id is refused with false.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
