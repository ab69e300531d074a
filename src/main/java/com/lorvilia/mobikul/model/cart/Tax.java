/*
 * Gson-mapped tax line that can also travel through a Parcel, for example in an Intent extra. The
 * three strings are written and read in the same order: title, value, unformatedValue. Both a
 * formatted and an unformatted form of the amount are kept as strings, as the reply gives them.
 */
package com.lorvilia.mobikul.model.cart;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * Tax line of a cart or order review
 */
public class Tax implements Parcelable {

    /**
     * The platform uses this to rebuild Tax objects and arrays from a Parcel.
     */
    public static final Creator<Tax> CREATOR = new Creator<Tax>() {
        @Override
        public Tax createFromParcel(Parcel in) {
            return new Tax(in);
        }

        @Override
        public Tax[] newArray(int size) {
            return new Tax[size];
        }
    };

    @SerializedName("title")
    public String title;
    @SerializedName("value")
    public String value;
    @SerializedName("unformatedValue")
    public String unformatedValue;

    public Tax() {
    }

    /**
     * Reads the strings back in the order writeToParcel writes them; changing one order without
     * the other would swap fields.
     */
    protected Tax(Parcel in) {
        title = in.readString();
        value = in.readString();
        unformatedValue = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnformatedValue() {
        return unformatedValue;
    }

    public void setUnformatedValue(String unformatedValue) {
        this.unformatedValue = unformatedValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeString accepts null, so null fields survive the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(value);
        dest.writeString(unformatedValue);
    }
}
