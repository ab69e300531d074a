/*
 * Describes one filter attribute with a label, a code and a list of options, filled by Gson from
 * the annotated keys and made Parcelable through the constructor and writeToParcel pair.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LayeredData implements Parcelable {
    @SerializedName("label")
    public String label;

    @SerializedName("options")
    public List<LayeredDataOption> options = null;

    @SerializedName("code")
    public String code;

    /**
     * Reads label and then code, the same order in which writeToParcel writes them. Any field
     * added to the parcel must go in at the same position in both methods.
     */
    public LayeredData(Parcel in) {
        label = in.readString();
        code = in.readString();
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public List<LayeredDataOption> getOptions() {
        return options;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOptions(List<LayeredDataOption> options) {
        this.options = options;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR hands each Parcel to the Parcel constructor, and newArray only allocates the array
     * that Parcel asks for.
     */
    public static final Creator<LayeredData> CREATOR = new Creator<LayeredData>() {
        @Override
        public LayeredData createFromParcel(Parcel in) {
            return new LayeredData(in);
        }

        @Override
        public LayeredData[] newArray(int size) {
            return new LayeredData[size];
        }
    };
}
