package com.peldania.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldania.android.R;

public final class LayoutNoDataBinding implements ViewBinding {

    // Only verifies that all required child views are present
    public static void bind(View view) {
        int id = R.ViewIds.dialogContainer;
        LinearLayout container = (LinearLayout) ViewBindings.a(id, view);
        // Views are checked in this order. On the first missing one, id still holds that view's
        // ID, so the exception message names it.
        if (container != null) {
            id = R.ViewIds.dialogMessage;
            TextView message = (TextView) ViewBindings.a(id, view);
            if (message != null) {
                id = R.ViewIds.dialogTitle;
                TextView title = (TextView) ViewBindings.a(id, view);
                if (title != null) {
                    id = R.ViewIds.proImage;
                    ImageView proImage = (ImageView) ViewBindings.a(id, view);
                    if (proImage != null) {
                        // Throws ClassCastException if the root is not a RelativeLayout. A
                        // successful check returns nothing.
                        RelativeLayout root = (RelativeLayout) view;
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
