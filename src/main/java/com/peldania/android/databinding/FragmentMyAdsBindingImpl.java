/*
 * Builds the my-ads binding from one mapBindings pass over eight slots: three are found by view id
 * and the rest by tags. Besides wiring views, the constructor checks two included layouts. The
 * no-data view goes through LayoutNoDataBinding, and the retry layout must contain btnRetry and
 * progressBar or construction throws. There are no variables, so its rebind work is only clearing
 * dirtyFlags.
 */
package com.peldania.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.peldania.android.R;

public class FragmentMyAdsBindingImpl extends FragmentMyAdsBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.recyclerViewFilters, 5);
        sparseIntArray.put(R.id.swipeRefreshLayout, 6);
        sparseIntArray.put(R.id.rvItemList, 7);
        viewIdMap = sparseIntArray;
    }
    public FragmentMyAdsBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Eight slots: 0 is the root, 1 and 2 the two layouts, 3 and 4 the includes, and 5 to 7
        // come from viewIdMap.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, null, viewIdMap));
    }

    private FragmentMyAdsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 3 serves both as emptyStateLayout and as the no-data include handled below.
        super(dataBindingComponent, view, (LinearLayout) bindings[1], (RelativeLayout) bindings[2],
                (RecyclerView) bindings[5], (RecyclerView) bindings[7], (SwipeRefreshLayout) bindings[6],
                (View) bindings[3]);
        this.dirtyFlags = -1;
        this.listContainer.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        Object noDataView = bindings[3];
        if (noDataView != null) {
            LayoutNoDataBinding.bind((View) noDataView);
        }
        // The included retry layout must contain its button and progress bar
        Object retryView = bindings[4];
        if (retryView != null) {
            View retryRoot = (View) retryView;
            int id = R.id.btnRetry;
            // id is reassigned inside the condition, so the message names whichever lookup failed.
            // With btnRetry absent, the || short-circuits and id stays R.id.btnRetry; with only
            // the progress bar absent, id has become R.id.progressBar.
            if ((Button) ViewBindings.findChildViewById(retryRoot, id) == null
                    || (ProgressBar) ViewBindings.findChildViewById(retryRoot, id = R.id.progressBar) == null) {
                String resourceName = retryRoot.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            LinearLayout retryLayout = (LinearLayout) retryRoot;
        }
        this.relativeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read and compared under the same lock that executeBindings and
            // invalidateAll use.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Schedules executeBindings, which here only resets the flag.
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
