/*
 * Row actions for the items of the open order: both look up the item by its adapter position in
 * the order detail's item list and pass its data to the activity's orderActionHandler.
 */
package com.lorvilia.mobikul.ui;

import com.lorvilia.mobikul.activity.OrderDetailActivity;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.model.customer.order.OrderItem;

/** The item rows' actions on the order screen: cancel an item, or track it. */
public class OrderItemCallback {

    public final OrderDetailActivity activity;

    public OrderItemCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The position must index orderDetail's item list; it is passed on to cancelOrder as well,
     * together with the customer's email, the order ids and the literal "item".
     */
    public void onCancelItem(int position) {
        OrderItem item = activity.orderDetail.getOrderData().getItems().get(position);
        activity.orderActionHandler.cancelOrder(activity, SessionPrefs.getCustomerEmail(activity), activity.orderDetail.getOrderid(),
                item.getSku(), item.getSubTotal(), item.getItem_id(), "", activity.orderDetail.getIncrementId(), "item", position);
    }

    public void onTrackItem(int position) {
        // Tracking is keyed by the item's product id, not by its item id.
        activity.orderActionHandler.trackOrder(activity.orderDetail.getOrderData().getItems().get(position).getProduct_id());
    }
}
