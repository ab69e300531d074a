/*
 * Describes one product line in an order review, deserialized by Gson and parcelled field by
 * field. writeToParcel and the Parcel constructor share one order: name, price, unformatedPrice,
 * qty, sku, subTotal, thumbNail, dominantColor. OrderReviewData reads and writes lists of these
 * through CREATOR.
 */
package com.lorvilia.mobikul.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderReviewItemProduct implements Parcelable {

    @SerializedName("productName")
    public String productName;

    @SerializedName("qty")
    public int qty;

    @SerializedName("sku")
    public String sku;

    @SerializedName("subTotal")
    public String subTotal;

    @SerializedName("thumbNail")
    public String thumbNail;

    @SerializedName("dominantColor")
    public String dominantColor;

    /**
     * price is kept as text while unformatedPrice holds a float; each has its own setter, and
     * nothing in this class keeps the two in step.
     */
    @SerializedName("price")
    public String price;

    @SerializedName("unformatedPrice")
    public float unformatedPrice;

    /**
     * Restores the fields from a parcel
     *
     * @param in Parcel
     */
    public OrderReviewItemProduct(Parcel in) {
        // Each read must match the type and position of the matching write in writeToParcel;
        // reading qty before unformatedPrice, for example, would read the float's bits as an int.
        productName = in.readString();
        price = in.readString();
        unformatedPrice = in.readFloat();
        qty = in.readInt();
        sku = in.readString();
        subTotal = in.readString();
        thumbNail = in.readString();
        dominantColor = in.readString();
    }

    public static final Creator<OrderReviewItemProduct> CREATOR = new Creator<OrderReviewItemProduct>() {
        @Override
        public OrderReviewItemProduct createFromParcel(Parcel in) {
            return new OrderReviewItemProduct(in);
        }

        @Override
        public OrderReviewItemProduct[] newArray(int size) {
            return new OrderReviewItemProduct[size];
        }
    };

    /**
     * thumbNail and dominantColor have getters but no setters, so outside Gson and the parcel they
     * change only through the public fields.
     */
    public String getDominantColor() {
        return dominantColor;
    }

    public String getPrice() {
        return price;
    }

    public String getProductName() {
        return productName;
    }

    public int getQty() {
        return qty;
    }

    public String getSku() {
        return sku;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public String getThumbNail() {
        return thumbNail;
    }

    public float getUnformatedPrice() {
        return unformatedPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public void setUnformatedPrice(float unformatedPrice) {
        this.unformatedPrice = unformatedPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null, since writeString and readString carry null through; the float and
        // int are always written and read as plain values.
        dest.writeString(productName);
        dest.writeString(price);
        dest.writeFloat(unformatedPrice);
        dest.writeInt(qty);
        dest.writeString(sku);
        dest.writeString(subTotal);
        dest.writeString(thumbNail);
        dest.writeString(dominantColor);
    }
}
