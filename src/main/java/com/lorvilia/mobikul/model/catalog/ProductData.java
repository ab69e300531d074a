/*
 * Holds one catalog product as Gson parses it from JSON, exposes it to data binding through
 * getters and setters, and carries it between Android components as a Parcelable. A Parcel stores
 * no field names, so writeToParcel and the Parcel constructor must write and read the same fields
 * in the same order. Several getters derive their value instead of returning the raw field: typeId
 * forces the option flags, quantity falls back to defaults, and the price checks compare the
 * numeric price fields. Only setQty and setInWishlist notify bound views; the other setters just
 * assign.
 */
package com.lorvilia.mobikul.model.catalog;

import com.lorvilia.mobikul.BR;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.lorvilia.mobikul.model.product.ConfigurableData;

import com.google.gson.annotations.SerializedName;

public class ProductData extends BaseObservable implements Parcelable {

    /**
     * Android needs this static CREATOR to rebuild instances, and createFromParcel hands off to
     * the Parcel constructor, so it follows that constructor's field order.
     */
    public static final Creator<ProductData> CREATOR = new Creator<ProductData>() {
        @Override
        public ProductData createFromParcel(Parcel in) {
            return new ProductData(in);
        }

        @Override
        public ProductData[] newArray(int size) {
            return new ProductData[size];
        }
    };
    /**
     * Gson fills this from either the "entityId" key or the "id" key, so both response shapes land
     * in the same field.
     */
    @SerializedName(value = "entityId", alternate = "id")
    public int entityId;
    @SerializedName("hasTierPrice")
    public boolean hasTierPrice;
    @SerializedName("shortDescription")
    public String shortDescription;
    @SerializedName("isAvailable")
    public boolean isAvailable;
    @SerializedName("rating")
    public float rating;
    /**
     * msrp is a boxed Double so it can stay null when the JSON has no msrp key. isMRPPrice and
     * writeToParcel both treat null as 0.0.
     */
    @SerializedName("msrp")
    public Double msrp;
    @SerializedName("formatedMsrp")
    public String formatedMsrp;
    @SerializedName("formatedPrice")
    public String formatedPrice;
    @SerializedName("price")
    public float price;
    @SerializedName("formatedFinalPrice")
    public String formatedFinalPrice;
    @SerializedName("finalPrice")
    public float finalPrice;
    @SerializedName("formatedSpecialPrice")
    public String formatedSpecialPrice;
    @SerializedName("specialPrice")
    public String specialPrice;
    @SerializedName("typeId")
    public String typeId;
    @SerializedName("hasOptions")
    public int hasOptions;
    @SerializedName("requiredOptions")
    public int requiredOptions;
    @SerializedName("name")
    public String name;
    @SerializedName("isInRange")
    public boolean isInRange;
    @SerializedName("thumbNail")
    public String thumbNail;
    @SerializedName("groupedPrice")
    public String groupedPrice;
    @SerializedName("priceView")
    public String priceView;
    @SerializedName("formatedMinPrice")
    public String formatedMinPrice;
    @SerializedName("minPrice")
    public String minPrice;
    @SerializedName("formatedMaxPrice")
    public String formatedMaxPrice;
    @SerializedName("maxPrice")
    public String maxPrice;
    @SerializedName("linksPurchasedSeparately")
    public String linksPurchasedSeparately;
    @SerializedName("isInWishlist")
    public boolean isInWishlist;
    @SerializedName("wishlistItemId")
    public int wishlistItemId;
    @SerializedName("minAddToCartQty")
    public int minAddToCartQty;
    public String qty;
    @SerializedName("configurableData")
    public ConfigurableData configurableData;
    public int productPosition;
    @SerializedName("isFreeshipping")
    public String isFreeshipping;
    @SerializedName("shippingPrice")
    public String shippingPrice;

    /**
     * Starts false and is changed only through setAddToCart or the public field. It is parcelled
     * as a single byte.
     */
    public boolean addToCart = false;

    @SerializedName("dominantColor")
    public String dominantColor;

    @SerializedName("arType")
    public String arType;

    @SerializedName("arUrl")
    public String arModelUrl;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each boolean comes back from
     * one byte, where nonzero means true. msrp never comes back null, because a null was written
     * as 0.0.
     */
    public ProductData(Parcel in) {
        entityId = in.readInt();
        hasTierPrice = in.readByte() != 0;
        shortDescription = in.readString();
        isAvailable = in.readByte() != 0;
        rating = in.readFloat();
        msrp = in.readDouble();
        formatedMsrp = in.readString();
        formatedPrice = in.readString();
        price = in.readFloat();
        formatedFinalPrice = in.readString();
        finalPrice = in.readFloat();
        formatedSpecialPrice = in.readString();
        specialPrice = in.readString();
        typeId = in.readString();
        hasOptions = in.readInt();
        requiredOptions = in.readInt();
        name = in.readString();
        isInRange = in.readByte() != 0;
        thumbNail = in.readString();
        groupedPrice = in.readString();
        priceView = in.readString();
        formatedMinPrice = in.readString();
        minPrice = in.readString();
        formatedMaxPrice = in.readString();
        maxPrice = in.readString();
        linksPurchasedSeparately = in.readString();
        isInWishlist = in.readByte() != 0;
        wishlistItemId = in.readInt();
        minAddToCartQty = in.readInt();
        // Passes ConfigurableData's class loader so the nested Parcelable can be instantiated. A
        // null written by writeParcelable reads back as null.
        configurableData = in.readParcelable(ConfigurableData.class.getClassLoader());
        arModelUrl = in.readString();
        productPosition = in.readInt();
        qty = in.readString();
        addToCart = in.readByte() != 0;
        dominantColor = in.readString();
        arType = in.readString();
        arModelUrl = in.readString();
        isFreeshipping = in.readString();
        shippingPrice = in.readString();
    }

    public String getArModelUrl() {
        return arModelUrl;
    }

    public String getArType() {
        return arType;
    }

    public ConfigurableData getConfigurableData() {
        return configurableData;
    }

    public String getDominantColor() {
        return dominantColor;
    }

    public int getEntityId() {
        return entityId;
    }

    public float getFinalPrice() {
        return finalPrice;
    }

    public String getFormatedFinalPrice() {
        return formatedFinalPrice;
    }

    public String getFormatedMaxPrice() {
        return formatedMaxPrice;
    }

    public String getFormatedMinPrice() {
        return formatedMinPrice;
    }

    public String getFormatedMsrp() {
        return formatedMsrp;
    }

    public String getFormatedPrice() {
        return formatedPrice;
    }

    public String getFormatedSpecialPrice() {
        return formatedSpecialPrice;
    }

    public String getGroupedPrice() {
        return groupedPrice;
    }

    /**
     * Grouped products return 1 whatever the stored flag is, and the type match ignores letter
     * case. typeId must be non-null, or the equalsIgnoreCase call throws NullPointerException.
     */
    public int getHasOptions() {

        if (typeId.equalsIgnoreCase("grouped")) {
            return 1;
        }

        return hasOptions;
    }

    public boolean getHasTierPrice() {
        return hasTierPrice;
    }

    public boolean getIsAvailable() {
        return isAvailable;
    }

    public String getIsFreeshipping() {
        return isFreeshipping;
    }

    public boolean getIsInRange() {
        return isInRange;
    }

    public String getLinksPurchasedSeparately() {
        return linksPurchasedSeparately;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public int getMinAddToCartQty() {
        return minAddToCartQty;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public Double getMsrp() {
        return msrp;
    }

    public String getName() {
        return name;
    }

    public float getPrice() {
        return price;
    }

    public String getPriceView() {
        return priceView;
    }

    public int getProductPosition() {
        return productPosition;
    }

    public String getQty() {
        // Falls back to the minimum cart quantity, then to "1", without storing it
        if (null == qty) {
            // For example, qty null with minAddToCartQty 3 returns "3", and qty null with
            // minAddToCartQty 0 returns "1".
            if (minAddToCartQty != 0) {
                return String.valueOf(minAddToCartQty);
            } else {
                return "1";
            }
        }
        return qty;
    }

    public float getRating() {
        return rating;
    }

    /**
     * Configurable, grouped and bundle types, matched ignoring case, always report 1 whatever
     * requiredOptions holds. Any other type returns the stored value. typeId must be non-null.
     */
    public int getRequiredOptions() {

        if (typeId.equalsIgnoreCase("configurable") || typeId.equalsIgnoreCase("grouped") || typeId.equalsIgnoreCase("bundle")) {
            return 1;
        }

        return requiredOptions;
    }

    public String getShippingPrice() {
        return shippingPrice;
    }

    public String getShortDescription() {

        if (null != shortDescription) {
            // Removes each style element lazily; [\s\S] lets a match span newlines. The stripped
            // text is written back to the field, so later calls and parcelling see it too. For
            // example, "<style>b{}</style>Soft cotton" becomes "Soft cotton".
            shortDescription = shortDescription.replaceAll("<style([\\s\\S]+?)</style>", "");
        }
        return shortDescription;
    }

    public String getSpecialPrice() {
        return specialPrice;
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

    public boolean hasGroupedPrice() {
        return null != groupedPrice;
    }

    public boolean hasMinPrice() {
        return null != minPrice;
    }

    /**
     * True only when minPrice and groupedPrice are both null.
     */
    public boolean hasPrice() {
        return !hasMinPrice() && !hasGroupedPrice();
    }

    public boolean hasSpecialPrice() {
        // Needs a nonzero final price below the base price, with isInRange true. Price 100,
        // finalPrice 80 and isInRange true gives true. finalPrice 0 gives false even when in
        // range.
        return (finalPrice != 0) && (finalPrice < price) && isInRange;
    }

    public boolean isAddToCart() {
        return addToCart;
    }

    public boolean isInWishlist() {
        return isInWishlist;
    }

    public boolean isMRPPrice() {
        // Replaces a null msrp with 0.0 in the field itself, so this check has a side effect.
        // finalPrice is widened to double for the comparison. msrp 120 with finalPrice 100 gives
        // true, and msrp 0 gives false.
        if (msrp == null) {
            msrp = 0.0;
        }
        return (finalPrice != msrp) && (msrp > finalPrice);
    }

    public void setAddToCart(boolean addToCart) {
        this.addToCart = addToCart;
    }

    public void setConfigurableData(ConfigurableData configurableData) {
        this.configurableData = configurableData;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setFinalPrice(float finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setFormatedFinalPrice(String formatedFinalPrice) {
        this.formatedFinalPrice = formatedFinalPrice;
    }

    public void setFormatedMaxPrice(String formatedMaxPrice) {
        this.formatedMaxPrice = formatedMaxPrice;
    }

    public void setFormatedMinPrice(String formatedMinPrice) {
        this.formatedMinPrice = formatedMinPrice;
    }

    public void setFormatedMsrp(String formatedMsrp) {
        this.formatedMsrp = formatedMsrp;
    }

    public void setFormatedPrice(String formatedPrice) {
        this.formatedPrice = formatedPrice;
    }

    public void setFormatedSpecialPrice(String formatedSpecialPrice) {
        this.formatedSpecialPrice = formatedSpecialPrice;
    }

    public void setGroupedPrice(String groupedPrice) {
        this.groupedPrice = groupedPrice;
    }

    public void setHasOptions(int hasOptions) {
        this.hasOptions = hasOptions;
    }

    public void setHasTierPrice(boolean hasTierPrice) {
        this.hasTierPrice = hasTierPrice;
    }

    public void setInWishlist(boolean inWishlist) {
        // Notifies under the inWishlist property id so that views bound to the wishlist state
        // refresh after the change.
        isInWishlist = inWishlist;
        // Generated data binding property id
        notifyPropertyChanged(BR.inWishlist);
    }

    public void setIsAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public void setIsFreeshipping(String isFreeshipping) {
        this.isFreeshipping = isFreeshipping;
    }

    public void setIsInRange(boolean isInRange) {
        this.isInRange = isInRange;
    }

    public void setLinksPurchasedSeparately(String linksPurchasedSeparately) {
        this.linksPurchasedSeparately = linksPurchasedSeparately;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public void setMsrp(Double msrp) {
        this.msrp = msrp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setPriceView(String priceView) {
        this.priceView = priceView;
    }

    public void setProductPosition(int productPosition) {
        this.productPosition = productPosition;
    }

    public void setQty(String qty) {
        // Clamps the quantity to the range 1 to 99999. An empty string or "0" stores "1", "150000"
        // stores "99999", and "25" is kept as given. Non-numeric text makes Integer.parseInt throw
        // NumberFormatException, and a null argument throws on isEmpty.
        if (qty.isEmpty()) {
            this.qty = "1";
            return;
        } else {
            int newQty = Integer.parseInt(qty);
            if (newQty < 1) {
                this.qty = "1";
            } else if (newQty > 99999) {
                this.qty = String.valueOf(99999);
            } else {
                this.qty = qty;
            }
        }
        // Generated data binding property id
        notifyPropertyChanged(BR.qty);
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setRequiredOptions(int requiredOptions) {
        this.requiredOptions = requiredOptions;
    }

    public void setShippingPrice(String shippingPrice) {
        this.shippingPrice = shippingPrice;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setSpecialPrice(String specialPrice) {
        this.specialPrice = specialPrice;
    }

    public void setThumbNail(String thumbNail) {
        this.thumbNail = thumbNail;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setWishlistItemId(int wishlistItemId) {
        this.wishlistItemId = wishlistItemId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(entityId);
        dest.writeByte((byte) (hasTierPrice ? 1 : 0));
        dest.writeString(shortDescription);
        dest.writeByte((byte) (isAvailable ? 1 : 0));
        dest.writeFloat(rating);
        // A Parcel has no null double, so a null msrp is written as 0.0.
        dest.writeDouble(msrp == null ? 0.0 : msrp);
        dest.writeString(formatedMsrp);
        dest.writeString(formatedPrice);
        dest.writeFloat(price);
        dest.writeString(formatedFinalPrice);
        dest.writeFloat(finalPrice);
        dest.writeString(formatedSpecialPrice);
        dest.writeString(specialPrice);
        dest.writeString(typeId);
        dest.writeInt(hasOptions);
        dest.writeInt(requiredOptions);
        dest.writeString(name);
        dest.writeByte((byte) (isInRange ? 1 : 0));
        dest.writeString(thumbNail);
        dest.writeString(groupedPrice);
        dest.writeString(priceView);
        dest.writeString(formatedMinPrice);
        dest.writeString(minPrice);
        dest.writeString(formatedMaxPrice);
        dest.writeString(maxPrice);
        dest.writeString(linksPurchasedSeparately);
        dest.writeByte((byte) (isInWishlist ? 1 : 0));
        dest.writeInt(wishlistItemId);
        dest.writeInt(minAddToCartQty);
        // Passes the caller's flags through to the nested Parcelable. A null configurableData is
        // allowed here.
        dest.writeParcelable(configurableData, flags);
        dest.writeString(arModelUrl);
        dest.writeInt(productPosition);
        dest.writeString(qty);
        dest.writeByte((byte) (addToCart ? 1 : 0));
        dest.writeString(dominantColor);
        dest.writeString(arType);
        dest.writeString(arModelUrl);
        dest.writeString(isFreeshipping);
        dest.writeString(shippingPrice);
    }
}
