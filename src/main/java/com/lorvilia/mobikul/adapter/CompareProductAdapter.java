package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.content.Intent;

import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.List;

/** The products row of the compare table: name and price; a tap opens the product page. */
public class CompareProductAdapter extends CompareCellAdapter<ProductData> {

    public CompareProductAdapter(Context context, List<ProductData> products) {
        super(context, products);
    }

    @Override
    protected CharSequence text(ProductData product) {
        return product.name + "\n" + product.formatedFinalPrice;
    }

    @Override
    protected void onCellClick(ProductData product) {
        Intent intent = new Intent().setClassName(context, "com.lorvilia.mobikul.activity.NewProductActivity");
        intent.putExtra("productId", product.entityId);
        intent.putExtra("productName", product.name);
        context.startActivity(intent);
    }
}
