/*
 * Groups the shipping options offered under one title, such as one carrier's list of rates. Gson
 * fills the list from the JSON key "method", and the parcel holds the title followed by the typed
 * list of ShippingMethodDetailData. Only CREATOR can rebuild an instance from a parcel, because
 * that constructor is private.
 */
package com.lorvilia.mobikul.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShippingMethod implements Parcelable {

    /**
     * The Java field name differs from its JSON key "method"; getMethod and setMethod are the
     * accessors that go by the key's name.
     */
    @SerializedName("method")
    public List<ShippingMethodDetailData> mShippingMethodDetailDataList = null;

    @SerializedName("title")
    public String title;

    public List<ShippingMethodDetailData> getMethod() {
        return mShippingMethodDetailDataList;
    }

    public String getTitle() {
        return title;
    }

    public void setMethod(List<ShippingMethodDetailData> mShippingMethodDetailDataList) {
        this.mShippingMethodDetailDataList = mShippingMethodDetailDataList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The title goes first and the list second, and the private constructor reads them back in
        // the same order.
        dest.writeString(title);
        dest.writeTypedList(mShippingMethodDetailDataList);
    }

    /**
     * Restores the fields from a parcel
     *
     * @param in Parcel
     */
    private ShippingMethod(Parcel in) {
        // Rebuilds each list entry through ShippingMethodDetailData.CREATOR; a list written as
        // null comes back as null.
        title = in.readString();
        mShippingMethodDetailDataList = in.createTypedArrayList(ShippingMethodDetailData.CREATOR);
    }

    public static final Parcelable.Creator<ShippingMethod> CREATOR = new Creator<ShippingMethod>() {
        @Override
        public ShippingMethod createFromParcel(Parcel in) {
            return new ShippingMethod(in);
        }

        @Override
        public ShippingMethod[] newArray(int size) {
            return new ShippingMethod[size];
        }
    };
}
