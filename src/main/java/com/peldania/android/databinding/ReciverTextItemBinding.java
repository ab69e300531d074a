package com.peldania.android.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ReciverTextItemBinding implements ViewBinding {

    public final TextView message;
    public final TextView time;
    public final TextView dateLabel;

    /**
     * rootView is not stored. Only message, time and date label are kept.
     */
    public ReciverTextItemBinding(RelativeLayout rootView, TextView message, TextView time, TextView dateLabel) {
        this.message = message;
        this.time = time;
        this.dateLabel = dateLabel;
    }
}
