package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Binding of layout item_dashboard_row, written by hand: the row's text is the root view.
 */
public class ItemDashboardRowBinding extends ShopBinding {

    public final TextView rowText;

    public ItemDashboardRowBinding(View root) {
        super(root);
        rowText = (TextView) root;
    }

    @Override
    protected void bind() {
    }
}
