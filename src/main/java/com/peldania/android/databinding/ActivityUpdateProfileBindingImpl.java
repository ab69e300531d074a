/*
 * Finds the update-profile views by id, places them into a nineteen-slot array and passes them in
 * a fixed order to ActivityUpdateProfileBinding. Slots 1 to 18 come from viewIndexMap. Slot 0, the
 * root LinearLayout, comes from its tag, which is then cleared. After attaching itself to the
 * root, the binding marks itself dirty. With no variables or observed fields, executeBindings only
 * resets dirtyFlags under the object lock.
 */
package com.peldania.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldania.android.R;

public class ActivityUpdateProfileBindingImpl extends ActivityUpdateProfileBinding  {

    /**
     * Each id gets its own slot from 1 to 18. An id absent from the inflated layout leaves its
     * slot null, and the matching superclass field receives null. Example: edtPhone maps to slot
     * 11, which becomes phoneField and so also edtPhone.
     */
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.back, 1);
        viewIndexMap.put(R.id.imgProfileImage, 2);
        viewIndexMap.put(R.id.editProfileIcon, 3);
        viewIndexMap.put(R.id.edtName, 4);
        viewIndexMap.put(R.id.txtErrorName, 5);
        viewIndexMap.put(R.id.txtEmailVerify, 6);
        viewIndexMap.put(R.id.edtEmail, 7);
        viewIndexMap.put(R.id.txtErrorEmail, 8);
        viewIndexMap.put(R.id.txtMobverify, 9);
        viewIndexMap.put(R.id.linearMobile, 10);
        viewIndexMap.put(R.id.edtPhone, 11);
        viewIndexMap.put(R.id.txtErrorMobile, 12);
        viewIndexMap.put(R.id.edtAddress, 13);
        viewIndexMap.put(R.id.notificationEnabled, 14);
        viewIndexMap.put(R.id.swNotification, 15);
        viewIndexMap.put(R.id.contactinfoEnabled, 16);
        viewIndexMap.put(R.id.swContact, 17);
        viewIndexMap.put(R.id.btnUpdate, 18);
    }

    public ActivityUpdateProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 is one more than the highest slot used (18), which leaves slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, viewIndexMap));
    }
    private ActivityUpdateProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For instance,
        // contactSwitch takes slot 17 (swContact) and notificationSwitch takes slot 15
        // (swNotification). A view of the wrong type in any slot throws ClassCastException here.
        super(bindingComponent, root, (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[17]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view so it can later be recovered from that view.
        setRootTag(root);
        // Runs after setRootTag(root) so the flag is set once every view is in place.
        invalidateAll();
    }
    // Invalidate and send to the target view
    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        // Defers executeBindings to the library's next rebind pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock ensures a flag set by invalidateAll on another thread is seen here.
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
     * Starts at -1 so hasPendingBindings() is true until executeBindings() clears it.
     */
    public long dirtyFlags = -1L;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so notifications never request a rebind.
    return false;
  }
}
