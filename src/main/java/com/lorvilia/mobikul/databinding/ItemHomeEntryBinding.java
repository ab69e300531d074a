package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Binding of layout item_home_entry, written by hand: the entry's title is the root view.
 */
public class ItemHomeEntryBinding extends ShopBinding {

    public final TextView homeEntryTitle;

    public ItemHomeEntryBinding(View root) {
        super(root);
        homeEntryTitle = (TextView) root;
    }

    @Override
    protected void bind() {
    }
}
