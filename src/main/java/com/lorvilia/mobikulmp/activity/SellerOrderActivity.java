/*
 * Loads the seller's orders page by page and shows them in a vertical list. onCreate shows a
 * progress dialog and sends the first request. loadOrders builds each request from the session and
 * from the filter fields of orderListLoader, and orderCallback passes a valid response to the
 * static showOrders. The fields page and firstPage are shared with that method: page is the next
 * page to ask for, and firstPage decides whether a response replaces the list or is appended to
 * it.
 */
package com.lorvilia.mobikulmp.activity;

import android.os.Bundle;
import android.view.Menu;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.peldania.android.R;
import com.lorvilia.mobikulmp.connection.MpApiInterface;

import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.ui.BaseActivity;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikulmp.listener.OrderScrollListener;
import com.lorvilia.mobikulmp.adapter.SellerOrderAdapter;
import com.lorvilia.mobikulmp.databinding.SellerOrderBinding;
import com.lorvilia.mobikulmp.handler.OrderPageCallback;
import com.lorvilia.mobikulmp.model.seller.OrderListLoader;
import com.lorvilia.mobikulmp.model.seller.SellerOrderListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Displays all orders made from the particular seller store.
 */
public class SellerOrderActivity extends BaseActivity {


    /**
     * Set in onCreate before any request is sent, so the callbacks can always reach the views
     * through it.
     */
    public SellerOrderBinding binding;
    /**
     * Advanced only in showOrders, after a page has arrived, so a failed request leaves it
     * unchanged and the same page is asked for again.
     */
    public int page = 1;
    public boolean firstPage = true;
    /**
     * Holds the filter criteria read by every request: status index, increment id and date range.
     */
    public OrderListLoader orderListLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_seller_order);
        setActionBarTitle(getString(R.string.activity_title_seller_order));
        orderListLoader = new OrderListLoader(this);
        // Hidden again in showOrders once a page arrives.
        ActivityUtils.showProgressDialog(this);
        loadOrders();
    }

    /**
     * Requests a page of the seller's orders, filtered by the criteria of {@link #orderListLoader}.
     */

    public void loadOrders() {

        // The status filter is sent as a code looked up by position: statusIndex picks an entry of
        // the order_status_code string array, so index 0 sends that array's first entry.
        ApiClient.getClient().create(MpApiInterface.class)
                .getSellerOrderListData(SessionPrefs.getCustomerToken(this), SessionPrefs.getStoreId(this),
                        orderListLoader.context.getResources().getStringArray(R.array.order_status_code)[orderListLoader.statusIndex],
                        orderListLoader.incrementId, orderListLoader.fromDate, orderListLoader.toDate, page)
                .enqueue(orderCallback);
    }

    /**
     * On a valid response shows the orders; failures are handled by {@link ActivityUtils#handleFailure}.
     */
    public Callback<SellerOrderListResponse> orderCallback = new Callback<SellerOrderListResponse>() {
        @Override
        public void onResponse(Call<SellerOrderListResponse> call, Response<SellerOrderListResponse> response) {
            if (ActivityUtils.isValidResponse(SellerOrderActivity.this, response, true)) {
                showOrders(SellerOrderActivity.this, response.body());
            }
        }

        @Override
        public void onFailure(Call<SellerOrderListResponse> call, Throwable t) {
            binding.setLoading(false);
            ActivityUtils.handleFailure(t, SellerOrderActivity.this);
        }
    };

    /**
     * Sets the data in binding&corresponding adapter on the first page, appends the orders on later pages.
     * Binds {@link OrderPageCallback}&{@link OrderScrollListener} .
     */
    public static void showOrders(SellerOrderActivity activity, SellerOrderListResponse response) {
        ActivityUtils.hideProgressDialog(activity);
        activity.binding.setLoading(false);
        // Done before the branch, so after the first page (sent as 1) the field holds 2, and the
        // next loadOrders call asks for page 2.
        activity.page++;
        if (activity.firstPage) {
            activity.firstPage = false;
            activity.binding.setData(response);
            activity.binding.setHandler(new OrderPageCallback(activity));
            activity.binding.executePendingBindings();
            activity.binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            activity.binding.recyclerView.setAdapter(new SellerOrderAdapter(activity, response.orderList));
            activity.binding.recyclerView.clearOnScrollListeners(); // a first page again (a filter, a reload) keeps one listener
            activity.binding.recyclerView.addOnScrollListener(new OrderScrollListener(activity));
        } else {
            // Appends to the list of the first response, which is the same list the adapter was
            // built with, so notifyDataSetChanged is enough to show the new rows.
            activity.binding.getData().orderList.addAll(response.orderList);
            activity.binding.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the options menu show, although nothing is inflated into it here.
        return true;
    }

}
