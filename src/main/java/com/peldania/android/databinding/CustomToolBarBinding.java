package com.peldania.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldania.android.R;

/**
 * Holds the back image and title text of the custom toolbar.
 */
public final class CustomToolBarBinding implements ViewBinding {

    public final ImageView backImage;
    public final TextView titleText;
    public CustomToolBarBinding(ImageView imgBack, TextView txtTitle) {

        this.backImage = imgBack;
        this.titleText = txtTitle;
    }

    /**
     * Checks imgBack, my_awesome_toolbar and txtTitle in that order. The first missing one is
     * named in the thrown NullPointerException.
     */
    public static CustomToolBarBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.ViewIds.imgBack;
            ImageView imgBack = (ImageView) ViewBindings.a(id, rootView);
            if (imgBack == null) {
                break missingId;
            }

            id = R.ViewIds.my_awesome_toolbar;
            Toolbar myAwesomeToolbar = (Toolbar) ViewBindings.a(id, rootView);
            if (myAwesomeToolbar == null) {
                break missingId;
            }

            id = R.ViewIds.txtTitle;
            TextView titleText = (TextView) ViewBindings.a(id, rootView);
            if (titleText == null) {
                break missingId;
            }

            // The cast comes after all lookups, so a root that is not a RelativeLayout fails here
            // with ClassCastException.
            RelativeLayout myToolBar = (RelativeLayout) rootView;

            return new CustomToolBarBinding(imgBack, titleText);
        }
        // id holds whichever lookup failed last.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
