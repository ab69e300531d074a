/*
 * Fills CategoryItemBinding from a category_item view tree. mapBindings places ivCatePic in slot
 * 1, txtCateName in slot 2 and the tagged root in slot 0, and the private constructor forwards the
 * first two as the image and the name. It then clears the root tag, registers on the root and
 * marks itself dirty. With no variables, executeBindings only resets the flag.
 */
package com.peldania.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldania.android.R;

public class CategoryItemBindingImpl extends CategoryItemBinding  {

    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.ivCatePic, 1);
        viewIndexMap.put(R.id.txtCateName, 2);
    }

    public CategoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two mapped ids. An unmatched id leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIndexMap));
    }
    private CategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of the wrong type in slot 1 or 2 throws ClassCastException.
        super(bindingComponent, root, (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Associates this binding with the root view so it can be recovered from that view.
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate and send to the target view
    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        // Defers execution to the library's rebind scheduling.
        requestRebind();
    }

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
     * Starts at -1 so hasPendingBindings() is true until executeBindings() resets it.
     */
    public long dirtyFlags = -1L;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
