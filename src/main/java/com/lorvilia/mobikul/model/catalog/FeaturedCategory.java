/*
 * Carries one featured category entry (its image url, dominant colour, name and numeric id) as
 * parsed by Gson and passed between screens as a Parcelable. writeToParcel emits the three strings
 * and then the int, and the Parcel constructor reads them back in that same sequence.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FeaturedCategory implements Parcelable {

    @SerializedName("url")
    public String url;
    @SerializedName("dominantColor")
    public String dominantColor;
    @SerializedName("categoryName")
    public String categoryName;
    @SerializedName("categoryId")
    public int categoryId;

    public static final Creator<FeaturedCategory> CREATOR = new Creator<FeaturedCategory>() {
        @Override
        public FeaturedCategory createFromParcel(Parcel in) {
            return new FeaturedCategory(in);
        }

        @Override
        public FeaturedCategory[] newArray(int size) {
            return new FeaturedCategory[size];
        }
    };

    /**
     * Must mirror writeToParcel exactly; reading categoryId first, for instance, would take string
     * data as an int and shift every later value.
     */
    public FeaturedCategory(Parcel in) {
        url = in.readString();
        dominantColor = in.readString();
        categoryName = in.readString();
        categoryId = in.readInt();
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDominantColor() {
        return dominantColor;
    }

    public String getUrl() {
        return url;
    }

    /**
     * dominantColor has no setter, so after construction it changes only through direct field
     * access.
     */
    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(url);
        parcel.writeString(dominantColor);
        parcel.writeString(categoryName);
        parcel.writeInt(categoryId);
    }
}
