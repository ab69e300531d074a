/*
 * Concrete profile binding that finds all its views in one mapBindings pass. viewIdMap assigns 30
 * ids to slots 1 to 30, and the root sits in slot 0, for an array of 31. The private constructor
 * passes chosen slots to FragmentProfileBinding by position, clears the root's tag and registers
 * itself on the root. With no variables or observable fields, rebinding only resets dirtyFlags.
 */
package com.peldania.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldania.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    static {
        // Slot numbers must stay in step with the indexes read in the constructor. A new id needs
        // both a slot here and a larger array size below.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.profileImage, 1);
        sparseIntArray.put(R.id.editProfileIcon, 2);
        sparseIntArray.put(R.id.linearVerified, 3);
        sparseIntArray.put(R.id.proStatusVerified, 4);
        sparseIntArray.put(R.id.txtProfileName, 5);
        sparseIntArray.put(R.id.txtEmail, 6);
        sparseIntArray.put(R.id.linearProfileStatus, 7);
        sparseIntArray.put(R.id.proStatusReject, 8);
        sparseIntArray.put(R.id.proStatus, 9);
        sparseIntArray.put(R.id.txtLogin, 10);
        sparseIntArray.put(R.id.boostad_layout, 11);
        sparseIntArray.put(R.id.cvSubscription, 12);
        sparseIntArray.put(R.id.subscriptionLayout, 13);
        sparseIntArray.put(R.id.transaction_layout, 14);
        sparseIntArray.put(R.id.language, 15);
        sparseIntArray.put(R.id.cvDarkMode, 16);
        sparseIntArray.put(R.id.themeSwitch, 17);
        sparseIntArray.put(R.id.notificationLayout, 18);
        sparseIntArray.put(R.id.blogsLayout, 19);
        sparseIntArray.put(R.id.favoriteLayout, 20);
        sparseIntArray.put(R.id.faq_layout, 21);
        sparseIntArray.put(R.id.shareapp, 22);
        sparseIntArray.put(R.id.rateus, 23);
        sparseIntArray.put(R.id.contactUs, 24);
        sparseIntArray.put(R.id.cvAbout, 25);
        sparseIntArray.put(R.id.cvTerms, 26);
        sparseIntArray.put(R.id.cvPrivacy, 27);
        sparseIntArray.put(R.id.cvRefund, 28);
        sparseIntArray.put(R.id.cvDelete, 29);
        sparseIntArray.put(R.id.cvLogout, 30);
        viewIdMap = sparseIntArray;
    }
    public FragmentProfileBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 31 is one more than the highest slot, 30, used for cvLogout.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 31, null, viewIdMap));
    }

    private FragmentProfileBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Example of the slot wiring: R.id.boostad_layout maps to slot 11, which arrives as the
        // second argument and so becomes boostAdLayout. R.id.contactUs maps to slot 24 and becomes
        // contactUsLayout.
        super(dataBindingComponent, view, (LinearLayout) bindings[19], (LinearLayout) bindings[11],
                (LinearLayout) bindings[24], (CardView) bindings[25], (CardView) bindings[29], (CardView) bindings[30],
                (LinearLayout) bindings[27], (LinearLayout) bindings[28], (CardView) bindings[26],
                (LinearLayout) bindings[21], (LinearLayout) bindings[20], (LinearLayout) bindings[15],
                (LinearLayout) bindings[7], (LinearLayout) bindings[3], (LinearLayout) bindings[18],
                (TextView) bindings[9], (TextView) bindings[8], (CircleImageView) bindings[1],
                (LinearLayout) bindings[23], (LinearLayout) bindings[22], (LinearLayout) bindings[13],
                (SwitchCompat) bindings[17], (LinearLayout) bindings[14], (TextView) bindings[6],
                (TextView) bindings[10], (TextView) bindings[5]);
        // -1 sets every bit. invalidateAll() below replaces it with 1.
        this.dirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view so the library can return it for that view
        // later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the lock pairs with hasPendingBindings, which reads the flag under
            // the same lock.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Schedules executeBindings; hasPendingBindings reports true until it runs.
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
