/*
 * Describes one navigation drawer row: a title, an int type code taken from the TYPE_ constants,
 * and an optional drawable resource id resolved through the stored Context. The title, type and
 * icon id are final. The two constructors differ only in that the shorter one sets iconId to 0.
 */
package com.lorvilia.mobikul.model.catalog;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class NavDrawerCustomerItem {
    /**
     * All type values in this class are distinct, so a type code identifies exactly one constant
     * here. TYPE_HEADER sits apart at 999, and the rest fall in the 100s and 200s.
     */
    public static final int TYPE_HEADER = 999;
    public static final int TYPE_DEFAULT = 100;

    //Customer
    public static final int TYPE_NOTIFICATION = 101;
    public static final int TYPE_DASHBOARD = 102;
    public static final int TYPE_MY_DOWNLOADABLE_PRODUCTS = 103;
    public static final int TYPE_ACCOUNT_INFO = 104;
    public static final int TYPE_RMA = 105;

    public static final int TYPE_SIGN_IN = 107;

    public static final int TYPE_WISHLIST = 109;
    public static final int TYPE_CONTACT_US = 110;
    public static final int TYPE_WALLET = 112;

    public static final int TYPE_PRIVACY_POLICY = 202;
    public static final int TYPE_CHAT = 203;

    // Marketplace
    public static final int TYPE_SELLER_DASHBOARD = 204;
    public static final int TYPE_SELLER_PROFILE = 205;
    public static final int TYPE_SELLER_ORDER = 206;

    public static final int TYPE_MANAGE_PRINT_PDF_HEADER = 208;

    public static final int TYPE_ASK_QUESTION_TO_ADMIN = 209;
    public static final int TYPE_SELLER_STATUS = 210;
    public static final int TYPE_SELLER_PRODUCTS_LIST = 211;
    public static final int TYPE_SELLER_TRANSACTIONS_LIST = 212;
    public static final int TYPE_SELLER_CREATE_ATTRIBUTE = 213;
    public static final int TYPE_SELLER_NEW_PRODUCT = 214;

    public static final int TYPE_MARKETPLACE_RMA = 223;

    public static final int TYPE_MY_ORDERS = 298;

    /**
     * The Context is kept for resolving the icon later, so it must still be usable whenever
     * getIconId runs.
     */
    public Context mContext;

    public final int mItemType;
    public final String mTitle;
    public final int iconId;

    /**
     * id is a drawable resource id. The three-argument constructor stores 0 instead, which names
     * no resource, so only items built with an id have an icon to load.
     */
    public NavDrawerCustomerItem(Context context, String title, int type, int id) {
        mContext = context;
        this.mTitle = title;
        this.mItemType = type;
        this.iconId = id;
    }

    public NavDrawerCustomerItem(Context context, String title, int type) {
        mContext = context;
        this.mTitle = title;
        this.mItemType = type;
        this.iconId = 0;
    }

    /**
     * Returns a Drawable rather than the int id, loading it again through ContextCompat on every
     * call.
     */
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
