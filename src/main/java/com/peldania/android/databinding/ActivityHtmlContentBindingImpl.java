/*
 * Concrete binding for the HTML content layout: it maps a 4-slot view array into
 * ActivityHtmlContentBinding and keeps one dirty flag. The constructor passes slots 0 and 3 as
 * views and slot 2 as the toolbar include. It then clears tags, ties the binding to the root and
 * requests a rebind. executeBindings sets no view values.
 */
package com.peldania.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldania.android.R;

public class ActivityHtmlContentBindingImpl extends ActivityHtmlContentBinding {

    /**
     * Slots 2 and 3 are found by ID. The array from mapBindings is one longer than the highest
     * slot, so it has 4 slots.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.toolBar, 2);
        VIEWS_WITH_IDS.put(R.id.textViewHtml, 3);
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

    /**
     * Marks a full rebind as pending, then calls requestRebind() outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public ActivityHtmlContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }

    // Views collected by the layout mapping, indexed as in VIEWS_WITH_IDS.
    private ActivityHtmlContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is wrapped in CustomToolBarBinding only when present; null is passed otherwise.
        super(bindingComponent, root, (LinearLayout) bindings[0], (TextView) bindings[3],
                bindings[2] != null ? CustomToolBarBinding.bind((View) bindings[2]) : null);
        // Slot 1 has no field, but its tag is cleared along with linearLayout2's, which is slot 0.
        linearLayout2.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * -1 makes hasPendingBindings() true until the constructor's invalidateAll() call stores 1.
     */
    public long dirtyFlags = -1L;

  /**
   * Refuses every variable id with false.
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
