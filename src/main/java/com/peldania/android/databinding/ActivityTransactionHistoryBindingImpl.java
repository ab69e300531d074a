package com.peldania.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.peldania.android.R;

/**
 * Receives ready-made views instead of a slot array.
 */
public class ActivityTransactionHistoryBindingImpl extends ActivityTransactionHistoryBinding  {

    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        // Maps view ids to slots 3 to 5.
        viewIndexMap.put(R.ViewIds.header, 3);
        viewIndexMap.put(R.ViewIds.back, 4);
        viewIndexMap.put(R.ViewIds.t_history, 5);
    }

    public ActivityTransactionHistoryBindingImpl(Object bindingComponent, View root, ImageView backButton, LinearLayout headerLayout, RelativeLayout headerBar, RecyclerView historyList) {
        super(bindingComponent, root, backButton, headerLayout, headerBar, historyList);
    }
    // Invalidate and send to the target view
    @Override
    public final void e() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        h();
    }

    /**
     * True while any flag bit is set. a() clears them all.
     */
    @Override
    public final boolean d() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void a() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    /**
     * Defaults to 0, so d() reports false until e() sets it to 1.
     */
    public long dirtyFlags;

}
