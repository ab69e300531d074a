package com.peldania.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.peldania.android.R;

public class PlanBenefitPointsBindingImpl extends PlanBenefitPointsBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0, unlike the other Impl classes here, so d() returns false until e() sets it to
     * 1.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.ViewIds.text, 1);
    }

    @Override
    public final void a() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void e() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        h();
    }

    /**
     * Passes the container straight to the superclass. No bindings array is read.
     */
    public PlanBenefitPointsBindingImpl(Object bindingComponent, View root, LinearLayout container) {
        super(bindingComponent, root, container);
    }

}
