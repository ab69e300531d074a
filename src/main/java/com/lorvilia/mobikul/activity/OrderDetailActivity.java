/*
 * Shows one order, fetched by the increment id from the intent, with its items, totals, delivery
 * person image and a cancel button. In onNext the response is bound, and an
 * OrderDetailActivityHandler is created with this activity as its cancel listener and kept for
 * onClick. The item list and the totals are then filled by code. Cancel results arrive in
 * handleCancelResponse, which updates item quantities or finishes with RESULT_OK and a "redirect"
 * extra. Track-order responses reach openTrackingUrl through the static onTrackOrderResponse.
 */
package com.lorvilia.mobikul.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.adapter.OrderItemsAdapter;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.databinding.ActivityOrderDetailBinding;
import com.lorvilia.mobikul.handler.OrderDetailActivityHandler;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.helper.ApiCallback;
import com.lorvilia.mobikul.ui.BaseActivity;
import com.lorvilia.mobikul.ui.OrderItemCallback;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.model.CommonResponse;
import com.lorvilia.mobikul.model.customer.order.OrderDetailResponseData;
import com.lorvilia.mobikul.model.trackorder.TrackOrderResponse;
import com.lorvilia.mobikul.R;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener, OrderDetailActivityHandler.OnCancelOrderListener {
    public OrderDetailResponseData orderDetail;
    public OrderItemsAdapter itemsAdapter;
    public ActivityOrderDetailBinding binding;
    public OrderDetailActivityHandler orderActionHandler;
    /**
     * orderStatus becomes "" when the extra is missing, while incrementId is used exactly as
     * passed.
     */
    public String orderStatus = "", incrementId = "";

    // Opens the tracking link of a track-order response in the given activity; the message is not used
    public static void onTrackOrderResponse(OrderDetailActivity activity, TrackOrderResponse response, String message) {
        activity.openTrackingUrl(response);
    }

    @Override
    public void onClick(View v) {
        // Sends a full-order cancel with the formatted value of the first totals entry and item
        // position 0. orderDetail and orderActionHandler are set only in onNext, so this depends
        // on the order having loaded.
        if (v.getId() == R.id.cancelOrder)
            orderActionHandler.cancelOrder(this, SessionPrefs.getCustomerEmail(this), orderDetail.getOrderid(), "", orderDetail.getOrderData().getTotals().get(0).getFormattedValue(), "", "", orderDetail.getIncrementId(), "full", 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
        setupToolbar();
        setActionBarTitle(getResources().getString(R.string.orders_order_details));
        incrementId = getIntent().getStringExtra("incrementId");
        orderStatus = getIntent().getStringExtra("status");
        if (orderStatus == null) {
            orderStatus = "";
        }
        // The title shows the order number only when the increment id is non-empty; otherwise the
        // "order details" title set above stays.
        if (!incrementId.equals(""))
            setTitle(String.format(getString(R.string.title_activity_order_noX), incrementId));

        binding.cancelOrder.setOnClickListener(this);
        // Order details are requested by increment id, store and currency.
        ApiClient.getClient().create(ApiInterface.class)
                .getOrderDetailsData(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE, incrementId, SessionPrefs.getStoreId(this), SessionPrefs.getCurrencyCode(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback(OrderDetailActivity.this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        ActivityUtils.hideProgressDialog(context);
                        binding.loadingView.setVisibility(View.GONE);
                        orderDetail = new OrderDetailResponseData();
                        orderDetail = (OrderDetailResponseData) o;
                        binding.setData((OrderDetailResponseData) o);
                        // The activity is passed both as context and as the cancel listener, and
                        // the handler is kept so onClick can call it.
                        binding.setHandler(new OrderDetailActivityHandler(OrderDetailActivity.this, OrderDetailActivity.this));
                        orderActionHandler = binding.getHandler();
                        // A canceled or closed status shows the status label. The cancel button's
                        // visibility set here is overridden below by isCan_cancel_order, which
                        // sets it in both cases.
                        if (orderStatus.equalsIgnoreCase("Canceled") || orderStatus.equalsIgnoreCase("Closed")) {
                            binding.statusTv.setVisibility(View.VISIBLE);
                            binding.statusTv.setText(orderStatus);
                        } else {
                            binding.cancelOrder.setVisibility(View.VISIBLE);
                        }

                        // The adapter also receives the status from the intent.
                        itemsAdapter = new OrderItemsAdapter(OrderDetailActivity.this, ((OrderDetailResponseData) o).getOrderData().getItems(), orderStatus);
                        binding.itemsRv.setAdapter(itemsAdapter);
                        // Each totals entry is bound by its code. Unknown codes are ignored, and a
                        // repeated code leaves the last entry bound; for example, codes [subtotal,
                        // tax, tax] bind the second tax entry.
                        for (int i = 0; i < ((OrderDetailResponseData) o).getOrderData().getTotals().size(); i++) {
                            switch (((OrderDetailResponseData) o).getOrderData().getTotals().get(i).getCode()) {
                                case "subtotal":
                                    binding.setSubtotal(((OrderDetailResponseData) o).getOrderData().getTotals().get(i));
                                    break;
                                case "shipping":
                                    binding.setShipping(((OrderDetailResponseData) o).getOrderData().getTotals().get(i));
                                    break;
                                case "discount":
                                    binding.setDiscount(((OrderDetailResponseData) o).getOrderData().getTotals().get(i));
                                    break;
                                case "tax":
                                    binding.setTax(((OrderDetailResponseData) o).getOrderData().getTotals().get(i));
                                    break;
                                case "grand_total":
                                    binding.setGrandTotal(((OrderDetailResponseData) o).getOrderData().getTotals().get(i));
                                    break;
                                case "base_grandtotal":
                                    binding.setBaseGrandTotal(((OrderDetailResponseData) o).getOrderData().getTotals().get(i));
                                    break;
                            }
                        }
                        // An empty avatar string is passed as null, with the profile placeholder
                        // as the drawable; any exception while loading is only logged.
                        if (((OrderDetailResponseData) o).isEligibleForDeliveryBoy())
                            try {
                                ActivityUtils.loadImage(binding.deliveryBoyImage, ((OrderDetailResponseData) o).getAvatar().isEmpty() ? null : ((OrderDetailResponseData) o).getAvatar(), getResources().getDrawable(R.drawable.customer_profile_placeholder), null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        // The callback is a static field, so it is shared by all OrderItemsAdapter
                        // instances and points at the most recently loaded activity.
                        OrderItemsAdapter.itemCallback = new OrderItemCallback(OrderDetailActivity.this);
                        if (orderDetail.isCan_cancel_order()) {
                            binding.cancelOrder.setVisibility(View.VISIBLE);
                        } else {
                            binding.cancelOrder.setVisibility(View.GONE);
                        }
                        binding.executePendingBindings();
                    }
                });
    }

    @Override
    public void handleCancelResponse(CommonResponse data, final String cancelType, final int itempos) {
        // Only a non-null response without an error shows the confirmation; anything else is
        // ignored silently.
        if (data != null && !data.isError()) {
            ActivityUtils.showAlertDialog(OrderDetailActivity.this, 6, getString(R.string.order_Cancelled), data.getMessage(), getResources().getString(R.string.ok), "", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    dialog.dismissWithAnimation();
                    // For a partial cancel, the item's canceled quantity is set to its ordered
                    // quantity; for example, ordered 3 gives canceled 3, and the list is redrawn.
                    if (!cancelType.equalsIgnoreCase("full")) {
                        int qnt = orderDetail.getOrderData().getItems().get(itempos).getQty().getOrdered();
                        orderDetail.getOrderData().getItems().get(itempos).getQty().setCanceled(qnt);
                        itemsAdapter.notifyDataSetChanged();


                        // The order counts as fully canceled when every item has a canceled
                        // quantity of at least 1; then it finishes the same way as a full cancel.
                        boolean isAllItemCanceled = true;
                        for (int i = 0; i < orderDetail.getOrderData().getItems().size(); i++) {
                            if (orderDetail.getOrderData().getItems().get(i).getQty().getCanceled() < 1) {
                                isAllItemCanceled = false;
                                break;
                            }
                        }

                        if (isAllItemCanceled) {
                            // Returns the launching intent, with "key" set to "redirect", as the
                            // RESULT_OK result before closing.
                            Intent intent = getIntent();
                            intent.putExtra("key", "redirect");
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }

                    } else {
                        Intent intent = getIntent();
                        intent.putExtra("key", "redirect");
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
            }, null);
        }
    }

    /**
     * A response is shown as a link only when its status string equals "200" (ignoring case) and a
     * tracking URL is present. If at least one whitespace-separated part of that string matches
     * Patterns.WEB_URL, the whole string is opened in an ACTION_VIEW intent; otherwise a "tracking
     * not available" toast appears.
     */
    public final void openTrackingUrl(TrackOrderResponse trackingResponse) {

        if (trackingResponse.getStatus().equalsIgnoreCase("200")) {
            trackingResponse.getStatus();
            if (trackingResponse.getData().getTrackingUrl() != null) {
                String[] urls = trackingResponse.getData().getTrackingUrl().split("\\s+");

                boolean isUrl = false;
                for (String url : urls) {
                    if (Patterns.WEB_URL.matcher(url).matches()) {
                        isUrl = true;
                        break;
                    }
                }
                if (isUrl) {
                    String url = trackingResponse.getData().getTrackingUrl();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Trackingnotavaiable), Toast.LENGTH_LONG).show();

                }
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.Trackingnotavaiable), Toast.LENGTH_LONG).show();
            }

        } else {
            // Any other status shows the server's message instead.
            Toast.makeText(getApplicationContext(), trackingResponse.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


}
