/*
 * Holds the order review totals and line items, filled by Gson from the JSON keys named in each
 * @SerializedName, and passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the fields in the same order: item list, subtotal, shipping,
 * grand total, discount, tax, then currency code. CREATOR rebuilds instances from that stream, and
 * each line item is rebuilt through OrderReviewItemProduct.CREATOR. The fields are public, so the
 * getters and setters are not the only way to change them.
 */
package com.lorvilia.mobikul.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvilia.mobikul.model.cart.Discount;
import com.lorvilia.mobikul.model.cart.GrandTotal;
import com.lorvilia.mobikul.model.cart.Shipping;
import com.lorvilia.mobikul.model.cart.Subtotal;
import com.lorvilia.mobikul.model.cart.Tax;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderReviewData implements Parcelable {

    @SerializedName("currencyCode")
    public String currencyCode;

    @SerializedName("discount")
    public Discount discount;

    @SerializedName("grandtotal")
    public GrandTotal grandTotal;

    /**
     * Stays null until Gson or setItems fills it; writeTypedList writes a null marker for a null
     * list and createTypedArrayList then returns null, so a null list comes back as null after a
     * parcel round trip.
     */
    @SerializedName("items")
    public List<OrderReviewItemProduct> items = null;

    @SerializedName("shipping")
    public Shipping shipping;

    @SerializedName("subtotal")
    public Subtotal subtotal;

    @SerializedName("tax")
    public Tax tax;

    /**
     * Restores the fields from a parcel
     *
     * @param in Parcel
     */
    public OrderReviewData(Parcel in) {
        // Reads must follow writeToParcel exactly, because a Parcel has no field names; swapping
        // two readParcelable calls would put, for example, the discount object into the shipping
        // field or fail on the class check.
        items = in.createTypedArrayList(OrderReviewItemProduct.CREATOR);
        subtotal = in.readParcelable(Subtotal.class.getClassLoader());
        shipping = in.readParcelable(Shipping.class.getClassLoader());
        grandTotal = in.readParcelable(GrandTotal.class.getClassLoader());
        discount = in.readParcelable(Discount.class.getClassLoader());
        tax = in.readParcelable(Tax.class.getClassLoader());
        currencyCode = in.readString();
    }

    public static final Creator<OrderReviewData> CREATOR = new Creator<OrderReviewData>() {
        @Override
        public OrderReviewData createFromParcel(Parcel in) {
            return new OrderReviewData(in);
        }

        @Override
        public OrderReviewData[] newArray(int size) {
            return new OrderReviewData[size];
        }
    };

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Discount getDiscount() {
        return discount;
    }

    public GrandTotal getGrandTotal() {
        return grandTotal;
    }

    public List<OrderReviewItemProduct> getItems() {
        return items;
    }

    public Shipping getShipping() {
        return shipping;
    }

    public Subtotal getSubtotal() {
        return subtotal;
    }

    public Tax getTax() {
        return tax;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDiscount(Discount discount) {
        this.discount = discount;
    }

    public void setGrandTotal(GrandTotal grandTotal) {
        this.grandTotal = grandTotal;
    }

    public void setItems(List<OrderReviewItemProduct> items) {
        this.items = items;
    }

    public void setShipping(Shipping shipping) {
        this.shipping = shipping;
    }

    public void setSubtotal(Subtotal subtotal) {
        this.subtotal = subtotal;
    }

    public void setTax(Tax tax) {
        this.tax = tax;
    }

    @Override
    public int describeContents() {
        // 0 means none of the parcelled content carries file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(items);
        // writeParcelable records the object's class name before its content, which is why the
        // constructor passes each class's loader to readParcelable; a null field is written as a
        // null marker and read back as null.
        dest.writeParcelable(subtotal, flags);
        dest.writeParcelable(shipping, flags);
        dest.writeParcelable(grandTotal, flags);
        dest.writeParcelable(discount, flags);
        dest.writeParcelable(tax, flags);
        dest.writeString(currencyCode);
    }
}
