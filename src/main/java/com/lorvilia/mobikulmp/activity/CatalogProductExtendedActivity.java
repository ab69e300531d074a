/*
 * Extends the catalog product list so that, when it is launched with a "sellerId" extra, it loads
 * that seller's collection. parseIntent marks the request type and sets the title. fetchProducts
 * runs the normal fetch first; then, when online, it requests the seller collection with this
 * activity as the callback, and when offline it reads a cached copy. onResponse stores the first
 * successful seller page under the same cache key that the offline path reads.
 */
package com.lorvilia.mobikulmp.activity;

import android.database.Cursor;

import com.peldania.android.R;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.model.catalog.CatalogProductData;
import com.lorvilia.mobikulmp.connection.MpApiInterface;

import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiClient;

import retrofit2.Call;
import retrofit2.Response;

public class CatalogProductExtendedActivity extends CatalogProductActivity {

    /**
     * Method to override for parsing the seller catalog intent
     */
    @Override
    public void parseIntent() {
        super.parseIntent();
        // Without the extra this activity behaves as its parent does; with it, the passed category
        // name becomes the title.
        if (getIntent().hasExtra("sellerId")) {
            productData.setRequestType(6);
            setTitle(getIntent().getExtras().getString("categoryName"));
        }
    }

    /**
     * Method to override for fetching the seller catalog data.
     * Calls the super method first to fetch the normal catalog.
     * <p>
     * Check for the seller ID to load the seller catalog.
     */
    @Override
    public void fetchProducts() {
        super.fetchProducts();
        if (getIntent().hasExtra("sellerId")) {
            productData.setRequestType(6);
            if (ActivityUtils.isNetworkAvailable(this)) {
                ApiClient.getClient().create(MpApiInterface.class)
                        .getSellerCollectionData(SessionPrefs.getStoreId(this), SessionPrefs.getCustomerToken(this),
                                getIntent().getExtras().getInt("sellerId"),
                                ActivityUtils.getScreenWidth(), pageNumber, columnCount, selectedOptions)
                        .enqueue(this);
            } else {
                // The cache row is keyed by seller: for example, sellerId 42 gives
                // "sellerCollection42", the same key that onResponse writes.
                Cursor cursor = offlineDatabase.getCachedResponse("mobikulhttp/catalog/categoryProductList", "sellerCollection" + getIntent().getExtras().getInt("sellerId") + "");
                if (cursor != null && cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    showProducts(gson.fromJson(cursor.getString(0), CatalogProductData.class));
                } else {
                    // With no network and no cached row, the user only gets a snackbar and no
                    // products are shown.
                    ActivityUtils.makeSnackbar(this, getString(R.string.error_no_network)).show();
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Override the success response to cache the uncached data
     *
     * @param call     call
     * @param response response
     */
    @Override
    public void onResponse(Call<CatalogProductData> call, Response<CatalogProductData> response) {
        super.onResponse(call, response);
        // Invalid responses return here, so nothing below can cache them.
        if (!ActivityUtils.isValidResponse(this, response, true)) {
            return;
        }

        // Only the first page of a seller's list is cached, and only while the network is reported
        // as available.
        if (firstLoad && getIntent().hasExtra("sellerId")) {
            String dbEntry = gson.toJson(response.body());
            if (ActivityUtils.isNetworkAvailable(this))
                offlineDatabase.saveCachedResponse("mobikulhttp/catalog/categoryProductList", dbEntry, "sellerCollection" + getIntent().getExtras().getInt("sellerId") + "");
        }
    }
}
