/*
 * Binds the districts layout's views into the fields of ActivityDistrictsBinding and tracks
 * pending rebinds with one dirty flag. The public constructor gets a 7-slot view array from
 * mapBindings and passes six of its slots to the superclass. It then clears the tags of the views
 * found by position, records the binding on the root and calls invalidateAll. executeBindings sets
 * no view values; it only resets dirtyFlags, which hasPendingBindings and invalidateAll read and
 * write under the binding's own lock.
 */
package com.peldania.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldania.android.R;

public class ActivityDistrictsBindingImpl extends ActivityDistrictsBinding {

    /**
     * Maps view IDs to slots in the array that mapBindings returns. The highest slot is 6, so the
     * constructor asks for 7 slots.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.toolBar, 3);
        VIEWS_WITH_IDS.put(R.id.allinId, 4);
        VIEWS_WITH_IDS.put(R.id.edtSearch, 5);
        VIEWS_WITH_IDS.put(R.id.citiesList, 6);
    }

    @Override
    protected void executeBindings() {
        // Locked because Java does not guarantee that a write to a long is atomic. After this, hasPendingBindings()
        // returns false until invalidateAll() runs again.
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

    public ActivityDistrictsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEWS_WITH_IDS));
    }

    // Views collected by the layout mapping, indexed as in VIEWS_WITH_IDS.
    private ActivityDistrictsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 4 hold included layouts, so each gets its own bind call only when the view
        // exists. Otherwise null is passed as that nested binding instead of calling bind on a
        // null view.
        super(bindingComponent, root,
                bindings[4] != null ? CountryItemBinding.bind((View) bindings[4]) : null,
                (RecyclerView) bindings[6], (EditText) bindings[5], (LinearLayout) bindings[2],
                (LinearLayout) bindings[0],
                bindings[3] != null ? CustomToolBarBinding.bind((View) bindings[3]) : null);
        // Slots 0 to 2 are not in VIEWS_WITH_IDS. The tags of emptyLayout, contentLayout and the
        // LinearLayout in slot 1 are cleared before setRootTag ties this binding to root.
        emptyLayout.setTag(null);
        contentLayout.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Holds -1 once super() returns. The constructor's invalidateAll then stores 1, and
     * executeBindings later stores 0.
     */
    public long dirtyFlags = -1L;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts no variable: every id gets false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never requests a rebind.
    return false;
  }
}
