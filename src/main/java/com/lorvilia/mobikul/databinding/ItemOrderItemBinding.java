package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.lorvilia.mobikul.R;

/**
 * Binding of layout item_order_item, written by hand: its views by id.
 */
public class ItemOrderItemBinding extends ShopBinding {

    public final TextView itemText;
    public final Button itemAction;

    public ItemOrderItemBinding(View root) {
        super(root);
        itemText = view(R.id.item_text);
        itemAction = view(R.id.item_action);
    }

    @Override
    protected void bind() {
    }
}
