package com.peldania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldania.android.R;

/**
 * Holds the arrow layout, root and name views of one country row.
 */
public final class CountryItemBinding implements ViewBinding {

    public final LinearLayout arrowLayout;
    public final LinearLayout rootLayout;
    public final TextView nameText;
    public CountryItemBinding(LinearLayout arrowLayout, LinearLayout root, TextView nameText) {

        this.arrowLayout = arrowLayout;
        this.rootLayout = root;
        this.nameText = nameText;
    }

    /**
     * rootView must be a LinearLayout, or the cast throws ClassCastException. Required children
     * are checked in order, linearArrow then txtName.
     */
    public static CountryItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.ViewIds.linearArrow;
            LinearLayout linearArrow = (LinearLayout) ViewBindings.a(id, rootView);
            if (linearArrow == null) {
                // The first missing child ends the lookup. If both are missing, the exception
                // names linearArrow.
                break missingId;
            }

            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.ViewIds.txtName;
            TextView nameText = (TextView) ViewBindings.a(id, rootView);
            if (nameText == null) {
                break missingId;
            }

            return new CountryItemBinding(linearArrow, rootLayout, nameText);
        }
        // id still holds the view id that failed, so the message names that view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
