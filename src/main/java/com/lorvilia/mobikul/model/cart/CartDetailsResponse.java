/*
 * Gson model of the cart details sent by the server: checkout flags, cross-sell products, totals,
 * and the list of cart items. Boolean and Float fields use wrapper types, so a missing key leaves
 * them null. The fields without @SerializedName are mapped by Gson under their own names and keep
 * their initial values when the JSON lacks those keys. getItemIds and getQtys turn the item list
 * into two parallel JSON arrays in item order, for requests that update the cart.
 */
package com.lorvilia.mobikul.model.cart;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class CartDetailsResponse extends BaseModel {

    /**
     * Null when the key is absent; unboxing a getter result in a condition then throws
     * NullPointerException.
     */
    @SerializedName("allowMultipleShipping")
    public Boolean allowMultipleShipping;
    @SerializedName("isAllowedGuestCheckout")
    public Boolean isAllowedGuestCheckout;
    @SerializedName("canGuestCheckoutDownloadable")
    public Boolean canGuestCheckoutDownloadable;
    @SerializedName("isCheckoutAllowed")
    public Boolean isCheckoutAllowed;
    @SerializedName("couponCode")
    public String couponCode;
    /**
     * Stays null when "crossSellList" is missing, not an empty list.
     */
    @SerializedName("crossSellList")
    public ArrayList<ProductData> crossSellList = null;
    @SerializedName("descriptionMessage")
    public String descriptionMessage;
    @SerializedName("discount")
    public Discount discount;
    @SerializedName("isVirtual")
    public Boolean isVirtual;
    /**
     * Read from the lowercase key "grandtotal", while the accessors are named getGrandTotal and
     * setGrandTotal.
     */
    @SerializedName("grandtotal")
    public GrandTotal mGrandTotal;
    @SerializedName("items")
    public List<Item> items = null;
    /**
     * A numeric amount, with minimumFormattedAmount holding its display text.
     */
    @SerializedName("minimumAmount")
    public Float minimumAmount;
    @SerializedName("minimumFormattedAmount")
    public String minimumFormattedAmount;
    @SerializedName("shipping")
    public Shipping shipping;
    @SerializedName("showThreshold")
    public Boolean showThreshold;
    @SerializedName("subtotal")
    public Subtotal subtotal;
    @SerializedName("tax")
    public Tax tax;

    /**
     * Defaults to true, so checkout counts as allowed unless some code sets it false.
     */
    public boolean canProcceedToCheckout = true;
    public boolean containsDownloadableProducts = false;

    /**
     * Starts as an empty string rather than null.
     */
    public String error = "";

    public Boolean getAllowMultipleShipping() {
        return allowMultipleShipping;
    }

    public void setAllowMultipleShipping(Boolean allowMultipleShipping) {
        this.allowMultipleShipping = allowMultipleShipping;
    }

    /**
     * The getter drops the "is" of the field name; the same holds for getCheckoutAllowed.
     */
    public Boolean getAllowedGuestCheckout() {
        return isAllowedGuestCheckout;
    }

    public void setAllowedGuestCheckout(Boolean isAllowedGuestCheckout) {
        this.isAllowedGuestCheckout = isAllowedGuestCheckout;
    }

    public Boolean getCanGuestCheckoutDownloadable() {
        return this.canGuestCheckoutDownloadable;
    }

    public void setCanGuestCheckoutDownloadable(Boolean canGuestCheckoutDownloadable) {
        this.canGuestCheckoutDownloadable = canGuestCheckoutDownloadable;
    }

    public Boolean getCheckoutAllowed() {
        return isCheckoutAllowed;
    }

    public void setCheckoutAllowed(Boolean isCheckoutAllowed) {
        this.isCheckoutAllowed = isCheckoutAllowed;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public ArrayList<ProductData> getCrossSellList() {
        return crossSellList;
    }

    public void setCrossSellList(ArrayList<ProductData> crossSellList) {
        this.crossSellList = crossSellList;
    }

    public String getDescriptionMessage() {
        return descriptionMessage;
    }

    public void setDescriptionMessage(String descriptionMessage) {
        this.descriptionMessage = descriptionMessage;
    }

    public Discount getDiscount() {
        return discount;
    }

    public void setDiscount(Discount discount) {
        this.discount = discount;
    }

    public GrandTotal getGrandTotal() {
        return this.mGrandTotal;
    }

    public void setGrandTotal(GrandTotal mGrandTotal) {
        this.mGrandTotal = mGrandTotal;
    }

    public Boolean getIsVirtual() {
        return isVirtual;
    }

    public void setIsVirtual(Boolean isVirtual) {
        this.isVirtual = isVirtual;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public Float getMinimumAmount() {
        return minimumAmount;
    }

    public void setMinimumAmount(Float minimumAmount) {
        this.minimumAmount = minimumAmount;
    }

    public String getMinimumFormattedAmount() {
        return minimumFormattedAmount;
    }

    public void setMinimumFormattedAmount(String minimumFormattedAmount) {
        this.minimumFormattedAmount = minimumFormattedAmount;
    }

    public Shipping getShipping() {
        return shipping;
    }

    public void setShipping(Shipping shipping) {
        this.shipping = shipping;
    }

    public Boolean getShowThreshold() {
        return showThreshold;
    }

    public void setShowThreshold(Boolean showThreshold) {
        this.showThreshold = showThreshold;
    }

    public Subtotal getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(Subtotal subtotal) {
        this.subtotal = subtotal;
    }

    public Tax getTax() {
        return tax;
    }

    public void setTax(Tax tax) {
        this.tax = tax;
    }

    /**
     * Loops over items, so it throws NullPointerException when "items" was absent. Ids come out in
     * the same order as getQtys, so index i of both arrays refers to the same item.
     */
    public JSONArray getItemIds() {
        JSONArray itemIds = new JSONArray();
        for (Item item : items) {
            itemIds.put(item.getId());
        }
        return itemIds;
    }

    /**
     * Each qty string is parsed with Integer.parseInt. Items with id 5 and qty "2" and id 9 and
     * qty "1" give [5, 9] from getItemIds and [2, 1] here. A qty like "1.5", empty, or beyond int
     * range throws NumberFormatException, because Gson sets qty directly and skips Item.setQty's
     * clamping.
     */
    public JSONArray getQtys() {
        JSONArray qty = new JSONArray();
        for (Item item : items) {
            qty.put(Integer.parseInt(item.getQty()));
        }
        return qty;
    }

    public boolean isCanProcceedToCheckout() {
        return canProcceedToCheckout;
    }

    public void setCanProcceedToCheckout(boolean canProcceedToCheckout) {
        this.canProcceedToCheckout = canProcceedToCheckout;
    }

    public boolean isContainsDownloadableProducts() {
        return containsDownloadableProducts;
    }

    public void setContainsDownloadableProducts(boolean containsDownloadableProducts) {
        this.containsDownloadableProducts = containsDownloadableProducts;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

}
