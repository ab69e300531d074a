package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.lorvilia.mobikul.R;

/**
 * Binding of layout item_compare_cell, written by hand: its views by id.
 */
public class ItemCompareCellBinding extends ShopBinding {

    public final TextView cellText;
    public final Button cellRemove;

    public ItemCompareCellBinding(View root) {
        super(root);
        cellText = view(R.id.cell_text);
        cellRemove = view(R.id.cell_remove);
    }

    @Override
    protected void bind() {
    }
}
