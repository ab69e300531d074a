/*
 * Holds the store's price pattern string and precision int, parsed by Gson and Parcelable so
 * Android can pass it between components. The Parcel constructor reads the string then the int,
 * the same order in which writeToParcel writes them.
 */
package com.lorvilia.mobikul.model.product;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * How the store formats prices
 */
public class PriceFormatData implements Parcelable {

    public static final Creator<PriceFormatData> CREATOR = new Creator<PriceFormatData>() {
        @Override
        public PriceFormatData createFromParcel(Parcel in) {
            return new PriceFormatData(in);
        }

        @Override
        public PriceFormatData[] newArray(int size) {
            return new PriceFormatData[size];
        }
    };

    @SerializedName("pattern")
    public String pattern;
    /**
     * An int that stays 0 when the key is missing.
     */
    @SerializedName("precision")
    public int precision;

    public PriceFormatData() {
    }

    protected PriceFormatData(Parcel in) {
        pattern = in.readString();
        precision = in.readInt();
    }

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The pattern is written first; swapping this with writeInt would break the reads in the
        // constructor.
        dest.writeString(pattern);
        dest.writeInt(precision);
    }
}
