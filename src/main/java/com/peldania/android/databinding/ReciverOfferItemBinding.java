package com.peldania.android.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ReciverOfferItemBinding implements ViewBinding {
    public final TextView offerTitle;

    public final TextView offerPrice;

    public final TextView time;

    /**
     * rootView is accepted but not stored. Only the offer title, price and time are reachable.
     */
    public ReciverOfferItemBinding(RelativeLayout rootView,
                                    TextView offerTitle,
                                    TextView offerPrice,
                                    TextView time) {
        this.offerTitle = offerTitle;
        this.offerPrice = offerPrice;
        this.time = time;
    }

}
