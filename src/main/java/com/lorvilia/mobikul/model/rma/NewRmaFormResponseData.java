/*
 * Backs a new-return form. Gson fills the reason and order lists from the response. Four extra
 * String fields with no @SerializedName hold the selected order, seller, resolution and order
 * status. Callers read and write these selections through plain getters and setters.
 */
package com.lorvilia.mobikul.model.rma;

import com.lorvilia.mobikul.model.BaseModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewRmaFormResponseData extends BaseModel {

    /**
     * Both lists start null and stay null if the response omits their keys, so they need a null
     * check before use.
     */
    @SerializedName("reasonList")
    public List<ReasonList> reasonList = null;
    @SerializedName("orderList")
    public List<RmaOrderList> orderList = null;

    /**
     * These selections start null and have no JSON key of their own. Readers must handle null
     * until a setter or a direct write on the public field gives them a value.
     */
    public String selectedOrderId;
    public String selectedSeller;
    public String selectedResolution;
    public String selectedOrderStatus;

    public List<RmaOrderList> getOrderList() {
        return orderList;
    }

    public List<ReasonList> getReasonList() {
        return reasonList;
    }

    public String getSelectedOrderId() {
        return selectedOrderId;
    }

    public String getSelectedOrderStatus() {
        return selectedOrderStatus;
    }

    public String getSelectedResolution() {
        return selectedResolution;
    }

    public String getSelectedSeller() {
        return selectedSeller;
    }

    public void setOrderList(List<RmaOrderList> orderList) {
        this.orderList = orderList;
    }

    public void setReasonList(List<ReasonList> reasonList) {
        this.reasonList = reasonList;
    }

    public void setSelectedOrderId(String selectedOrderId) {
        this.selectedOrderId = selectedOrderId;
    }

    public void setSelectedOrderStatus(String selectedOrderStatus) {
        this.selectedOrderStatus = selectedOrderStatus;
    }

    public void setSelectedResolution(String selectedResolution) {
        this.selectedResolution = selectedResolution;
    }

    public void setSelectedSeller(String selectedSeller) {
        this.selectedSeller = selectedSeller;
    }

}
