/*
 * Shows the customer's orders as a paged list. loadOrders requests the current page. The first
 * response builds the list and attaches OrderScrollListener, and later responses are appended to
 * the same list. A result with request code 22 whose "key" extra is "redirect" resets paging to
 * page 1 and reloads. pageNumber and isFirstPage are the shared state that each request and
 * response update.
 */
package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.model.customer.order.OrderListResponseData;

import com.lorvilia.mobikul.ui.BaseActivity;
import com.lorvilia.mobikul.ui.OrderScrollListener;
import com.lorvilia.mobikul.adapter.OrderListAdapter;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.helper.ApiCallback;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.DashboardOrderBinding;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class DashboardOrderActivity extends BaseActivity {

  public DashboardOrderBinding binding;
  /**
   * The next page to request. It is post-incremented when the request is sent, so the first call
   * asks for 1 and leaves 2; a failed request steps it back.
   */
  public int pageNumber = 1;
  /**
   * Decides whether a response starts the list or is appended to it. It is reset together with
   * pageNumber.
   */
  public boolean isFirstPage = true;
  /**
   * The first page's response. Later pages are added to its order list, which is the list the
   * adapter displays.
   */
  public OrderListResponseData orderListResponse;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

    try {
      super.onActivityResult(requestCode, resultCode, data);

      // If data or its "key" extra is null, the exception is caught below and logged.
      if (requestCode == 22 && resultCode == RESULT_OK) {
        if (data.getStringExtra("key").equalsIgnoreCase("redirect")) {
          pageNumber = 1;
          isFirstPage = true;
          loadOrders();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_orderlist);
    setupToolbar();
    setActionBarTitle(getResources().getString(R.string.my_order_detail_activity_title));

    loadOrders();
  }

  public final void loadOrders() {
    binding.setLoading(true);
    String sessionToken = SessionPrefs.getCustomerToken(this);
    // The value sent as the customer id argument is read with getStoreId.
    int customerId = SessionPrefs.getStoreId(this);
    // The request runs on the io scheduler and results arrive on the main thread. Sending
    // pageNumber++ moves on to the next page immediately.
    ApiClient.getClient().create(ApiInterface.class).getOrderListData(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE, customerId, sessionToken, pageNumber++).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback(this) {
      @Override
      public void onError(Throwable e) {
        super.onError(e);
        // Undoes the increment, so a retry asks for the same page again.
        pageNumber--;
        binding.setLoading(false);
      }

      @Override
      public void onNext(Object result) {
        OrderListResponseData orderListResponseData = (OrderListResponseData) result;
        ActivityUtils.dismissProgressDialog(context);
        // The first page sets up the list, later pages are appended to it
        if (isFirstPage) {
          isFirstPage = false;
          orderListResponse = orderListResponseData;
          binding.setData(orderListResponse);
          binding.executePendingBindings();
          binding.orderRecyclerView.setLayoutManager(new LinearLayoutManager(DashboardOrderActivity.this, LinearLayoutManager.VERTICAL, false));
          binding.orderRecyclerView.setAdapter(new OrderListAdapter(DashboardOrderActivity.this, orderListResponse.getOrderList()));
          // Clears earlier listeners first, so a reload after a reset does not stack a second
          // scroll listener.
          binding.orderRecyclerView.clearOnScrollListeners();
          binding.orderRecyclerView.addOnScrollListener(new OrderScrollListener(DashboardOrderActivity.this));
        } else {
          orderListResponse.getOrderList().addAll(orderListResponseData.getOrderList());
          // Redraws the whole list after appending.
          binding.orderRecyclerView.getAdapter().notifyDataSetChanged();
        }
        binding.setLoading(false);
      }
    });
  }
}
