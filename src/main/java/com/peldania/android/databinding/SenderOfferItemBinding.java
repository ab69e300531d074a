package com.peldania.android.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SenderOfferItemBinding implements ViewBinding {
    public final TextView offerTitle;
    public final ImageView seenIcon;
    public final TextView offerPrice;
    public final TextView time;

    /**
     * The container argument is not stored. Only offer title, seen icon, offer price and time are
     * kept.
     */
    public SenderOfferItemBinding(
            RelativeLayout container,
            TextView offerTitle,
            ImageView seenIcon,
            TextView offerPrice,
            TextView time
    ) {
        this.offerTitle = offerTitle;
        this.seenIcon = seenIcon;
        this.offerPrice = offerPrice;
        this.time = time;
    }

}
