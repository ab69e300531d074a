/*
 * Bundles the billing and shipping addresses, the chosen billing and shipping methods, and the
 * nested OrderReviewData for the review step of checkout. It extends BaseModel, is filled by Gson,
 * and is parcelled in the order billing address, shipping address, shipping method, billing
 * method, then the nested review data. The address getters convert the stored "<br>" markup to
 * line breaks, while the parcel keeps the raw text.
 */
package com.lorvilia.mobikul.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvilia.mobikul.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class OrderReviewRequestData extends BaseModel implements Parcelable {

    @SerializedName("billingAddress")
    public String billingAddress;

    @SerializedName("billingMethod")
    public String billingMethod;

    @SerializedName("orderReviewData")
    public OrderReviewData orderReviewData;

    @SerializedName("shippingAddress")
    public String shippingAddress;

    @SerializedName("shippingMethod")
    public String shippingMethod;

    /**
     * Restores the fields from a parcel
     *
     * @param in Parcel
     */
    public OrderReviewRequestData(Parcel in) {
        billingAddress = in.readString();
        shippingAddress = in.readString();
        shippingMethod = in.readString();
        billingMethod = in.readString();
        // The nested review data is read last, matching its position in writeToParcel, and is
        // rebuilt through OrderReviewData.CREATOR.
        orderReviewData = in.readParcelable(OrderReviewData.class.getClassLoader());
    }

    public static final Creator<OrderReviewRequestData> CREATOR = new Creator<OrderReviewRequestData>() {
        @Override
        public OrderReviewRequestData createFromParcel(Parcel in) {
            return new OrderReviewRequestData(in);
        }

        @Override
        public OrderReviewRequestData[] newArray(int size) {
            return new OrderReviewRequestData[size];
        }
    };

    /**
     * Replaces every "<br>" with a newline, so "12 Main St<br>Springfield" becomes two lines;
     * replaceAll takes a regex, but "<br>" has no special characters and matches literally. A null
     * billingAddress makes this call throw NullPointerException.
     */
    public String getBillingAddress() {
        return billingAddress.replaceAll("<br>", "\n");
    }

    public String getBillingMethod() {
        return billingMethod;
    }

    public OrderReviewData getOrderReviewData() {
        return orderReviewData;
    }

    /**
     * Same conversion as getBillingAddress, and it likewise throws NullPointerException when
     * shippingAddress is null.
     */
    public String getShippingAddress() {
        return shippingAddress.replaceAll("<br>", "\n");
    }

    public String getShippingMethod() {
        return shippingMethod;
    }

    public void setBillingAddress(String billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setBillingMethod(String billingMethod) {
        this.billingMethod = billingMethod;
    }

    public void setOrderReviewData(OrderReviewData orderReviewData) {
        this.orderReviewData = orderReviewData;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public void setShippingMethod(String shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw fields rather than the getters, so "<br>" survives in the parcel and is
        // converted again only when a getter is called.
        dest.writeString(billingAddress);
        dest.writeString(shippingAddress);
        dest.writeString(shippingMethod);
        dest.writeString(billingMethod);
        dest.writeParcelable(orderReviewData, flags);
    }
}
