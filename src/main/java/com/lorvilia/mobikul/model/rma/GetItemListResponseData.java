/*
 * Gson-parsed response that lists returnable items grouped by seller, with a total quantity and a
 * multi-seller flag. The success and message fields come from BaseModel.
 */
package com.lorvilia.mobikul.model.rma;

import com.lorvilia.mobikul.model.BaseModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetItemListResponseData extends BaseModel {

    @SerializedName("multiSeller")
    public boolean multiSeller;
    /**
     * Parsed on its own from the JSON, so it is not computed from the items nested in sellerData.
     */
    @SerializedName("totalQty")
    public int totalQty;
    @SerializedName("sellerData")
    public List<RmaSellerDatum> sellerData = null;

    public List<RmaSellerDatum> getSellerData() {
        return sellerData;
    }

    public int getTotalQty() {
        return totalQty;
    }

    public boolean isMultiSeller() {
        return multiSeller;
    }

    /**
     * The overrides in this class only read or write the success and message fields inherited from
     * BaseModel. They add no extra logic.
     */
    @Override
    public boolean isSuccess() {
        return success;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    public void setMultiSeller(boolean multiSeller) {
        this.multiSeller = multiSeller;
    }

    public void setSellerData(List<RmaSellerDatum> sellerData) {
        this.sellerData = sellerData;
    }

    @Override
    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

}
