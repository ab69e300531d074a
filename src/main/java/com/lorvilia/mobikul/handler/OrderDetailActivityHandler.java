package com.lorvilia.mobikul.handler;

import android.content.Intent;

import android.widget.Toast;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.OrderDetailActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.timelineview.TimelineActivity;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.model.CommonResponse;
import com.lorvilia.mobikul.model.trackorder.TrackOrderResponse;

import cn.pedant.SweetAlert.SweetAlertDialog;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The order screen's actions: cancelling the whole order ("full") or one item ("item"), after the
 * customer confirms, the order's timeline, and tracking the order or one of its products.
 */
public class OrderDetailActivityHandler {

    /** Hears how a cancel went: the server's reply, the kind of cancel and the item's position. */
    public interface OnCancelOrderListener {
        void handleCancelResponse(CommonResponse data, String cancelType, int itemPosition);
    }

    public final OrderDetailActivity activity;
    public final OnCancelOrderListener listener;

    public OrderDetailActivityHandler(OrderDetailActivity activity, OnCancelOrderListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Asks to confirm, then cancels: for "full" the order (the total is shown in the question), for
     * "item" the item of the given SKU and id at the given position of the item list.
     */
    public void cancelOrder(OrderDetailActivity activity, String email, String orderId, String itemSku, String total,
                            String itemId, String comment, String incrementId, String cancelType, int itemPosition) {
        String question = activity.getString(R.string.cancel_order_question) + ("full".equals(cancelType) ? " #" + incrementId + "  " + total : " " + itemSku);
        ActivityUtils.showConfirmDialog(activity, activity.getString(R.string.warning_are_you_sure), question,
                activity.getString(R.string.ok), activity.getString(R.string.no), dialog -> {
                    dialog.dismissWithAnimation();
                    ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
                    Observable<CommonResponse> call = "full".equals(cancelType)
                            ? api.getOrderCancel(email, orderId, cancelType)
                            : api.cancelItem(email, orderId, itemSku, itemId);
                    ActivityUtils.showProgressDialog(activity);
                    call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Reply<CommonResponse>() {
                                @Override
                                public void onNext(CommonResponse response) {
                                    ActivityUtils.hideProgressDialog(activity);
                                    if (response.isError()) {
                                        ActivityUtils.showToast(activity, response.getMessage(), Toast.LENGTH_LONG, 0);
                                    }
                                    listener.handleCancelResponse(response, cancelType, itemPosition);
                                }
                            });
                });
    }

    /** Tracks the order, or only the given product of it ("" for the whole order). */
    public void trackOrder(String productId) {
        ActivityUtils.showProgressDialog(activity);
        ApiClient.getClient().create(ApiInterface.class)
                .getTracking(activity.orderDetail.getOrderid(), SessionPrefs.getStoreId(activity), productId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Reply<TrackOrderResponse>() {
                    @Override
                    public void onNext(TrackOrderResponse response) {
                        ActivityUtils.hideProgressDialog(activity);
                        OrderDetailActivity.onTrackOrderResponse(activity, response, response.getMessage());
                    }
                });
    }

    /** Shows the order's timeline, its status marked (the items are tracked one by one through their rows). */
    public void showTimeline() {
        activity.startActivity(new Intent(activity, TimelineActivity.class).putExtra("status", activity.orderDetail.getStatusLabel()));
    }

    /** A reply of the order actions: a failed call shows its error. */
    private abstract class Reply<T> implements Observer<T> {
        @Override
        public void onSubscribe(Disposable d) {
            // one reply per call
        }

        @Override
        public void onError(Throwable e) {
            ActivityUtils.hideProgressDialog(activity);
            ActivityUtils.handleFailure(e, activity);
        }

        @Override
        public void onComplete() {
            // one reply per call: handled in onNext
        }
    }
}
