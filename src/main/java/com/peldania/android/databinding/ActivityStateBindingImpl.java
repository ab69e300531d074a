/*
 * Connects the views of a state-list screen to the fields of ActivityStateBinding by finding them
 * in the inflated tree and passing them to the superclass constructor. The public constructor asks
 * mapBindings for an eight-slot array. The private one casts each slot to its view type and wraps
 * two slots as nested bindings, then clears layout tags, attaches itself to the root and schedules
 * a rebind. There are no variables or observed fields, so binding work only clears dirtyFlags
 * under the object lock.
 */
package com.peldania.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldania.android.R;

public class ActivityStateBindingImpl extends ActivityStateBinding  {

    /**
     * Maps view ids to array slots for mapBindings. Slots 0 to 2 are not listed here and are
     * filled from view tags instead. Example: the view with id stateslist lands in slot 6 and
     * becomes the RecyclerView argument.
     */
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.toolBar, 3);
        viewIndexMap.put(R.id.allinId, 4);
        viewIndexMap.put(R.id.edtSearch, 5);
        viewIndexMap.put(R.id.stateslist, 6);
        viewIndexMap.put(R.id.progressBar, 7);
    }

    public ActivityStateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree under root and returns an array of length 8. A slot stays
        // null when no view matches its id or tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIndexMap));
    }
    private ActivityStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 3 are wrapped with CountryItemBinding.bind and CustomToolBarBinding.bind
        // only when present, so a missing view gives a null nested binding instead of an
        // exception. A view that is present still throws if one of its required children is
        // missing, and each cast throws ClassCastException if its slot holds another view type.
        super(bindingComponent, root, (bindings[4] != null) ? CountryItemBinding.bind((View) bindings[4]) : null
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (bindings[3] != null) ? CustomToolBarBinding.bind((View) bindings[3]) : null);
        // Clears view tags now that the lookup has found these views.
        this.linearLayout2.setTag(null);
        this.noDataLayout.setTag(null);
        // Slot 1 is not stored in any field; its tag is only cleared.
        LinearLayout mboundView1 = (LinearLayout) bindings[1];
        mboundView1.setTag(null);
        // invalidateAll() comes last so every field is assigned before the first invalidation.
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate and send to the target view
    @Override
    public void invalidateAll() {
        // The lock pairs with hasPendingBindings and executeBindings, which read and reset the
        // same field, possibly from another thread.
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        // Asks the library to run executeBindings on a later rebind pass rather than running it
        // now.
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
            // With no variables to apply, execution only resets every flag, so hasPendingBindings
            // turns false.
            dirtyFlags = 0;
        }
    }
    /**
     * Starts at -1 so hasPendingBindings() reports pending work even before invalidateAll() narrows it to 1.
     */
    public long dirtyFlags = -1L;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returning false tells callers this layout accepts no variable id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a change notification never triggers a rebind.
    return false;
  }
}
