/*
 * Holds the server's answer to account creation as read by Gson: customer identity, token, profile
 * and banner images, and flags for pending, seller and confirmation status. Fields are mapped by
 * the JSON keys in the annotations, not by the Java names.
 */
package com.lorvilia.mobikul.model.customer.signup;

import com.lorvilia.mobikul.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class SignUpResponseData extends BaseModel {

    @SerializedName("isPending")
    public boolean isPending;
    @SerializedName("isSeller")
    public boolean isSeller;
    @SerializedName("confirmationRequired")
    public boolean confirmationRequired;
    @SerializedName("customerName")
    public String customerName;
    /**
     * The customer id is an int, so it stays 0 when the key is absent from the JSON.
     */
    @SerializedName("customerId")
    public int customerId;
    @SerializedName("customerEmail")
    public String customerEmail;
    @SerializedName("customerToken")
    public String customerToken;
    /**
     * Two keys differ from their fields: profileImage fills customerProfileImage and bannerImage
     * fills customerBannerImage. Searching by the Java name will not find the server key.
     */
    @SerializedName("profileImage")
    public String customerProfileImage;
    @SerializedName("bannerImage")
    public String customerBannerImage;

    public boolean isIsPending() {
        return isPending;
    }

    public void setPending(boolean aPending) {
        isPending = aPending;
    }

    public boolean isIsSeller() {
        return isSeller;
    }

    public void setSeller(boolean aSeller) {
        isSeller = aSeller;
    }

    /**
     * confirmationRequired and the two image fields have getters only; they are set by Gson or
     * through the public fields.
     */
    public boolean isConfirmationRequired() {
        return confirmationRequired;
    }

    public String getCustomerBannerImage() {
        return customerBannerImage;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerProfileImage() {
        return customerProfileImage;
    }

    public String getCustomerToken() {
        return customerToken;
    }

    public void setCustomerEmail(String aCustomerEmail) {
        customerEmail = aCustomerEmail;
    }

    public void setCustomerId(int aCustomerId) {
        customerId = aCustomerId;
    }

    public void setCustomerName(String aCustomerName) {
        customerName = aCustomerName;
    }

    public void setCustomerToken(String aCustomerToken) {
        customerToken = aCustomerToken;
    }
}
