/*
 * Marks the session as an approved seller, shows a progress dialog and requests the dashboard for
 * the customer token and store. The callback hides the dialog and binds the response. It fills the
 * recent orders list, builds four graph pages with matching headers and tab titles, and attaches a
 * handler built from the bound data.
 */
package com.lorvilia.mobikulmp.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import com.peldania.android.R;
import com.lorvilia.mobikulmp.connection.MpApiInterface;

import com.lorvilia.mobikul.helper.SessionPrefs;

import com.lorvilia.mobikul.ui.BaseActivity;
import com.lorvilia.mobikul.constants.ApplicationConstants;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikulmp.adapter.SellerDashboardGraphsVpAdapter;
import com.lorvilia.mobikulmp.adapter.SellerRecentOrdersRvAdapter;
import com.lorvilia.mobikulmp.databinding.ActivitySellerDashboardBinding;
import com.lorvilia.mobikulmp.handler.SellerDashboardActivityHandler;
import com.lorvilia.mobikulmp.model.seller.SellerDashboardData;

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
        setupToolbar();

        // Both flags are written before the request is sent, whatever the response turns out to
        // be.
        SessionPrefs.setSeller(this, true);
        SessionPrefs.setSellerPending(this, false);

        int apiKey = ApplicationConstants.API_KEY;
        int type = ApplicationConstants.API_TYPE;
        Callback<SellerDashboardData> dashboardCallback = this.dashboardCallback;
        ActivityUtils.showProgressDialog(SellerDashboardActivity.this);
        ApiClient.getClient().create(MpApiInterface.class).getsellerdashboardData(SessionPrefs.getCustomerToken(SellerDashboardActivity.this)
                , SessionPrefs.getStoreId(SellerDashboardActivity.this), 700, 1).enqueue(dashboardCallback);
    }

    public Callback<SellerDashboardData> dashboardCallback = new Callback<SellerDashboardData>() {
        @Override
        public void onResponse(Call<SellerDashboardData> call, Response<SellerDashboardData> response) {
            // The dialog is hidden before validation, so an invalid response also clears it.
            ActivityUtils.hideProgressDialog(SellerDashboardActivity.this);
            if (!ActivityUtils.isValidResponse(SellerDashboardActivity.this, response, true)) {
                return;
            }
            binding.setData(response.body());
            // The orders adapter is set only for a non-empty list; nested scrolling is off so the
            // list scrolls with the page.
            if (response.body().recentOrderList != null && response.body().recentOrderList.size() > 0) {
                binding.recentOrdersRv.setAdapter(new SellerRecentOrdersRvAdapter(SellerDashboardActivity.this, response.body().recentOrderList));
                binding.recentOrdersRv.setNestedScrollingEnabled(false);
            }

            // four graph pages, each with a header and a tab title
            ArrayList<String> header = new ArrayList<>();
            header.add(getString(R.string.sales_by_day));
            header.add(getString(R.string.sales_by_week));
            header.add(getString(R.string.sales_by_month));
            header.add(getString(R.string.sales_by_year));

            // Tab titles are index-aligned with the headers: page 0 pairs "daily" with the
            // sales-by-day header, and so on through page 3.
            ArrayList<String> tabTitle = new ArrayList<>();
            tabTitle.add(getString(R.string.graph_daily));
            tabTitle.add(getString(R.string.graph_weekly));
            tabTitle.add(getString(R.string.graph_monthly));
            tabTitle.add(getString(R.string.graph_yearly));


            binding.graphsVp.setAdapter(new SellerDashboardGraphsVpAdapter(SellerDashboardActivity.this, header, tabTitle, response.body().graphImages));
           // Keeps up to two pages on each side alive; from page 0, pages 1 and 2 stay loaded.
           binding.graphsVp.setOffscreenPageLimit(2);
          binding.tabLayout.setupWithViewPager(binding.graphsVp);
          // binding.getData() was set above from this same body, so the handler gets the current
          // dashboard.
          binding.setHandler(new SellerDashboardActivityHandler(SellerDashboardActivity.this, binding.getData()));
        }

        @Override
        public void onFailure(Call<SellerDashboardData> call, Throwable t) {
            ActivityUtils.handleFailure(t, SellerDashboardActivity.this);
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu items.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the title is restored whenever the screen returns.
        setActionBarTitle(getString(R.string.activity_title_seller_dashboard));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
