/*
 * Shows a paged list of RMA requests in a seller or customer variant, chosen by whether the
 * launching intent carries an isSeller extra. loadRmaList sends the page, filter and sort values
 * to the seller or customer endpoint on an IO thread and hands the result to an observer on the
 * main thread. bindRmaList then either sets up the list or appends to it, depending on pageNumber.
 * onResume resets pageNumber to 1 and reloads, and the logout menu item clears the stored customer
 * email before finishing.
 */
package com.lorvilia.rma.activities;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.model.rma.RmaListResponseData;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.ui.BaseActivity;
import com.lorvilia.mobikul.constants.ApiConfig;
import com.lorvilia.rma.databinding.CustomerRmaPanelBinding;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.rma.adapter.RmaListAdapter;
import com.lorvilia.rma.handler.CustomerRmaPanelHandler;
import com.lorvilia.rma.listener.RmaListObserver;
import com.lorvilia.rma.listener.RmaListScrollListener;
import com.lorvilia.rma.listener.SellerRmaListObserver;

import androidx.databinding.DataBindingUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.helper.SessionPrefs;

import org.json.JSONObject;

public class CustomerRmaPanelActivity extends BaseActivity {

    /**
     * Filter and sort values are read on every loadRmaList call, so a change takes effect with the
     * next request; the defaults are an empty object and empty strings.
     */
    public JSONObject filterData = new JSONObject();
    public String sortBy = "";
    public String sortOrder = "";
    public CustomerRmaPanelBinding binding;

    /**
     * True when the intent has an isSeller extra, whatever its value. It picks the endpoint, the
     * observer, the title and the adapter mode.
     */
    public boolean isSeller;
    /**
     * Next page to request. loadRmaList sends the current value and then increments it, so after
     * the first request it is 2. bindRmaList depends on that. A later page that fails is given
     * back, so the next scroll to the end asks for it again.
     */
    public int pageNumber = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (CustomerRmaPanelBinding) DataBindingUtil.setContentView(this, R.layout.activity_customer_rma_panel);
        isSeller = getIntent().hasExtra("isSeller");
        binding.setIsSeller(isSeller);

        if (isSeller) {
            setActionBarTitle(getResources().getString(R.string.seller_rma_panel_activity_title));
        } else {
            setActionBarTitle(getResources().getString(R.string.customer_rma_panel_activity_title));
        }

        loadRmaList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The RMA menu is inflated only when SessionPrefs.isLoggedIn(this) is false. Otherwise the base menu is
        // used.
        if (!SessionPrefs.isLoggedIn(this)) {
            getMenuInflater().inflate(R.menu.menu_rma, menu);
        } else {
            super.onCreateOptionsMenu(menu);
        }
        // Returning true in both branches keeps the menu displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Logout asks for confirmation first; only the OK callback blanks the stored customer
        // email, shows the message and finishes the activity.
        if (itemId == R.id.menu_item_logout) {
            ActivityUtils.showConfirmDialog(
                    this,
                    getString(R.string.warning_are_you_sure),
                    getString(R.string.logout_warning),
                    getResources().getString(android.R.string.ok),
                    getResources().getString(R.string.no),
                    new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {

                            //removing saved user details
                            getSharedPreferences("rmaPreference", Context.MODE_PRIVATE).edit().putString("customerEmail", "").commit();
                            // The commit() above writes synchronously, so the blanked email is
                            // stored before the toast and finish().
                            ActivityUtils.showToast(CustomerRmaPanelActivity.this, getString(R.string.logout_message), 0, 0);
                            dialog.dismissWithAnimation();

                            //calling finish of activity
                            finish();
                        }
                    }
            );
        }
        // The base handler runs for every item, including logout after the dialog has been shown.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        //starting from page 1
        pageNumber = 1;
        loadRmaList();
    }

    public void loadRmaList() {
        binding.setLoading(true);
        if (isSeller) {
            // Example: on a later page with pageNumber 3, the request sends 3 and leaves 4, and on
            // error doOnError restores 3. A failed first request sends 1 and leaves 2, which is
            // not restored because 2 is not greater than 2.
            ApiClient.getClient().create(ApiInterface.class).getSellerRmaList(
                    ApiConfig.apiKey,
                    ApiConfig.apiSecret,
                    SessionPrefs.getStoreId(this),
                    SessionPrefs.getCustomerToken(this),
                    pageNumber++,
                    filterData,
                    sortBy,
                    sortOrder
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(e -> { if (pageNumber > 2) pageNumber--; })
                    .subscribe(new SellerRmaListObserver(this, this));
        } else {
            // The guest email is sent with a flag of 1 when it is non-empty and 0 when it is
            // empty.
            String customerEmail = SessionPrefs.getRmaGuestEmail(this);
            ApiClient.getClient().create(ApiInterface.class).getRmaList(
                    ApiConfig.apiKey,
                    ApiConfig.apiSecret,
                    SessionPrefs.getStoreId(this),
                    SessionPrefs.getCustomerToken(this),
                    customerEmail,
                    customerEmail.isEmpty() ? 0 : 1,
                    pageNumber++,
                    filterData,
                    sortBy,
                    sortOrder
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(e -> { if (pageNumber > 2) pageNumber--; })
                    .subscribe(new RmaListObserver(this, this));
        }
    }

    public static void bindRmaList(CustomerRmaPanelActivity customerRmaPanelActivity, RmaListResponseData rmaListResponseData) {
        // pageNumber 2 marks a response to the page-1 request, so this branch replaces the data,
        // handler and adapter; any other value appends to the current list.
        if (customerRmaPanelActivity.pageNumber == 2) {
            customerRmaPanelActivity.binding.setData(rmaListResponseData);
            customerRmaPanelActivity.binding.setHandler(new CustomerRmaPanelHandler(customerRmaPanelActivity));
            customerRmaPanelActivity.binding.executePendingBindings();
            customerRmaPanelActivity.binding.rmaListRv.setAdapter(new RmaListAdapter(customerRmaPanelActivity, customerRmaPanelActivity.isSeller, rmaListResponseData.getRmaList()));

            // Clearing first keeps a single RmaListScrollListener when the first page is bound
            // again, as after each onResume reload.
            customerRmaPanelActivity.binding.rmaListRv.clearOnScrollListeners();
            customerRmaPanelActivity.binding.rmaListRv.addOnScrollListener(new RmaListScrollListener(customerRmaPanelActivity));
        } else {
            // The new rows show only if the adapter reads the same list object held in
            // binding.getData().
            customerRmaPanelActivity.binding.getData().getRmaList().addAll(rmaListResponseData.getRmaList());
            // notifyDataSetChanged rebinds every row rather than only the appended range.
            customerRmaPanelActivity.binding.rmaListRv.getAdapter().notifyDataSetChanged();
        }
    }
}
