/*
 * Models a product card item with its prices, wishlist state, availability, shipping and AR asset
 * links, filled by Gson and handed between components as a Parcelable. Because it extends
 * BaseObservable, data-bound views can listen to it, but only setInWishlist announces a change;
 * the other setters and the public fields update silently. The Parcel constructor and
 * writeToParcel share one fixed field order, including productPosition, which has no JSON key and
 * is set only from code. Any new field must go at the same place in both methods.
 */
package com.lorvilia.mobikul.model.catalog;

import com.lorvilia.mobikul.BR;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GiftcardProducts extends BaseObservable implements Parcelable {

    /**
     * Writing this field directly skips the change notification that setInWishlist sends, so bound
     * views would keep showing the old state.
     */
    @SerializedName("isInWishlist")
    public boolean isInWishlist;
    @SerializedName("wishlistItemId")
    public int wishlistItemId;
    @SerializedName("typeId")
    public String typeId;
    @SerializedName("entityId")
    public int entityId;
    @SerializedName("shortDescription")
    public String shortDescription;
    @SerializedName("rating")
    public int rating;
    @SerializedName("isAvailable")
    public boolean isAvailable;
    /**
     * The numeric prices and the preformatted price strings are stored independently; updating one
     * does not recompute the other.
     */
    @SerializedName("price")
    public double price;
    @SerializedName("finalPrice")
    public double finalPrice;
    @SerializedName("formatedPrice")
    public String formatedPrice;
    @SerializedName("formatedFinalPrice")
    public String formatedFinalPrice;
    @SerializedName("name")
    public String name;
    @SerializedName("requiredOptions")
    public int requiredOptions;
    @SerializedName("isFreeshipping")
    public String isFreeshipping;
    @SerializedName("shippingPrice")
    public int shippingPrice;
    @SerializedName("isInRange")
    public boolean isInRange;
    @SerializedName("thumbNail")
    public String thumbNail;
    @SerializedName("dominantColor")
    public String dominantColor;
    @SerializedName("arUrl")
    public String arUrl;
    @SerializedName("arType")
    public String arType;
    @SerializedName("arTextureImages")
    public List<String> arTextureImages;
    @SerializedName("minAddToCartQty")
    public int minAddToCartQty;

    /**
     * Not mapped from JSON, so it stays 0 after parsing until setProductPosition is called; it is
     * still parceled, so the position survives the trip through a Parcel.
     */
    public int productPosition;

    /**
     * Booleans travel as single bytes: a written 1 reads back as true and 0 as false, and any
     * nonzero byte would also count as true. A null arTextureImages list is written with a -1
     * count and comes back as null from createStringArrayList. The rebuilt object starts with no
     * registered binding listeners, because those are not parceled.
     */
    public GiftcardProducts(Parcel in) {
        isInWishlist = in.readByte() != 0;
        wishlistItemId = in.readInt();
        typeId = in.readString();
        entityId = in.readInt();
        shortDescription = in.readString();
        rating = in.readInt();
        isAvailable = in.readByte() != 0;
        price = in.readDouble();
        finalPrice = in.readDouble();
        formatedPrice = in.readString();
        formatedFinalPrice = in.readString();
        name = in.readString();
        requiredOptions = in.readInt();
        isFreeshipping = in.readString();
        shippingPrice = in.readInt();
        isInRange = in.readByte() != 0;
        thumbNail = in.readString();
        dominantColor = in.readString();
        arUrl = in.readString();
        arType = in.readString();
        arTextureImages = in.createStringArrayList();
        minAddToCartQty = in.readInt();
        productPosition = in.readInt();
    }

    /**
     * Lets the platform rebuild instances from a Parcel; newArray returns an array whose slots are
     * all null.
     */
    public static final Creator<GiftcardProducts> CREATOR = new Creator<GiftcardProducts>() {
        @Override
        public GiftcardProducts createFromParcel(Parcel in) {
            return new GiftcardProducts(in);
        }

        @Override
        public GiftcardProducts[] newArray(int size) {
            return new GiftcardProducts[size];
        }
    };

    public List<String> getArTextureImages() {
        return arTextureImages;
    }

    public String getArType() {
        return arType;
    }

    public String getArUrl() {
        return arUrl;
    }

    public String getDominantColor() {
        return dominantColor;
    }

    public int getEntityId() {
        return entityId;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public String getFormatedFinalPrice() {
        return formatedFinalPrice;
    }

    public String getFormatedPrice() {
        return formatedPrice;
    }

    public String getIsFreeshipping() {
        return isFreeshipping;
    }

    public int getMinAddToCartQty() {
        return minAddToCartQty;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getProductPosition() {
        return productPosition;
    }

    public int getRating() {
        return rating;
    }

    public int getRequiredOptions() {
        return requiredOptions;
    }

    public int getShippingPrice() {
        return shippingPrice;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getThumbNail() {
        return thumbNail;
    }

    public String getTypeId() {
        return typeId;
    }

    public int getWishlistItemId() {
        return wishlistItemId;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public boolean isInRange() {
        return isInRange;
    }

    public boolean isInWishlist() {
        return isInWishlist;
    }

    /**
     * The value is stored before notifying, so a listener that reads isInWishlist during the
     * callback sees the new state.
     */
    public void setInWishlist(boolean isInWishlist) {
        this.isInWishlist = isInWishlist;
        // generated data-binding id of the wishlist property
        notifyPropertyChanged(BR.inWishlist);
    }

    public void setProductPosition(int productPosition) {
        this.productPosition = productPosition;
    }

    /**
     * Does not notify observers, unlike setInWishlist, so a view bound to the wishlist item id
     * will not refresh on its own.
     */
    public void setWishlistItemId(int wishlistItemId) {
        this.wishlistItemId = wishlistItemId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; values are written in the order the Parcel constructor
     * expects, with each boolean mapped to 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (isInWishlist ? 1 : 0));
        parcel.writeInt(wishlistItemId);
        parcel.writeString(typeId);
        parcel.writeInt(entityId);
        parcel.writeString(shortDescription);
        parcel.writeInt(rating);
        parcel.writeByte((byte) (isAvailable ? 1 : 0));
        parcel.writeDouble(price);
        parcel.writeDouble(finalPrice);
        parcel.writeString(formatedPrice);
        parcel.writeString(formatedFinalPrice);
        parcel.writeString(name);
        parcel.writeInt(requiredOptions);
        parcel.writeString(isFreeshipping);
        parcel.writeInt(shippingPrice);
        parcel.writeByte((byte) (isInRange ? 1 : 0));
        parcel.writeString(thumbNail);
        parcel.writeString(dominantColor);
        parcel.writeString(arUrl);
        parcel.writeString(arType);
        parcel.writeStringList(arTextureImages);
        parcel.writeInt(minAddToCartQty);
        parcel.writeInt(productPosition);
    }
}
