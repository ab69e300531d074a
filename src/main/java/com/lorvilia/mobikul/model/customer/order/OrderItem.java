/*
 * Models one ordered product line and derives how its row is shown from two counts the caller
 * passes in, a cancelled count and a shipping count. isShownTrack and isShown apply the same rule:
 * true only when both counts are zero. isShownItemStatusView is true whenever nothing is
 * cancelled. viewButtomlabel picks one of three resource strings through the given Context. None
 * of these methods reads the item's own fields, so their results depend only on the arguments.
 */
package com.lorvilia.mobikul.model.customer.order;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.R;

import java.util.List;

public class OrderItem {

    @SerializedName("item_id")
    public String item_id;
    /**
     * This field has no annotation, so under Gson's default naming it is read from a key spelled
     * product_id, like orderStatus below.
     */
    public String product_id;
    @SerializedName("name")
    public String name;
    @SerializedName("sku")
    public String sku;
    @SerializedName("option")
    public List<OrderItemOptions> option;
    /**
     * Qty is a nested object here, not a number.
     */
    @SerializedName("qty")
    public Qty qty;
    @SerializedName("price")
    public String price;
    @SerializedName("subTotal")
    public String subTotal;
    @SerializedName("itemimage")
    public String itemImage;

    public String orderStatus;

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public List<OrderItemOptions> getOption() {
        return option;
    }

    public void setOption(List<OrderItemOptions> option) {
        this.option = option;
    }

    public Qty getQty() {
        return qty;
    }

    public void setQty(Qty qty) {
        this.qty = qty;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public String getItemImage() {
        return itemImage;
    }

    public void setItemImage(String itemImage) {
        this.itemImage = itemImage;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public boolean isShownTrack(int cancelledCount, int shipping) {
        boolean isShown = false;

        // shown only when nothing is cancelled and nothing is shipped
        if (cancelledCount == 0 && shipping == 0) {
            isShown = true;
        }

        return isShown;
    }

    public boolean isShownItemStatusView(int cancelledCount, int shipping) {
        boolean status = false;

        //cancelled =0, shipping=0;  shown
        //cancelled=0,  shipping=1;  shown
        if ((cancelledCount == 0 && shipping == 0) || (cancelledCount == 0 && shipping >= 1)) {
            status = true;
        }

        return status;
    }

    /**
     * Returns an empty string when no branch matches, for example cancelled 2 with shipping 1, or
     * any pair with a negative count.
     */
    public String viewButtomlabel(Context mContext, int cancelledCount, int shipping) {
        String lable = "";

        //cancelled =1, shipping=0;  show "item cancelled" text
        if (cancelledCount >= 1 && shipping == 0) {
            lable = mContext.getResources().getString(R.string.item_Cancelled);
        }

        //cancelled =0, shipping=0;  show "cancel item" button
        else if (cancelledCount == 0 && shipping == 0) {
            lable = mContext.getResources().getString(R.string.cancelItem);
        }

        //cancelled=0, shipping=1; then show "track item" button
        else if (cancelledCount == 0 && shipping >= 1) {
            lable = mContext.getResources().getString(R.string.trackItem);
        }
        return lable;
    }

    /**
     * Same test as isShownTrack: (0, 0) is the only pair that gives true.
     */
    public boolean isShown(int cancelledCount, int shipping) {
        boolean status = false;

        if (cancelledCount == 0 && shipping == 0) {
            status = true;

        }

        return status;
    }
}
