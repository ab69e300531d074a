/*
 * Routes the product list's actions. Add and edit both open the product form, and edit also passes
 * the product id under the "productId" extra. A name filter is stored on the list activity, which
 * then reloads.
 */
package com.lorvilia.mobikulmp.handler;

import android.content.Intent;

import com.lorvilia.mobikulmp.activity.SellerAddProductActivity;
import com.lorvilia.mobikulmp.activity.SellerProductsListActivity;

/** Adds a product, edits one, or filters the seller's products by name. */
public class ProductsPageCallback {

    public final SellerProductsListActivity activity;

    public ProductsPageCallback(SellerProductsListActivity activity) {
        this.activity = activity;
    }

    public void onClickAddProduct() {
        activity.startActivity(new Intent(activity, SellerAddProductActivity.class));
    }

    public void onClickEditProduct(String productId) {
        activity.startActivity(new Intent(activity, SellerAddProductActivity.class).putExtra("productId", productId));
    }

    public void onFilterByName(String name) {
        activity.nameFilter = name;
        activity.pageNumber = 1;
        // Paging goes back to page 1 before the reload, so the filtered results start from the
        // beginning instead of continuing at the old page.
        activity.firstPage = true;
        activity.loadProducts();
    }
}
