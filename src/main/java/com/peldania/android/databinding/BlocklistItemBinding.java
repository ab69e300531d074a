package com.peldania.android.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the root, avatar and name views of one blocked-user row.
 */
public final class BlocklistItemBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final CircleImageView avatarImage;
    public final TextView nameText;
    /**
     * search is stored as avatarImage and followBtn as nameText.
     */
    public BlocklistItemBinding(LinearLayout root, CircleImageView search, TextView followBtn) {

        this.rootLayout = root;
        this.avatarImage = search;
        this.nameText = followBtn;
    }
}
