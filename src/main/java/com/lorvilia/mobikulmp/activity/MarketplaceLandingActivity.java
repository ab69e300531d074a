/*
 * Shows the marketplace landing page with its seller list. When online, onCreate requests the
 * page, and landingCallback caches each valid reply before showing it. When offline, the last
 * cached copy is read from the local database and shown the same way, or a no-network snackbar
 * appears if there is none. Both paths end in showLandingData, which binds the data, a handler, a
 * vertical layout manager and a seller adapter.
 */
package com.lorvilia.mobikulmp.activity;

import android.database.Cursor;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.peldania.android.R;
import com.lorvilia.mobikulmp.connection.MpApiInterface;

import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.ui.BaseActivity;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikulmp.databinding.ActivityMarketplaceLandingBinding;
import com.lorvilia.mobikulmp.adapter.SellerListRvAdapter;
import com.lorvilia.mobikulmp.handler.MarketplaceLandingHandler;
import com.lorvilia.mobikulmp.model.landing.MarketplaceLandingPageData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarketplaceLandingActivity extends BaseActivity {

    public ActivityMarketplaceLandingBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityMarketplaceLandingBinding) DataBindingUtil.setContentView(this, R.layout.activity_marketplace_landing);
        if (ActivityUtils.isNetworkAvailable(this)) {
            ApiClient.getClient().create(MpApiInterface.class).getLandingPageData(SessionPrefs.getStoreId(this), ActivityUtils.getScreenWidth(), getResources().getDisplayMetrics().density).enqueue(landingCallback);
        } else {
            // This reads with the same path and the same null second key that landingCallback
            // saves with, so it returns what a valid online reply stored.
            Cursor cursor = offlineDatabase.getCachedResponse("mobikulmphttp/marketplace/landingPageData/", null);
            if (cursor != null && cursor.getCount() != 0) {
                cursor.moveToFirst();
                showLandingData(gson.fromJson(cursor.getString(0),  MarketplaceLandingPageData.class));
            } else {
                ActivityUtils.makeSnackbar(this, getString(R.string.error_no_network)).show();
            }
            if (cursor != null) {
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
    }

    public Callback<MarketplaceLandingPageData> landingCallback = new Callback<MarketplaceLandingPageData>() {
        @Override
        public void onResponse(Call<MarketplaceLandingPageData> call, Response<MarketplaceLandingPageData> response) {
            // Invalid replies are neither cached nor shown.
            if (ActivityUtils.isValidResponse(MarketplaceLandingActivity.this, response, true)) {
                offlineDatabase.saveCachedResponse("mobikulmphttp/marketplace/landingPageData/", gson.toJson(response.body()), null); // what onCreate reads offline
                handleLandingData(MarketplaceLandingActivity.this, response.body());
            }
        }
        @Override
        public void onFailure(Call<MarketplaceLandingPageData> call, Throwable t) {
            ActivityUtils.handleFailure(t, MarketplaceLandingActivity.this);
        }
    };

    /**
     * This static entry point is used by the callback, and it only forwards to showLandingData.
     */
    public static void handleLandingData(MarketplaceLandingActivity activity, MarketplaceLandingPageData body) {
        activity.showLandingData(body);
    }

    /**
     * Takes a parsed page from either the network or the cache; body must be non-null, because its
     * sellersList is read directly for the adapter.
     */
    public final void showLandingData(MarketplaceLandingPageData body) {
        binding.setData(body);
        binding.setHandler(new MarketplaceLandingHandler(this));
        binding.landingPageRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.landingPageRv.setAdapter(new SellerListRvAdapter(this, body.sellersList));
    }
}
