/*
 * Holds a list row made of a checkbox, a title and a subtitle, each found by id in the
 * constructor. No state is kept, so bind() does nothing.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import com.lorvilia.mobikul.R;

/**
 * Binding of layout item_text_row, written by hand: its views by id.
 */
public class ItemTextRowBinding extends ShopBinding {

    public final CheckBox rowCheck;
    public final TextView rowTitle;
    public final TextView rowSubtitle;

    public ItemTextRowBinding(View root) {
        super(root);
        rowCheck = view(R.id.row_check);
        rowTitle = view(R.id.row_title);
        rowSubtitle = view(R.id.row_subtitle);
    }

    @Override
    protected void bind() {
    }
}
