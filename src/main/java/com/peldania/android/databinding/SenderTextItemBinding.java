package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldania.android.R;

public final class SenderTextItemBinding implements ViewBinding {

    /**
     * Unlike the other chat item bindings, this one keeps its root view.
     */
    public final RelativeLayout root;

    public final TextView message;
    public final ImageView seenIcon;
    public final TextView time;
    public final TextView dateLabel;

    public SenderTextItemBinding(
            RelativeLayout root,
            TextView message,
            ImageView seenIcon,
            TextView time,
            TextView dateLabel
    ) {
        this.root = root;
        this.message = message;
        this.seenIcon = seenIcon;
        this.time = time;
        this.dateLabel = dateLabel;
    }

    public static SenderTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the view is not added to parent, and the caller must attach
        // it.
        View v = inflater.inflate(R.layout.sender_text_item, parent, false);

        // Lookups run in this order. On the first null result, id still names that view in the
        // thrown exception.
        int id = R.ViewIds.SenderMessage;
        TextView message = (TextView) ViewBindings.a(id, v);
        if (message != null) {
            id = R.ViewIds.seen;
            ImageView seenIcon = (ImageView) ViewBindings.a(id, v);
            if (seenIcon != null) {
                id = R.ViewIds.time;
                TextView time = (TextView) ViewBindings.a(id, v);
                if (time != null) {
                    id = R.ViewIds.tvDateLbl;
                    TextView dateLabel = (TextView) ViewBindings.a(id, v);
                    if (dateLabel != null) {
                        // Throws ClassCastException if the inflated root is not a RelativeLayout.
                        return new SenderTextItemBinding(
                                (RelativeLayout) v,
                                message,
                                seenIcon,
                                time,
                                dateLabel
                        );
                    }
                }
            }
        }
        String resourceName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
