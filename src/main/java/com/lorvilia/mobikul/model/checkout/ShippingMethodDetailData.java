/*
 * Describes one selectable shipping rate within a ShippingMethod: its code, label, price text and
 * an error string. Gson fills it from JSON, and it is parcelled in the order error, code, label,
 * price. Only CREATOR can build an instance from a parcel, since that constructor is private.
 */
package com.lorvilia.mobikul.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ShippingMethodDetailData implements Parcelable {

    @SerializedName("code")
    public String code;

    /**
     * error has no setter, so it is set only by Gson, by the parcel, or by writing the public
     * field directly.
     */
    @SerializedName("error")
    public String error;

    @SerializedName("label")
    public String label;

    @SerializedName("price")
    public String price;

    /**
     * code is the value ShippingMethodInfoData can keep as selectedShippingMethodCode, but nothing
     * in this class links the two.
     */
    public String getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public String getLabel() {
        return label;
    }

    public String getPrice() {
        return price;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order starts with error rather than following the field order; the private
        // constructor reads in this same order, and both must change together.
        dest.writeString(error);
        dest.writeString(code);
        dest.writeString(label);
        dest.writeString(price);
    }

    /**
     * Private, so the parcel can create instances only through CREATOR.
     */
    private ShippingMethodDetailData(Parcel in) {
        error = in.readString();
        code = in.readString();
        label = in.readString();
        price = in.readString();
    }

    public static final Parcelable.Creator<ShippingMethodDetailData> CREATOR = new Creator<ShippingMethodDetailData>() {
        @Override
        public ShippingMethodDetailData createFromParcel(Parcel in) {
            return new ShippingMethodDetailData(in);
        }

        @Override
        public ShippingMethodDetailData[] newArray(int size) {
            return new ShippingMethodDetailData[size];
        }
    };
}
