/*
 * Lists marketplace sellers as text rows of shop title over product count, and opens the seller's
 * profile screen on tap.
 */
package com.lorvilia.mobikulmp.adapter;

import android.content.Context;
import android.content.Intent;

import com.lorvilia.mobikulmp.activity.SellerProfileActivity;
import com.lorvilia.mobikulmp.model.seller.SellerData;

import java.util.List;

/** Marketplace sellers; a tap opens the seller's profile. */
public class SellerListRvAdapter extends TextRowAdapter<SellerData> {

    public SellerListRvAdapter(Context context, List<SellerData> sellers) {
        super(context, sellers);
    }

    @Override
    protected CharSequence title(SellerData item) {
        return item.shopTitle;
    }

    @Override
    protected CharSequence subtitle(SellerData item) {
        // A product count of 12 shows as the text 12.
        return String.valueOf(item.productCount);
    }

    @Override
    protected void onItemClick(SellerData item, int position) {
        Intent intent = new Intent(context, SellerProfileActivity.class);
        // The profile screen gets both the seller id and the shop title as extras.
        intent.putExtra("sellerId", item.sellerId);
        intent.putExtra("sellerTitle", item.shopTitle);
        context.startActivity(intent);
    }
}
