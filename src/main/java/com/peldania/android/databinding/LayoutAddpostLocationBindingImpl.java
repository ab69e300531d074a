/*
 * Concrete binding for the add-post location layout. One mapBindings pass fills seven slots, five
 * of them by view id. The private constructor passes them to the parent by position, turning the
 * toolbar slot into a CustomToolBarBinding. No variables exist, so rebinding just clears
 * dirtyFlags.
 */
package com.peldania.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldania.android.R;

public class LayoutAddpostLocationBindingImpl extends LayoutAddpostLocationBinding {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;


    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.toolBar, 2);
        sparseIntArray.put(R.id.btnSomeWhere, 3);
        sparseIntArray.put(R.id.txtLocationArea, 4);
        sparseIntArray.put(R.id.txtState, 5);
        sparseIntArray.put(R.id.btnPost, 6);
        viewIdMap = sparseIntArray;
    }

    public LayoutAddpostLocationBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Seven slots: 0 and 1 are the two tagged LinearLayouts, and 2 to 6 come from viewIdMap.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, null,
                viewIdMap));
    }

    private LayoutAddpostLocationBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 2 is bound only when present, otherwise toolBar is null. Slot 6 becomes btnPost and
        // slot 3 becomes btnSomeWhere.
        super(dataBindingComponent, view, (Button) objArr[6], (Button) objArr[3],
                objArr[2] != null ? CustomToolBarBinding.bind((View) objArr[2]) : null, (TextView) objArr[4],
                (TextView) objArr[5]);
        this.dirtyFlags = -1L;
        ((LinearLayout) objArr[0]).setTag(null);
        ((LinearLayout) objArr[1]).setTag(null);
        // Registers this binding on the root so it can be found from that view.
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
            if (this.dirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }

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
