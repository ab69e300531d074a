/*
 * Holds one cart total line as a display string (value) plus its raw float (unformatedValue),
 * under a title. Gson fills it from the JSON keys named in the annotations. CREATOR rebuilds an
 * instance through the Parcel constructor, which must read the fields in the same order that
 * writeToParcel writes them.
 */
package com.lorvilia.mobikul.model.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"unused", "CanBeFinal", "WeakerAccess"})
public class Subtotal implements Parcelable {

    // Android calls this factory to unparcel Subtotal objects and to allocate typed arrays for
    // them.
    public static final Creator<Subtotal> CREATOR = new Creator<Subtotal>() {
        @Override
        public Subtotal createFromParcel(Parcel in) {
            return new Subtotal(in);
        }

        @Override
        public Subtotal[] newArray(int size) {
            return new Subtotal[size];
        }
    };

    @SerializedName("title")
    public String title;
    @SerializedName("value")
    public String value;
    @SerializedName("unformatedValue")
    public float unformatedValue;

    // Reads title, then value, then the float. If this order changes without writeToParcel
    // changing in step, each field gets the wrong bytes.
    public Subtotal(Parcel in) {
        title = in.readString();
        value = in.readString();
        unformatedValue = in.readFloat();
    }


    public String getTitle() {
        return title;
    }

    public float getUnformatedValue() {
        return unformatedValue;
    }

    public String getValue() {
        return value;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnformatedValue(float unformatedValue) {
        this.unformatedValue = unformatedValue;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(value);
        dest.writeFloat(unformatedValue);
    }

    // 0 means the parcel carries no special objects such as file descriptors.
    @Override
    public int describeContents() {
        return 0;
    }
}
