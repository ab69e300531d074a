/*
 * Holds a configurable product's attribute list and its choose text, parsed by Gson and made
 * Parcelable so Android can pass it through a Parcel. writeToParcel writes the list then the
 * string, and the Parcel constructor reads them in that same order; reordering either side would
 * make the string be read from list data.
 */
package com.lorvilia.mobikul.model.product;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Options of a configurable product: its attributes, each with its choices
 */
public class ConfigurableData implements Parcelable {

    public static final Creator<ConfigurableData> CREATOR = new Creator<ConfigurableData>() {
        @Override
        public ConfigurableData createFromParcel(Parcel in) {
            return new ConfigurableData(in);
        }

        @Override
        public ConfigurableData[] newArray(int size) {
            return new ConfigurableData[size];
        }
    };

    @SerializedName("attributes")
    public List<OptionAttributes> attributes;
    @SerializedName("chooseText")
    public String chooseText;

    public ConfigurableData() {
    }

    protected ConfigurableData(Parcel in) {
        // Rebuilds each OptionAttributes with its CREATOR; a list written as null by
        // writeTypedList comes back null.
        attributes = in.createTypedArrayList(OptionAttributes.CREATOR);
        chooseText = in.readString();
    }

    public List<OptionAttributes> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<OptionAttributes> attributes) {
        this.attributes = attributes;
    }

    public String getChooseText() {
        return chooseText;
    }

    public void setChooseText(String chooseText) {
        this.chooseText = chooseText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes first, matching the read order in the Parcel constructor.
        dest.writeTypedList(attributes);
        dest.writeString(chooseText);
    }
}
