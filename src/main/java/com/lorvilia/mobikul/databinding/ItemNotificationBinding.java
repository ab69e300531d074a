/*
 * Holds a notification row's title and content text views, both found by id in the layout. bind()
 * is empty because the class stores nothing.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.TextView;
import com.lorvilia.mobikul.R;

/**
 * Binding of layout item_shop_notification, written by hand: its views by id.
 */
public class ItemNotificationBinding extends ShopBinding {

    public final TextView notificationTitle;
    public final TextView notificationContent;

    public ItemNotificationBinding(View root) {
        super(root);
        notificationTitle = view(R.id.notification_title);
        notificationContent = view(R.id.notification_content);
    }

    @Override
    protected void bind() {
    }
}
