/*
 * Concrete binding for the OTP layout: it builds ActivityOtpScreenBinding from a 7-slot view array
 * and keeps one dirty flag. The root-view constructor runs mapBindings and forwards the slots
 * through the view constructor. It then clears slot 0's tag, ties the binding to the root and
 * calls invalidateAll. executeBindings sets no view values and only clears dirtyFlags.
 */
package com.peldania.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.peldania.android.R;

public class ActivityOtpScreenBindingImpl extends ActivityOtpScreenBinding {

    /**
     * Six IDs fill slots 1 to 6. mapBindings is asked for 7 slots, leaving slot 0 to the view
     * found without this table.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.txtSignIn, 1);
        VIEWS_WITH_IDS.put(R.id.txtMobile, 2);
        VIEWS_WITH_IDS.put(R.id.change, 3);
        VIEWS_WITH_IDS.put(R.id.editTextOTP, 4);
        VIEWS_WITH_IDS.put(R.id.txtResendOTP, 5);
        VIEWS_WITH_IDS.put(R.id.txtSignIN, 6);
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

    public ActivityOtpScreenBindingImpl(Object o, View view, TextView change, EditText editTextOTP, RelativeLayout linearLayout2,
            TextView signIn, TextView txtResendOTP, TextView txtSignIN, TextView txtSignIn, TextView mobileText) {
        // Passes the views straight through and does not call invalidateAll(), so hasPendingBindings() stays false until invalidateAll()
        // runs.
        super(o, view, change, editTextOTP, linearLayout2, signIn, txtResendOTP, txtSignIN, txtSignIn, mobileText);
    }

    public ActivityOtpScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEWS_WITH_IDS));
    }

    private ActivityOtpScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is change, 4 is editTextOTP, 0 is linearLayout2, 5 is txtResendOTP, 1 is
        // txtSignIn and 2 is mobileText. Slot 6 is passed for both signIn and txtSignIN, so those
        // two fields hold one view.
        this(bindingComponent, root, (TextView) bindings[3], (EditText) bindings[4], (RelativeLayout) bindings[0], (TextView) bindings[6],
                (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[2]);
        this.linearLayout2.setTag(null);
        setRootTag(root);
        // Replaces the default 0 with 1, so a binding built from a root has a rebind pending.
        invalidateAll();
    }

    /**
     * Has no initializer, so it is 0 until invalidateAll stores 1.
     */
    public long dirtyFlags;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
