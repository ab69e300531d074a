/*
 * Fills ActivityTransactionHistoryBinding from a view tree. mapBindings places views into a
 * six-slot array: header, back and t_history are found by id at slots 3 to 5, and slots 0 to 2 are
 * found by view tags. The private constructor hands the right slots to the superclass, clears
 * those tags, attaches itself to the root and marks everything dirty. A second public constructor
 * takes the views directly and skips the tagging and invalidation steps. Since there are no
 * variables, executing bindings only resets dirtyFlags.
 */
package com.peldania.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.peldania.android.R;

public class ActivityTransactionHistoryBindingImpl extends ActivityTransactionHistoryBinding  {

    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.header, 3);
        viewIndexMap.put(R.id.back, 4);
        viewIndexMap.put(R.id.t_history, 5);
    }

    /**
     * Takes ready-made views, so nothing is looked up, no tag is cleared and invalidateAll is not
     * called. dirtyFlags keeps its default until a later invalidation.
     */
    public ActivityTransactionHistoryBindingImpl(Object bindingComponent, View root, ImageView backButton, LinearLayout headerLayout, RelativeLayout headerBar, RecyclerView historyList) {
        super(bindingComponent, root, backButton, headerLayout, headerBar, historyList);
    }

    public ActivityTransactionHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 to 2 come from view tags and 3 to 5 from viewIndexMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIndexMap));
    }

    private ActivityTransactionHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: backButton comes from slot 4 (id back),
        // headerLayout from slot 1, headerBar from slot 3 (id header) and historyList from slot 5
        // (id t_history).
        this(bindingComponent, root, (ImageView) bindings[4], (LinearLayout) bindings[1], (RelativeLayout) bindings[3],
                (RecyclerView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        // headerLayout holds slot 1, so this clears the same view bindings[1] refers to.
        this.headerLayout.setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate and send to the target view
    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    /**
     * True while any flag bit is set. executeBindings() clears them all.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    /**
     * Defaults to 0, so hasPendingBindings() reports false until invalidateAll() sets it to 1.
     */
    public long dirtyFlags;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout accepts no variable ids, so every call reports false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
