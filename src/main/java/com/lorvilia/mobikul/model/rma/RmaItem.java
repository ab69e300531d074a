/*
 * Represents one returnable item. Gson fills the product fields from JSON, and four extra state
 * fields sit alongside them. The class extends BaseObservable so that data-bound views can follow
 * changes. Only the setters for showError, reasonSpPosition and qtySpPosition call
 * notifyPropertyChanged, so bindings refresh when those three change. Every other setter,
 * including setChecked, only assigns.
 */
package com.lorvilia.mobikul.model.rma;

import com.lorvilia.mobikul.BR;

import androidx.databinding.BaseObservable;
import com.google.gson.annotations.SerializedName;

public class RmaItem extends BaseObservable {
    /**
     * Parsed as an int rather than a boolean, so callers compare it numerically.
     */
    @SerializedName("is_virtual")
    public int isVirtual;
    @SerializedName("price")
    public String price;
    /**
     * originalQty arrives as a String while qty below is an int, so comparing them needs
     * originalQty parsed first.
     */
    @SerializedName("original_qty")
    public String originalQty;
    @SerializedName("itemId")
    public String itemId;
    @SerializedName("qty")
    public int qty;
    @SerializedName("optionHtml")
    public String optionHtml;
    @SerializedName("sku")
    public String sku;
    @SerializedName("name")
    public String name;
    @SerializedName("id")
    public String id;
    @SerializedName("productImage")
    public String productImage;
    public boolean showError;
    public boolean checked;
    /**
     * Both positions start at 0 until their setters run.
     */
    public int reasonSpPosition;
    public int qtySpPosition;

    public boolean isShowError() {
        return showError;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getId() {
        return id;
    }

    public int getIsVirtual() {
        return isVirtual;
    }

    public String getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public String getOptionHtml() {
        return optionHtml;
    }

    public String getOriginalQty() {
        return originalQty;
    }

    public String getPrice() {
        return price;
    }

    public String getProductImage() {
        return productImage;
    }

    public int getQty() {
        return qty;
    }

    public int getQtySpPosition() {
        return qtySpPosition;
    }

    public int getReasonSpPosition() {
        return reasonSpPosition;
    }

    public String getSku() {
        return sku;
    }

    /**
     * Sends no change notification, so a view bound to checked updates only when it rebinds for
     * another reason.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsVirtual(int isVirtual) {
        this.isVirtual = isVirtual;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptionHtml(String optionHtml) {
        this.optionHtml = optionHtml;
    }

    public void setOriginalQty(String originalQty) {
        this.originalQty = originalQty;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    /**
     * Assigns before notifying, so a listener that reads getQtySpPosition during the callback sees
     * the new value.
     */
    public void setQtySpPosition(int qtySpPosition) {
        this.qtySpPosition = qtySpPosition;
        // data binding property id
        notifyPropertyChanged(BR.qtySpPosition);
    }

    public void setReasonSpPosition(int reasonSpPosition) {
        this.reasonSpPosition = reasonSpPosition;
        // data binding property id
        notifyPropertyChanged(BR.reasonSpPosition);
    }

    /**
     * Without the notification below, a bound view would keep showing the old showError value
     * until it was rebound.
     */
    public void setShowError(boolean showError) {
        this.showError = showError;
        // data binding property id
        notifyPropertyChanged(BR.showError);
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

}
