/*
 * Gson model of one cart line: its ids, display data, stock figures, options and messages. The
 * quantity is kept as a String. setQty and setQtyByArrowBtn clamp it to the range 0 to 99999, and
 * only setQtyByArrowBtn records whether the value changed. isShowThreshold combines typeId,
 * remainingQty and thresholdQty to decide whether a low-stock notice applies.
 */
package com.lorvilia.mobikul.model.cart;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Item {
    @SerializedName("id")
    public int id;
    @SerializedName("productId")
    public int productId;
    @SerializedName("groupedProductId")
    public int groupedProductId;
    @SerializedName("name")
    public String name;
    @SerializedName("image")
    public String image;
    @SerializedName("price")
    public String price;
    /**
     * Gson writes this field directly, so values from the server bypass the clamping in the
     * setters.
     */
    @SerializedName("qty")
    public String qty;
    /**
     * Stored as a double, but getRemainingQty truncates it, so 3.9 is returned as 3.
     */
    @SerializedName("remainingQty")
    public double remainingQty;
    @SerializedName("sku")
    public String sku;
    @SerializedName("subTotal")
    public String subTotal;
    @SerializedName("thresholdQty")
    public int thresholdQty;
    @SerializedName("typeId")
    public String typeId;
    @SerializedName("dominantColor")
    public String dominantColor;
    @SerializedName("canMoveToWishlist")
    public boolean canMoveToWishlist;
    @SerializedName("options")
    public List<CartOptionItem> optionItems = null;

    @SerializedName("messages")
    public Message messages = null;


    public boolean cartItemQtyChanged;

    public boolean isCartItemQtyChanged() {
        return cartItemQtyChanged;
    }

    public String getDominantColor() {
        return dominantColor;
    }

    public int getGroupedProductId() {
        return groupedProductId;
    }

    public void setGroupedProductId(int groupedProductId) {
        this.groupedProductId = groupedProductId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CartOptionItem> getOptionItems() {
        return optionItems;
    }

    public void setOptionItems(List<CartOptionItem> optionItems) {
        this.optionItems = optionItems;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getQty() {
        return qty;
    }

    /**
     * "" becomes "0", "-3" becomes "0", "120000" becomes "99999", and "7" stays "7". Non-numeric
     * text, or a number beyond int range such as "9999999999", throws NumberFormatException from
     * parseInt instead of being clamped. A null argument throws NullPointerException at isEmpty.
     */
    public void setQty(String qty) {
        if (qty.isEmpty())
            qty = "0";
        else if (Integer.parseInt(qty) < 0) {
            this.qty = "0";
            return;
        } else if (Integer.parseInt(qty) > 99999) {
            this.qty = String.valueOf(99999);
            return;
        }
        this.qty = qty;
    }

    /**
     * The change flag compares the old qty with the raw input before it is normalized. With qty
     * "0", an input of "" or "-1" still sets the flag to true, even though the stored value stays
     * "0". A null qty throws NullPointerException here.
     */
    public void setQtyByArrowBtn(String unFormatedQty) {
        cartItemQtyChanged = !qty.equals(unFormatedQty);
        if (unFormatedQty.isEmpty())
            unFormatedQty = "0";
        else if (Integer.parseInt(unFormatedQty) < 0) {
            this.qty = "0";
            return;
        } else if (Integer.parseInt(unFormatedQty) > 99999) {
            this.qty = String.valueOf(99999);
            return;
        }
        this.qty = unFormatedQty;
    }

    public int getRemainingQty() {
        return (int) remainingQty;
    }

    public void setRemainingQty(double remainingQty) {
        this.remainingQty = remainingQty;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public int getThresholdQty() {
        return thresholdQty;
    }

    public void setThresholdQty(int thresholdQty) {
        this.thresholdQty = thresholdQty;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public boolean isCanMoveToWishlist() {
        return canMoveToWishlist;
    }

    public Message getMessages() {
        return messages;
    }

    public void setMessages(Message messages) {
        this.messages = messages;
    }

    /**
     * True only when the type is none of configurable, bundle or grouped and remainingQty is not
     * above thresholdQty. A simple item with remainingQty 2 and thresholdQty 5 gives true; with
     * remainingQty 6 it gives false. A null typeId throws NullPointerException.
     */
    public boolean isShowThreshold() {
        return !(typeId.equals("configurable") || typeId.equals("bundle")
                || typeId.equals("grouped") || remainingQty > thresholdQty);
    }

}
