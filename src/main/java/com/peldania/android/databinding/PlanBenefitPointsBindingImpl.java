/*
 * Concrete binding for the plan benefit points layout. container comes from slot 0 of the mapped
 * views, and a single dirty flag tracks pending work; each binding pass clears it, since no
 * variables exist. The mapping constructor chains to the three-argument one and then clears the
 * tag, tags the root and invalidates.
 */
package com.peldania.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.peldania.android.R;

public class PlanBenefitPointsBindingImpl extends PlanBenefitPointsBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0, unlike the other Impl classes here, so hasPendingBindings() returns false until invalidateAll() sets it to
     * 1.
     */
    public long mDirtyFlags;

    static {
        // Slot 1 is the view with id text. Together with slot 0, this gives mapBindings 2 slots.
        sViewsWithIds.put(R.id.text, 1);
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
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Stores container only. Tag clearing, root tagging and invalidation happen solely in the
     * mapping constructor below.
     */
    public PlanBenefitPointsBindingImpl(Object bindingComponent, View root, LinearLayout container) {
        super(bindingComponent, root, container);
    }

    public PlanBenefitPointsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private PlanBenefitPointsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (LinearLayout) bindings[0]);
        this.container.setTag(null);
        setRootTag(root);
        // Makes the first binding pass pending and schedules it through requestRebind.
        invalidateAll();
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
