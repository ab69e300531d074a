/*
 * Holds the details of one return request as Gson parses them: status texts, order data, price
 * strings, item lines, images, conversation entries and the list of statuses. It also carries
 * flags that tell which actions and refund sections apply. After the server fields come five
 * fields with no @SerializedName: a refund amount, a selected refund status, a selected payment
 * type, a typed message and an agreement flag. Only setSelectedRefundPaymentType notifies data
 * binding; every other setter just assigns. notifyPropertyChanged is callable here because
 * BaseModel's class hierarchy provides it.
 */
package com.lorvilia.mobikul.model.rma;

import com.lorvilia.mobikul.BR;

import com.lorvilia.mobikul.model.BaseModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ViewRmaResponseData extends BaseModel {

    /**
     * Status values are plain Strings copied from the JSON, so any check against them is a text
     * comparison.
     */
    @SerializedName("rmaStatus")
    public String rmaStatus;
    /**
     * The boolean flags in this class default to false when their keys are missing, so a missing
     * key reads as an explicit false.
     */
    @SerializedName("showCloseButton")
    public boolean showCloseButton;
    @SerializedName("sellerStatus")
    public String sellerStatus;
    @SerializedName("orderStatus")
    public String orderStatus;
    @SerializedName("showChangeStatusOption")
    public boolean showChangeStatusOption;
    /**
     * images, itemdetails, conversationList and allStatusList all start null. They stay null if
     * the response leaves out their keys, so loops over them need a null check.
     */
    @SerializedName("images")
    public List<String> images = null;
    /**
     * totalPrice and formatterTotalPrice are both server Strings; neither is computed from
     * itemdetails here.
     */
    @SerializedName("totalPrice")
    public String totalPrice;
    @SerializedName("itemdetails")
    public List<Itemdetail> itemdetails = null;
    @SerializedName("orderId")
    public String orderId;
    @SerializedName("additionalInfo")
    public String additionalInfo;
    @SerializedName("selectedStatus")
    public String selectedStatus;
    /**
     * Parsed directly rather than derived from itemdetails or conversationList, so it need not
     * match either list's size.
     */
    @SerializedName("totalCount")
    public int totalCount;
    /**
     * Kept as the server's text; nothing here parses it into a date type.
     */
    @SerializedName("date")
    public String date;
    @SerializedName("formatterTotalPrice")
    public String formatterTotalPrice;
    /**
     * incrementId and orderId are separate fields, each copied as-is from its own JSON key.
     */
    @SerializedName("incrementId")
    public String incrementId;
    @SerializedName("resolutionType")
    public String resolutionType;
    @SerializedName("conversationList")
    public List<RmaConversationList> conversationList = null;
    @SerializedName("consignmentNo")
    public String consignmentNo;
    /**
     * Comes from the JSON, unlike refundAmount below, which has no annotation and is set by
     * callers.
     */
    @SerializedName("refundedAmount")
    public String refundedAmount;
    @SerializedName("allStatusList")
    public List<AllStatusList> allStatusList = null;
    @SerializedName("closeStatuslabel")
    public String closeStatuslabel;
    @SerializedName("showRefundDetails")
    public boolean showRefundDetails;
    @SerializedName("showRefundForm")
    public boolean showRefundForm;

    /**
     * Starts as an empty string rather than null, so getRefundAmount returns non-null text until a
     * caller sets null.
     */
    public String refundAmount = "";
    /**
     * Both selection ints start at 0 until their setters run.
     */
    public int selectedRefundStatus;
    public int selectedRefundPaymentType;
    /**
     * typedMsg starts null and agreedToMarkSolved starts false. The fields are public, so they
     * change through their setters or through direct writes.
     */
    public String typedMsg;
    public boolean agreedToMarkSolved;

    public boolean isAgreedToMarkSolved() {
        return agreedToMarkSolved;
    }

    public void setAgreedToMarkSolved(boolean agreedToMarkSolved) {
        this.agreedToMarkSolved = agreedToMarkSolved;
    }

    public String getTypedMsg() {
        return typedMsg;
    }

    public void setTypedMsg(String typedMsg) {
        this.typedMsg = typedMsg;
    }

    public int getSelectedRefundPaymentType() {
        return selectedRefundPaymentType;
    }

    /**
     * Assigns first and then notifies, so a binding listener that reads
     * getSelectedRefundPaymentType in the callback sees the new value.
     */
    public void setSelectedRefundPaymentType(int selectedRefundPaymentType) {
        this.selectedRefundPaymentType = selectedRefundPaymentType;
        // data binding property id
        notifyPropertyChanged(BR.selectedRefundPaymentType);
    }

    public int getSelectedRefundStatus() {
        return selectedRefundStatus;
    }

    /**
     * Unlike the payment-type setter, this one sends no change notification. Views bound to it
     * refresh only when something else triggers a rebind.
     */
    public void setSelectedRefundStatus(int selectedRefundStatus) {
        this.selectedRefundStatus = selectedRefundStatus;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getRmaStatus() {
        return rmaStatus;
    }

    public boolean isShowCloseButton() {
        return showCloseButton;
    }

    public String getSellerStatus() {
        return sellerStatus;
    }

    public boolean isShowChangeStatusOption() {
        return showChangeStatusOption;
    }

    public List<String> getImages() {
        return images;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public List<Itemdetail> getItemdetails() {
        return itemdetails;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public String getSelectedStatus() {
        return selectedStatus;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getDate() {
        return date;
    }

    public String getFormatterTotalPrice() {
        return formatterTotalPrice;
    }

    public String getIncrementId() {
        return incrementId;
    }

    public String getResolutionType() {
        return resolutionType;
    }

    public List<RmaConversationList> getConversationList() {
        return conversationList;
    }

    public String getConsignmentNo() {
        return consignmentNo;
    }

    public String getRefundedAmount() {
        return refundedAmount;
    }

    public List<AllStatusList> getAllStatusList() {
        return allStatusList;
    }

    public String getCloseStatuslabel() {
        return closeStatuslabel;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public boolean isShowRefundDetails() {
        return showRefundDetails;
    }

    public boolean isShowRefundForm() {
        return showRefundForm;
    }

    public void setRmaStatus(String rmaStatus) {
        this.rmaStatus = rmaStatus;
    }

    public void setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
    }

    public void setSellerStatus(String sellerStatus) {
        this.sellerStatus = sellerStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setShowChangeStatusOption(boolean showChangeStatusOption) {
        this.showChangeStatusOption = showChangeStatusOption;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setItemdetails(List<Itemdetail> itemdetails) {
        this.itemdetails = itemdetails;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setSelectedStatus(String selectedStatus) {
        this.selectedStatus = selectedStatus;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFormatterTotalPrice(String formatterTotalPrice) {
        this.formatterTotalPrice = formatterTotalPrice;
    }

    public void setIncrementId(String incrementId) {
        this.incrementId = incrementId;
    }

    public void setResolutionType(String resolutionType) {
        this.resolutionType = resolutionType;
    }

    public void setConversationList(List<RmaConversationList> conversationList) {
        this.conversationList = conversationList;
    }

    public void setConsignmentNo(String consignmentNo) {
        this.consignmentNo = consignmentNo;
    }

    public void setRefundedAmount(String refundedAmount) {
        this.refundedAmount = refundedAmount;
    }

    public void setAllStatusList(List<AllStatusList> allStatusList) {
        this.allStatusList = allStatusList;
    }

    public void setCloseStatuslabel(String closeStatuslabel) {
        this.closeStatuslabel = closeStatuslabel;
    }

    /**
     * Passing null here replaces the empty-string starting value, after which getRefundAmount
     * returns null.
     */
    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setShowRefundDetails(boolean showRefundDetails) {
        this.showRefundDetails = showRefundDetails;
    }

    public void setShowRefundForm(boolean showRefundForm) {
        this.showRefundForm = showRefundForm;
    }

}
