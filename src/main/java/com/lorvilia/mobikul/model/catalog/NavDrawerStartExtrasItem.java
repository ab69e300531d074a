/*
 * Same shape as NavDrawerCustomerItem: a title, an int type code and an optional drawable id for a
 * drawer row, with getIconId resolving the id through the stored Context on each call.
 */
package com.lorvilia.mobikul.model.catalog;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class NavDrawerStartExtrasItem {
    public static final int TYPE_RMA_RETURNS = 201;

    /**
     * TYPE_PRIVACY_POLICY and TYPE_CONTACT_US reuse the numbers 202 and 110 that
     * NavDrawerCustomerItem gives to its constants of the same names.
     */
    public static final int TYPE_PRIVACY_POLICY = 202;

    public static final int TYPE_MARKETPLACE = 200;

    public static final int TYPE_COMPARE_PRODUCT = 105;
    public static final int TYPE_ORDERS_AND_RETURNS = 111;
    public static final int TYPE_CONTACT_US = 110;
    public static final int TYPE_CURRENCY = 106;
    public Context mContext;

    public final int mItemType;
    public final String mTitle;
    public final int iconId;

    public NavDrawerStartExtrasItem(Context context, String title, int type, int id) {
        mContext = context;
        this.mTitle = title;
        this.mItemType = type;
        this.iconId = id;
    }

    /**
     * Sets iconId to 0, which is no drawable resource, so getIconId has nothing to load for items
     * built this way.
     */
    public NavDrawerStartExtrasItem(Context context, String title, int type) {
        mContext = context;
        this.mTitle = title;
        this.mItemType = type;
        this.iconId = 0;
    }

    public Drawable getIconId() {
        return ContextCompat.getDrawable(mContext, iconId);
    }

    public int getItemType() {
        return mItemType;
    }

    public String getTitle() {
        return mTitle;
    }
}
