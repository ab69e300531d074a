/*
 * Fills AdsFeatureItemBinding from an inflated view tree. mapBindings puts the four id-mapped
 * views in slots 1 to 4 and the tagged root in slot 0, and the private constructor casts and
 * forwards them. It then clears the root's tag, registers itself on the root and marks itself
 * dirty. With no variables or observed fields, executeBindings only resets the flag.
 */
package com.peldania.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldania.android.R;

public class AdsFeatureItemBindingImpl extends AdsFeatureItemBinding  {

    /**
     * Example: tvValue goes to slot 3, which the constructor passes as valueText; invoice goes to
     * slot 4 and becomes invoiceImage.
     */
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.imgValue, 1);
        viewIndexMap.put(R.id.tvname, 2);
        viewIndexMap.put(R.id.tvValue, 3);
        viewIndexMap.put(R.id.invoice, 4);
    }

    public AdsFeatureItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: index 0 for the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIndexMap));
    }
    private AdsFeatureItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is icon, invoice, value, name, so slots are read as 1, 4, 3, 2 rather
        // than in sequence.
        super(bindingComponent, root, (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate and send to the target view
    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        // Hands execution to the library's next rebind pass.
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
     * Starts at -1 so hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    public long dirtyFlags = -1L;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is accepted.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
