/*
 * Holds the banner and thumbnail links of one category, each with its dominant colour. Gson fills
 * it from the JSON keys named in the annotations, and it travels between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel form one protocol: the reader must take
 * values in exactly the order the writer emits them.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CategoriesImageData implements Parcelable {

    @SerializedName("id")
    public int id;
    @SerializedName("banner")
    public String banner;
    @SerializedName("thumbnail")
    public String thumbnail;
    @SerializedName("bannerDominantColor")
    public String bannerDominantColor;
    @SerializedName("thumbnailDominantColor")
    public String thumbnailDominantColor;

    /**
     * The platform uses this to rebuild instances from a Parcel; newArray only allocates, so every
     * slot in the returned array is null.
     */
    public static final Creator<CategoriesImageData> CREATOR = new Creator<CategoriesImageData>() {
        @Override
        public CategoriesImageData createFromParcel(Parcel in) {
            return new CategoriesImageData(in);
        }

        @Override
        public CategoriesImageData[] newArray(int size) {
            return new CategoriesImageData[size];
        }
    };

    /**
     * Reads in writer order, which is not the field declaration order, since bannerDominantColor
     * comes before thumbnail. Swapping two reads would quietly put strings into the wrong fields.
     */
    public CategoriesImageData(Parcel in) {
        id = in.readInt();
        banner = in.readString();
        bannerDominantColor = in.readString();
        thumbnail = in.readString();
        thumbnailDominantColor = in.readString();
    }

    public String getBanner() {
        return banner;
    }

    public String getBannerDominantColor() {
        return bannerDominantColor;
    }

    public int getId() {
        return id;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getThumbnailDominantColor() {
        return thumbnailDominantColor;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(banner);
        parcel.writeString(bannerDominantColor);
        parcel.writeString(thumbnail);
        parcel.writeString(thumbnailDominantColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
