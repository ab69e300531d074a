package com.peldania.android.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class SenderImageItemBinding implements ViewBinding {

    public final ImageView seenIcon;
    public final ShapeableImageView image;
    public final TextView time;
    public final TextView dateLabel;

    /**
     * The root argument is not stored. Only seen icon, image, time and date label are kept.
     */
    public SenderImageItemBinding(
            RelativeLayout root,
            ImageView seenIcon,
            ShapeableImageView image,
            TextView time,
            TextView dateLabel
    ) {
        this.seenIcon = seenIcon;
        this.image = image;
        this.time = time;
        this.dateLabel = dateLabel;
    }
}
