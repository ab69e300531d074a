package com.peldania.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldania.android.R;

/**
 * Binds the profile editing screen from a 19-slot array. Slot 0 is the root LinearLayout.
 */
public class ActivityUpdateProfileBindingImpl extends ActivityUpdateProfileBinding  {

    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        // Slots 1 to 18 map one view id each. Keep every index below the array size passed to g.
        viewIndexMap.put(R.ViewIds.back, 1);
        viewIndexMap.put(R.ViewIds.imgProfileImage, 2);
        viewIndexMap.put(R.ViewIds.editProfileIcon, 3);
        viewIndexMap.put(R.ViewIds.edtName, 4);
        viewIndexMap.put(R.ViewIds.txtErrorName, 5);
        viewIndexMap.put(R.ViewIds.txtEmailVerify, 6);
        viewIndexMap.put(R.ViewIds.edtEmail, 7);
        viewIndexMap.put(R.ViewIds.txtErrorEmail, 8);
        viewIndexMap.put(R.ViewIds.txtMobverify, 9);
        viewIndexMap.put(R.ViewIds.linearMobile, 10);
        viewIndexMap.put(R.ViewIds.edtPhone, 11);
        viewIndexMap.put(R.ViewIds.txtErrorMobile, 12);
        viewIndexMap.put(R.ViewIds.edtAddress, 13);
        viewIndexMap.put(R.ViewIds.notificationEnabled, 14);
        viewIndexMap.put(R.ViewIds.swNotification, 15);
        viewIndexMap.put(R.ViewIds.contactinfoEnabled, 16);
        viewIndexMap.put(R.ViewIds.swContact, 17);
        viewIndexMap.put(R.ViewIds.btnUpdate, 18);
    }

    public ActivityUpdateProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 is one past the highest mapped slot, 18.
        this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 19, null, viewIndexMap));
    }
    private ActivityUpdateProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 17
        // (swContact) goes to contactSwitch and slot 15 (swNotification) goes to
        // notificationSwitch. The casts cannot catch a swapped index between views of the same
        // type.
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
        k(root);
        // Runs after k(root) so the flag is set once every view is in place.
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
     * Starts at -1 so d() is true until a() clears it.
     */
    public long dirtyFlags = -1L;

}
