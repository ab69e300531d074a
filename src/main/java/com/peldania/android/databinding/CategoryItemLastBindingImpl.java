package com.peldania.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldania.android.R;

/**
 * Shares the category tile ids but passes only slot 1 on to the superclass.
 */
public class CategoryItemLastBindingImpl extends CategoryItemLastBinding  {

    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.ViewIds.ivCatePic, 1);
        viewIndexMap.put(R.ViewIds.txtCateName, 2);
    }

    public CategoryItemLastBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is one past the highest mapped slot, 2.
        this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 3, null, viewIndexMap));
    }
    private CategoryItemLastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (ivCatePic) becomes categoryImage.
        super(bindingComponent, root, (android.widget.ImageView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        k(root);
        e();
    }
    // Invalidate and send to the target view
    @Override
    public final void e() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        h();
    }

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
     * Starts at -1 so d() is true until a() resets it.
     */
    public long dirtyFlags = -1L;

}
