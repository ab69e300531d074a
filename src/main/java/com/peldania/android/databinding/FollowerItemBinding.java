package com.peldania.android.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the root, avatar and name views of one follower row.
 */
public final class FollowerItemBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final ImageView avatarImage;
    public final TextView nameText;
    /**
     * ivImage is stored as avatarImage and txtUserName as nameText.
     */
    public FollowerItemBinding(LinearLayout root, ImageView ivImage, TextView txtUserName) {

        this.rootLayout = root;
        this.avatarImage = ivImage;
        this.nameText = txtUserName;
    }
}
