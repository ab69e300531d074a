package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Binding of layout item_nav_drawer, written by hand: the entry's title is the root view.
 */
public class ItemNavDrawerBinding extends ShopBinding {

    public final TextView navTitle;

    public ItemNavDrawerBinding(View root) {
        super(root);
        navTitle = (TextView) root;
    }

    @Override
    protected void bind() {
    }
}
