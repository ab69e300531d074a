/*
 * A lightweight product reference that carries only the id, name, thumbnail and dominant color. It
 * is observable for data binding and can move as a Parcelable or through Java serialization.
 * Instances come from the four-argument constructor or from a Parcel. writeToParcel writes those
 * four fields in the order the Parcel constructor reads them back.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductShortData extends BaseObservable implements Serializable, Parcelable {

    public static final Creator<ProductShortData> CREATOR = new Creator<ProductShortData>() {
        @Override
        public ProductShortData createFromParcel(Parcel in) {
            return new ProductShortData(in);
        }

        @Override
        public ProductShortData[] newArray(int size) {
            return new ProductShortData[size];
        }
    };
    @SerializedName("entityId")
    public int entityId;
    @SerializedName("name")
    public String name;
    @SerializedName("thumbNail")
    public String thumbNail;

    @SerializedName("dominantColor")
    public String dominantColor;

    /**
     * Reads id, name, thumbnail, then color, matching the order writeToParcel writes them.
     */
    public ProductShortData(Parcel in) {
        entityId = in.readInt();
        name = in.readString();
        thumbNail = in.readString();
        dominantColor = in.readString();
    }

    /**
     * There is no setter for dominantColor, so it changes only through a constructor or the public
     * field.
     */
    public String getDominantColor() {
        return dominantColor;
    }

    public int getEntityId() {
        return entityId;
    }

    public String getName() {
        return name;
    }

    public String getThumbNail() {
        return thumbNail;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThumbNail(String thumbNail) {
        this.thumbNail = thumbNail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(entityId);
        dest.writeString(name);
        dest.writeString(thumbNail);
        dest.writeString(dominantColor);
    }

    /**
     * Builds an instance from explicit values, assigning the arguments straight to the four fields
     * without any Gson mapping.
     */
    public ProductShortData(int entityId, String productName, String thumbnailUrl, String dominantColor) {
        this.entityId = entityId;
        this.name = productName;
        this.thumbNail = thumbnailUrl;
        this.dominantColor = dominantColor;
    }
}
