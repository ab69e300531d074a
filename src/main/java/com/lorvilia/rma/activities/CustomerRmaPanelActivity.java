package com.lorvilia.rma.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.model.rma.RmaListResponseData;

import app.shop.core.Ids;
import app.shop.core.Layouts;
import app.shop.core.Menus;
import app.shop.core.Strings;
import app.shop.core.base.BaseActivity;
import app.shop.core.constants.ApiConfig;
import app.shop.core.databinding.CustomerRmaPanelBinding;
import app.shop.core.helper.ActivityUtils;
import app.shop.core.helper.ApiClient;
import app.shop.rma.adapter.RmaListAdapter;
import app.shop.rma.handler.CustomerRmaPanelHandler;
import app.shop.rma.listener.RmaListObserver;
import app.shop.rma.listener.RmaListScrollListener;
import app.shop.rma.listener.SellerRmaListObserver;

import f.j.f_2;

import g.a.a.k_2;

import h.h.b.a.e.v.d_2;

import org.json.JSONObject;

/**
 * Pages through RMAs, for a seller when the intent has an "isSeller" extra and for a customer
 * otherwise.
 */
public class CustomerRmaPanelActivity extends BaseActivity {

    public JSONObject filterData = new JSONObject();
    public String sortBy = "";
    public String sortOrder = "";
    public CustomerRmaPanelBinding binding;

    public boolean isSeller;
    /**
     * Next page to request. loadRmaList sends the current value and then increments it, so after
     * the first request it is 2. bindRmaList depends on that.
     */
    public int pageNumber = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (CustomerRmaPanelBinding) f_2.f(this, Layouts.activity_customer_rma_panel);
        // Only the presence of the extra counts. Its value, even false, is ignored.
        isSeller = getIntent().hasExtra("isSeller");
        binding.setIsSeller(isSeller);

        if (isSeller) {
            setToolbarTitle(getResources().getString(Strings.seller_rma_panel_activity_title));
        } else {
            setToolbarTitle(getResources().getString(Strings.customer_rma_panel_activity_title));
        }

        loadRmaList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The RMA menu is inflated only when d_2.u(this) is false. Otherwise the base menu is
        // used.
        if (!d_2.u(this)) {
            getMenuInflater().inflate(Menus.menu_rma, menu);
        } else {
            super.onCreateOptionsMenu(menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == Ids.menu_item_logout) {
            ActivityUtils.showConfirmDialog(
                    this,
                    3,
                    getString(Strings.warning_are_you_sure),
                    getString(Strings.logout_warning),
                    getResources().getString(android.R.string.ok),
                    getResources().getString(Strings.no),
                    new k_2.c_2() {
                        @Override
                        public void a(k_2 dialog) {

                            //removing saved user details
                            getSharedPreferences("rmaPreference", Context.MODE_PRIVATE).edit().putString("customerEmail", "").commit();
                            // commit() above writes synchronously, so the blank email is stored
                            // before the activity finishes.
                            ActivityUtils.showToast(CustomerRmaPanelActivity.this, getString(Strings.logout_message), 0, 0);
                            dialog.c();

                            //calling finish of activity
                            finish();
                        }
                    },
                    null
            );
        }
        // The base handler still runs for every item, including logout.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        //starting from page 1
        pageNumber = 1;
        // onResume also runs right after onCreate, so a first launch requests page 1 twice. Each
        // response is bound as a fresh page 1.
        loadRmaList();
    }

    public void loadRmaList() {
        binding.setLoading(true);
        if (isSeller) {
            ApiClient.getInstance().create(ApiInterface.class).getSellerRmaList(
                    ApiConfig.apiKey,
                    ApiConfig.apiSecret,
                    d_2.s(this),
                    d_2.j(this),
                    pageNumber++,
                    filterData,
                    sortBy,
                    sortOrder
            )
                    .subscribeOn(j.c.d0.a.b_3)
                    .observeOn(j.c.x.a.a.a())
                    .subscribe(new SellerRmaListObserver(this, this));
        } else {
            String customerEmail = d_2.k(this);
            // The flag after the email is 0 when the stored email is empty and 1 otherwise.
            ApiClient.getInstance().create(ApiInterface.class).getRmaList(
                    ApiConfig.apiKey,
                    ApiConfig.apiSecret,
                    d_2.s(this),
                    d_2.j(this),
                    customerEmail,
                    customerEmail.isEmpty() ? 0 : 1,
                    pageNumber++,
                    filterData,
                    sortBy,
                    sortOrder
            )
                    .subscribeOn(j.c.d0.a.b_3)
                    .observeOn(j.c.x.a.a.a())
                    .subscribe(new RmaListObserver(this, this));
        }
    }

    /**
     * pageNumber == 2 means the response is page 1. In that case data, handler and adapter are
     * replaced and a scroll listener is added. Any later page is appended instead.
     */
    public static void bindRmaList(CustomerRmaPanelActivity customerRmaPanelActivity, RmaListResponseData rmaListResponseData) {
        if (customerRmaPanelActivity.pageNumber == 2) {
            customerRmaPanelActivity.binding.setData(rmaListResponseData);
            customerRmaPanelActivity.binding.setHandler(new CustomerRmaPanelHandler(customerRmaPanelActivity));
            customerRmaPanelActivity.binding.g();
            customerRmaPanelActivity.binding.rmaListRv.setAdapter(new RmaListAdapter(customerRmaPanelActivity, customerRmaPanelActivity.isSeller, rmaListResponseData.getRmaList()));

            customerRmaPanelActivity.binding.rmaListRv.addOnScrollListener(new RmaListScrollListener(customerRmaPanelActivity));
        } else {
            // The new rows show only if the adapter reads the same list object held in
            // binding.data.
            customerRmaPanelActivity.binding.data.getRmaList().addAll(rmaListResponseData.getRmaList());
            customerRmaPanelActivity.binding.rmaListRv.getAdapter().notifyDataSetChanged();
        }
    }
}
