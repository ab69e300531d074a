/*
 * Lists a seller's products as name over price, and opens the product screen on tap.
 */
package com.lorvilia.mobikulmp.adapter;

import android.content.Context;
import android.content.Intent;

import com.lorvilia.mobikulmp.model.seller.SellerProfileProduct;

import java.util.List;

/** Products on a seller's profile; a tap opens the product page. */
public class SellerProfileItemsAdapter extends TextRowAdapter<SellerProfileProduct> {

    public SellerProfileItemsAdapter(Context context, List<SellerProfileProduct> products) {
        super(context, products);
    }

    @Override
    protected CharSequence title(SellerProfileProduct item) {
        return item.name;
    }

    @Override
    protected CharSequence subtitle(SellerProfileProduct item) {
        return item.price;
    }

    @Override
    protected void onItemClick(SellerProfileProduct item, int position) {
        // The target activity is named by a string rather than a class reference. It is looked up
        // in the context's package when the intent starts.
        Intent intent = new Intent().setClassName(context, "com.lorvilia.mobikul.activity.NewProductActivity");
        intent.putExtra("productId", item.productId);
        // The name is passed along with the id.
        intent.putExtra("productName", item.name);
        context.startActivity(intent);
    }
}
