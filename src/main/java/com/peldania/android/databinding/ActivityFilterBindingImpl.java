/*
 * Concrete binding for the filter layout: it maps a 13-slot view array into
 * ActivityFilterBinding's twelve constructor views and keeps one dirty flag. The public
 * constructor gets the array from mapBindings and passes the slots in the superclass's parameter
 * order. It then clears the tags on the two views found by position, ties the binding to the root
 * and calls invalidateAll. executeBindings sets no view values and only clears dirtyFlags.
 */
package com.peldania.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldania.android.R;
import com.google.android.material.textfield.TextInputEditText;

public class ActivityFilterBindingImpl extends ActivityFilterBinding {

    /**
     * Eleven IDs fill slots 2 to 12. The highest is 12, so the array from mapBindings has 13
     * slots.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.toolBar, 2);
        VIEWS_WITH_IDS.put(R.id.txtReset, 3);
        VIEWS_WITH_IDS.put(R.id.txtLocation, 4);
        VIEWS_WITH_IDS.put(R.id.linearCategories, 5);
        VIEWS_WITH_IDS.put(R.id.txtCategory, 6);
        VIEWS_WITH_IDS.put(R.id.dropicon, 7);
        VIEWS_WITH_IDS.put(R.id.edtMin, 8);
        VIEWS_WITH_IDS.put(R.id.edtMax, 9);
        VIEWS_WITH_IDS.put(R.id.txtTime, 10);
        VIEWS_WITH_IDS.put(R.id.dynamicContainer, 11);
        VIEWS_WITH_IDS.put(R.id.txtFilter, 12);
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
        requestRebind();
    }

    public ActivityFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, VIEWS_WITH_IDS));
    }

    // Views collected by the layout mapping, indexed as in VIEWS_WITH_IDS.
    private ActivityFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order, not slot order: slot 7 becomes dropicon and slot 11
        // becomes dynamicContainer, the first two views. Slot 2, the toolbar include, is wrapped
        // only if present, and null is passed otherwise.
        super(bindingComponent, root, (ImageView) bindings[7], (LinearLayout) bindings[11],
                (TextInputEditText) bindings[9], (EditText) bindings[8], (LinearLayout) bindings[5],
                (RelativeLayout) bindings[0],
                bindings[2] != null ? CustomToolBarBinding.bind((View) bindings[2]) : null,
                (TextView) bindings[6], (TextView) bindings[12], (TextView) bindings[4], (TextView) bindings[3],
                (TextView) bindings[10]);
        // Slots 0 and 1 are not in VIEWS_WITH_IDS. Slot 0 is relHome and slot 1 is a LinearLayout
        // with no field; both have their tags cleared.
        relHome.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts at -1, all bits set, so hasPendingBindings() reports pending work until invalidateAll() stores 1.
     */
    public long dirtyFlags = -1L;

  /**
   * Accepts no variable; every id returns false.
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
