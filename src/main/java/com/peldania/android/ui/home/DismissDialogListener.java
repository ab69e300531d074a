/*
 * Closes the clicked dialog whatever button was pressed; the button index is never read.
 */
package com.peldania.android.ui.home;

import android.content.DialogInterface;

import com.peldania.android.ui.profile.ContactUsActivity;

// Dialog button listener that only dismisses the dialog; the variant selects the owning screen.
public final class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
    public final int variant;

    public DismissDialogListener(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        int i2;
        // Variant 0, variant 1 and any other value each read a different screen's static value
        // into a local, then dismiss and return, so the visible result is identical.
        switch (this.variant) {
            case 0:
                i2 = FilterActivity.defaultPosition;
                dialogInterface.dismiss();
                return;
            case 1:
                i2 = ProfileFragment.DEFAULT_INDEX;
                dialogInterface.dismiss();
                return;
            default:
                i2 = ContactUsActivity.ZERO_VALUE;
                dialogInterface.dismiss();
                return;
        }
    }
}
