/*
 * Holds one wishlist entry: Gson fills the public fields from the item JSON, and the class extends
 * BaseObservable so data-binding views can watch the quantity flag. setQty cleans incoming
 * quantity strings through parseQty and reports their validity through setValidQuantity, which is
 * the only setter here that notifies observers. hasSpecialPrice combines the two prices with the
 * isInRange flag to decide whether the lower final price applies.
 */
package com.lorvilia.mobikul.model.customer.wishlist;

import com.lorvilia.mobikul.BR;

import androidx.databinding.BaseObservable;
import com.lorvilia.mobikul.model.cart.CartOptionItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WishlistItemData extends BaseObservable {

    @SerializedName("description")
    public String description;
    @SerializedName("dominantColor")
    public String dominantColor;
    @SerializedName("entityId")
    public String entityId;
    @SerializedName("finalPrice")
    public Double finalPrice;
    @SerializedName("formatedFinalPrice")
    public String formatedFinalPrice;
    @SerializedName("formatedPrice")
    public String formatedPrice;
    @SerializedName("id")
    public int id;
    @SerializedName("isAvailable")
    public boolean isAvailable;
    @SerializedName("name")
    public String name;
    @SerializedName("price")
    public Double price;
    @SerializedName("productId")
    public int productId;
    /**
     * Gson writes this field directly, so quantities read from JSON skip the checks in setQty.
     */
    @SerializedName("qty")
    public String qty;
    @SerializedName("rating")
    public float rating;
    @SerializedName("sku")
    public String sku;
    @SerializedName("thumbNail")
    public String thumbNail;
    @SerializedName("typeId")
    public String typeId;
    @SerializedName("options")
    public List<CartOptionItem> itemOption = null;
    /**
     * Has no annotation and starts true, so an item counts as valid until setQty or
     * setValidQuantity clears it.
     */
    public boolean isValidQuantity = true;
    @SerializedName("isInRange")
    public boolean isInRange;

    public int position;

    public String getDescription() {
        return description;
    }

    public String getDominantColor() {
        return dominantColor;
    }

    public String getEntityId() {
        return entityId;
    }

    public Double getFinalPrice() {
        return finalPrice;
    }

    public String getFormatedFinalPrice() {
        return formatedFinalPrice;
    }

    public String getFormatedPrice() {
        return formatedPrice;
    }

    public int getId() {
        return id;
    }

    public List<CartOptionItem> getItemOption() {
        return itemOption;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public Double getPrice() {
        return price;
    }

    public int getProductId() {
        return productId;
    }

    public String getQty() {
        return qty;
    }

    public float getRating() {
        return rating;
    }

    public String getSku() {
        return sku;
    }

    public String getThumbNail() {
        return thumbNail;
    }

    public String getTypeId() {
        return typeId;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    /**
     * Unboxes both Double prices, so neither may be null here. Example: price 50.0, finalPrice
     * 40.0 and isInRange true give true, while a finalPrice of 0 or 50.0 gives false.
     */
    public boolean hasSpecialPrice() {
        return finalPrice != 0 && finalPrice < price && isInRange;
    }

    public boolean isValidQuantity() {
        return isValidQuantity;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemOption(List<CartOptionItem> itemOption) {
        this.itemOption = itemOption;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    // Empty or non-positive input becomes "0" and is flagged invalid; values above 99999 are capped.
    public void setQty(String qty) {
        // isEmpty is called first, so a null argument throws; an empty string falls through and
        // stores "0" below.
        if (qty.isEmpty()) {
            setValidQuantity(false);
            qty = "0";
        } else if (parseQty(qty) <= 0) {
            setValidQuantity(false);
            this.qty = "0";
            return;
        } else {
            setValidQuantity(true);
            // For example, "150000" stores "99999". Smaller valid input is kept verbatim, so "007"
            // stays "007" and "+5" stays "+5".
            if (parseQty(qty) > 99999) {
                this.qty = String.valueOf(99999);
                return;
            }
        }
        this.qty = qty;
    }

    /**
     * Integer.parseInt handles in-range values. On failure, an all-digit string too big for int
     * maps to Integer.MAX_VALUE so setQty caps it, a negative one maps to Integer.MIN_VALUE so it
     * is rejected, and anything else maps to 0. Example: "99999999999" yields MAX_VALUE and is
     * stored as "99999".
     */
    private static int parseQty(String qty) {
        try {
            return Integer.parseInt(qty);
        } catch (NumberFormatException e) {
            if (qty.matches("\\+?\\p{Nd}+")) {
                return Integer.MAX_VALUE;
            }
            return qty.matches("-\\p{Nd}+") ? Integer.MIN_VALUE : 0;
        }
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setThumbNail(String thumbNail) {
        this.thumbNail = thumbNail;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * Fires a data-binding change for validQuantity on every call, even when the value is
     * unchanged; setQty calls it on each path, so every quantity update notifies once.
     */
    public void setValidQuantity(boolean validQuantity) {
        isValidQuantity = validQuantity;
        notifyPropertyChanged(BR.validQuantity);
    }
}
