package com.lorvilia.mobikul.model.rma;

import h.h.f.a0.b;

/**
 * Only setQtySpPosition, setReasonSpPosition and setShowError call notifyPropertyChanged. Every
 * other setter just stores its value.
 */
public class RmaItem extends f.j.a {
    @b("is_virtual")
    public int isVirtual;
    @b("price")
    public String price;
    /**
     * originalQty is a string while qty is an int, so comparing them needs parsing first.
     */
    @b("original_qty")
    public String originalQty;
    @b("itemId")
    public String itemId;
    @b("qty")
    public int qty;
    @b("optionHtml")
    public String optionHtml;
    @b("sku")
    public String sku;
    @b("name")
    public String name;
    @b("id")
    public String id;
    @b("productImage")
    public String productImage;
    public boolean showError;
    public boolean checked;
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
     * Stores the value without any change notification, unlike the three notifying setters below.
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
     * The number passed must be this property's data binding id. Any other value would notify a
     * different property.
     */
    public void setQtySpPosition(int qtySpPosition) {
        this.qtySpPosition = qtySpPosition;
        // data binding property id
        notifyPropertyChanged(92);
    }

    public void setReasonSpPosition(int reasonSpPosition) {
        this.reasonSpPosition = reasonSpPosition;
        // data binding property id
        notifyPropertyChanged(95);
    }

    public void setShowError(boolean showError) {
        this.showError = showError;
        // data binding property id
        notifyPropertyChanged(140);
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

}
