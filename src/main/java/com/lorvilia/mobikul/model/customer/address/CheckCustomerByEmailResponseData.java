/*
 * Holds the single isCustomerExist flag that Gson reads from the check-customer-by-email response,
 * exposed through one getter.
 */
package com.lorvilia.mobikul.model.customer.address;

import com.lorvilia.mobikul.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class CheckCustomerByEmailResponseData extends BaseModel {

    @SerializedName("isCustomerExist")
    public boolean isCustomerExist;

    public boolean isCustomerExist() {
        return isCustomerExist;
    }

}
