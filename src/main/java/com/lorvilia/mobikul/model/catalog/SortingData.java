/*
 * Describes one sort option as a machine code plus a display label. Gson parses it from JSON, and
 * it moves between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle the code first and then the label.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SortingData implements Parcelable {

    public static final Creator<SortingData> CREATOR = new Creator<SortingData>() {
        @Override
        public SortingData createFromParcel(Parcel in) {
            return new SortingData(in);
        }

        @Override
        public SortingData[] newArray(int size) {
            return new SortingData[size];
        }
    };
    @SerializedName("code")
    public String code;
    @SerializedName("label")
    public String label;

    /**
     * Reads the code before the label, mirroring writeToParcel; swapping them would swap the two
     * values.
     */
    public SortingData(Parcel in) {
        code = in.readString();
        label = in.readString();
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(label);
    }
}
