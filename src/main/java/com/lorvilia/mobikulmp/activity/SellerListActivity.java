/*
 * Loads the seller list. onCreate sets up the toolbar and calls loadSellers, which sends the
 * current searchQuery, screen width, store id and display density. The callback binds the response
 * and a handler, then shows the sellers in the list, with a snackbar when the list is empty.
 */
package com.lorvilia.mobikulmp.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.peldania.android.R;
import com.lorvilia.mobikulmp.connection.MpApiInterface;

import com.lorvilia.mobikul.helper.SessionPrefs;

import com.lorvilia.mobikul.ui.BaseActivity;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikulmp.adapter.SellerListRvAdapter;
import com.lorvilia.mobikulmp.databinding.ActivitySellerListBinding;
import com.lorvilia.mobikulmp.handler.SellerListActivityHandler;
import com.lorvilia.mobikulmp.model.seller.SellerListData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Class to interact with API for getting seller list
 */

public class SellerListActivity extends BaseActivity {

    public ActivitySellerListBinding binding;
    /**
     * Starts empty, so the first load sends an empty query. loadSellers reads this field at call
     * time, so changing it and calling again reloads with the new query.
     */
    public String searchQuery = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivitySellerListBinding) DataBindingUtil.setContentView(this, R.layout.activity_seller_list);
        setSupportActionBar(binding.toolbar);
        setupToolbar();
        loadSellers();
    }


    public void loadSellers() {
        String searchQuery = this.searchQuery;
        Callback<SellerListData> sellerListCallback = this.sellerListCallback;
        ApiClient.getClient().create(MpApiInterface.class).getSellerList(searchQuery, ActivityUtils.getScreenWidth(), SessionPrefs.getStoreId(this), getResources().getDisplayMetrics().density).enqueue(sellerListCallback);
    }

    public Callback<SellerListData> sellerListCallback = new Callback<SellerListData>() {
        @Override
        public void onResponse(Call<SellerListData> call, Response<SellerListData> response) {
            // An invalid response returns here, before hideProgressDialog is called.
            if (!ActivityUtils.isValidResponse(SellerListActivity.this, response, true)) {
                return;
            }
            ActivityUtils.hideProgressDialog(SellerListActivity.this);
            // An unsuccessful body changes nothing on screen.
            if (response.body().isSuccess()) {
                binding.setData(response.body());
                binding.setHandler(new SellerListActivityHandler(SellerListActivity.this));
                // An empty list shows a snackbar, and the adapter is still set, which replaces any
                // earlier rows.
                if (response.body().sellersList.size() == 0) {
                    ActivityUtils.makeSnackbar(SellerListActivity.this, getString(R.string.no_seller_found)).show();
                }
                binding.sellersRv.setAdapter(new SellerListRvAdapter(SellerListActivity.this, response.body().sellersList));
            }
        }

        @Override
        public void onFailure(Call<SellerListData> call, Throwable t) {
            ActivityUtils.handleFailure(t, SellerListActivity.this);
        }
    };
}
