package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Binding of layout item_timeline, written by hand: the stage's label is the root view.
 */
public class ItemTimelineBinding extends ShopBinding {

    public final TextView timelineLabel;

    public ItemTimelineBinding(View root) {
        super(root);
        timelineLabel = (TextView) root;
    }

    @Override
    protected void bind() {
    }
}
