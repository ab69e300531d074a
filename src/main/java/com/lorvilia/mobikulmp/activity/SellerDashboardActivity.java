package com.lorvilia.mobikulmp.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import com.peldania.android.R;
import com.lorvilia.mobikulmp.connection.MpApiInterface;

import h.h.b.a.e.v.d_2;

import app.store.core.activity.BaseActivity;
import app.store.core.constants.ApplicationConstants;
import app.store.core.helper.ApiClient;
import app.store.core.helper.Utils;
import app.store.seller.adapters.SellerDashboardGraphsVpAdapter;
import app.store.seller.adapters.SellerRecentOrdersRvAdapter;
import app.store.seller.databinding.ActivitySellerDashboardBinding;
import app.store.seller.handlers.SellerDashboardActivityHandler;
import app.store.seller.model.data.SellerDashboardData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Class to interact with API for getting seller dashboard data
 */

public class SellerDashboardActivity extends BaseActivity {

    public ActivitySellerDashboardBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivitySellerDashboardBinding) DataBindingUtil.setContentView(this, R.layout.activity_seller_dashboard);
        showBackButton();

        d_2.B(this, true);
        d_2.C(this, false);

        String apiKey = ApplicationConstants.API_KEY;
        String type = ApplicationConstants.API_TYPE;
        Callback<SellerDashboardData> dashboardCallback = this.dashboardCallback;
        // Hidden first thing in onResponse, before the response is checked.
        Utils.showProgressDialog(SellerDashboardActivity.this);
        ApiClient.getClient().create(MpApiInterface.class).getsellerdashboardData(d_2.j(SellerDashboardActivity.this)
                , d_2.s(SellerDashboardActivity.this), 700, 1).enqueue(dashboardCallback);
    }

    public Callback<SellerDashboardData> dashboardCallback = new Callback<SellerDashboardData>() {
        @Override
        public void onResponse(Call<SellerDashboardData> call, Response<SellerDashboardData> response) {
            Utils.hideProgressDialog(SellerDashboardActivity.this);
            if (!Utils.isValidResponse(SellerDashboardActivity.this, response, true)) {
                return;
            }
            binding.setData(response.body());
            // Recent orders get an adapter only when the list is non-empty. Otherwise the
            // RecyclerView keeps no adapter.
            if (response.body().recentOrderList != null && response.body().recentOrderList.size() > 0) {
                binding.recentOrdersRv.setAdapter(new SellerRecentOrdersRvAdapter(SellerDashboardActivity.this, response.body().recentOrderList));
                binding.recentOrdersRv.setNestedScrollingEnabled(false);
            }

            // four graph pages, none of them with a header or tab title
            ArrayList<String> header = new ArrayList<>();
            header.add(null);
            header.add(null);
            header.add(null);
            header.add(null);

            ArrayList<String> tabTitle = new ArrayList<>();
            tabTitle.add(null);
            tabTitle.add(null);
            tabTitle.add(null);
            tabTitle.add(null);


            binding.graphsVp.setAdapter(new SellerDashboardGraphsVpAdapter(SellerDashboardActivity.this, header, tabTitle, null ));
           // Keeps two pages on each side alive. On page 0 of the four, pages 1 and 2 stay built,
           // and page 3 may be dropped.
           binding.graphsVp.setOffscreenPageLimit(2);
          // Linked after the adapter is set, so one tab is built per page.
          binding.tabLayout.setupWithViewPager(binding.graphsVp);
          // binding.data was set above from this same body, so the handler gets the current
          // dashboard.
          binding.setHandler(new SellerDashboardActivityHandler(SellerDashboardActivity.this, binding.data));
        }

        @Override
        public void onFailure(Call<SellerDashboardData> call, Throwable t) {
            Utils.handleFailure(t, SellerDashboardActivity.this);
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true with no items added, so the options menu stays empty.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, not only on creation.
        setActionbarTitle(getString(R.string.activity_title_seller_dashboard));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
