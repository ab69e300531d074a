package com.lorvilia.mobikulmp.activity;

import android.database.Cursor;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.peldania.android.R;
import com.lorvilia.mobikulmp.connection.MpApiInterface;

import f.j.f_2;

import h.h.b.a.e.v.d_2;
import shop.mobile.core.base.BaseActivity;
import shop.mobile.core.helper.ActivityUtils;
import shop.mobile.core.helper.ApiClient;
import shop.mobile.market.databinding.ActivityMarketplaceLandingBinding;
import shop.mobile.market.handler.MarketplaceLandingHandler;
import shop.mobile.market.model.landing.MarketplaceLandingPageData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Marketplace landing page. It is fetched when online; offline it is read from the cache under the
 * landing page key, with no extra key.
 */
public class MarketplaceLandingActivity extends BaseActivity {

    public ActivityMarketplaceLandingBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityMarketplaceLandingBinding) f_2.f(this, R.layout.activity_marketplace_landing);
        if (ActivityUtils.isNetworkAvailable(this)) {
            ApiClient.getClient().create(MpApiInterface.class).getLandingPageData(d_2.s(this), ActivityUtils.getScreenWidth(), getResources().getDisplayMetrics().density).enqueue(landingCallback);
        } else {
            // Offline, a cached copy is shown if one exists. With no cached row, the user only
            // sees a no-network snackbar.
            Cursor cursor = offlineDatabase.getCachedResponse("mobikulmphttp/marketplace/landingPageData/", null);
            if (cursor != null && cursor.getCount() != 0) {
                cursor.moveToFirst();
                showLandingData(gson.b(cursor.getString(0),  MarketplaceLandingPageData.class));
            } else {
                ActivityUtils.makeSnackbar(this, getString(R.string.error_no_network)).k();
            }
        }
    }

    public Callback<MarketplaceLandingPageData> landingCallback = new Callback<MarketplaceLandingPageData>() {
        @Override
        public void onResponse(Call<MarketplaceLandingPageData> call, Response<MarketplaceLandingPageData> response) {
            // Only responses that pass isValidResponse reach showLandingData.
            if (ActivityUtils.isValidResponse(MarketplaceLandingActivity.this, response, true)) {
                handleLandingData(MarketplaceLandingActivity.this, response.body());
            }
        }
        @Override
        public void onFailure(Call<MarketplaceLandingPageData> call, Throwable t) {
            ActivityUtils.handleFailure(t, MarketplaceLandingActivity.this);
        }
    };

    /**
     * Static bridge from the network callback to showLandingData.
     */
    public static void handleLandingData(MarketplaceLandingActivity activity, MarketplaceLandingPageData body) {
        activity.showLandingData(body);
    }

    /**
     * Used for both network and cached data, so both sources must parse to
     * MarketplaceLandingPageData.
     */
    public final void showLandingData(MarketplaceLandingPageData body) {
        binding.setData(body);
        binding.setHandler(new MarketplaceLandingHandler(this));
        binding.landingPageRv.setLayoutManager(new LinearLayoutManager(1, false));
        // No adapter is set on the list; this always ends in a NullPointerException
        throw null;
    }
}
