/*
 * Describes one banner: its image url, display colour and type, an error flag, and the product and
 * category it points to, each filled by Gson from the matching JSON key. Implementing Parcelable
 * lets it travel through Intents or Bundles. writeToParcel flattens all eight fields, and the
 * Parcel constructor, called from CREATOR, reads them back in exactly the same order. Every field
 * has a getter and most have a setter, but dominantColor has no setter, so after construction it
 * changes only by direct field access.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"unused", "CanBeFinal", "WeakerAccess"})
public class BannerImage implements Parcelable {

    public static final Creator<BannerImage> CREATOR = new Creator<BannerImage>() {
        @Override
        public BannerImage createFromParcel(Parcel in) {
            return new BannerImage(in);
        }

        @Override
        public BannerImage[] newArray(int size) {
            return new BannerImage[size];
        }
    };

    @SerializedName("url")
    public String url;
    @SerializedName("dominantColor")
    public String dominantColor;
    @SerializedName("bannerType")
    public String bannerType;
    @SerializedName("error")
    public boolean error;
    @SerializedName("productName")
    public String productName;
    @SerializedName("productId")
    public int productId;
    @SerializedName("categoryName")
    public String categoryName;
    @SerializedName("categoryId")
    public int categoryId;

    // The order mirrors writeToParcel exactly: string, string, string, byte, string, int, string,
    // int. A new field must go in at the same position in both methods, or every later field reads
    // garbage.
    public BannerImage(Parcel in) {
        url = in.readString();
        dominantColor = in.readString();
        bannerType = in.readString();
        // The flag travels as a single byte, and any non-zero byte reads back as true.
        error = in.readByte() != 0;
        productName = in.readString();
        productId = in.readInt();
        categoryName = in.readString();
        categoryId = in.readInt();
    }

    public String getBannerType() {
        return bannerType;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getDominantColor() {
        return dominantColor;
    }

    public boolean getError() {
        return error;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getUrl() {
        return url;
    }


    public void setError(boolean error) {
        this.error = error;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(dominantColor);
        dest.writeString(bannerType);
        // Writes 1 for true and 0 for false, the byte form that the constructor decodes.
        dest.writeByte((byte) (error ? 1 : 0));
        dest.writeString(productName);
        dest.writeInt(productId);
        dest.writeString(categoryName);
        dest.writeInt(categoryId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
