package com.lorvilia.mobikul.model.customer.signup;

import com.lorvilia.mobikul.model.BaseModel;

import h.h.f.a0.b;

/**
 * Result of a sign-up request, carrying the account status flags and the new customer's details.
 */
public class SignUpResponseData extends BaseModel {

    @b("isPending")
    public boolean isPending;
    @b("isSeller")
    public boolean isSeller;
    @b("confirmationRequired")
    public boolean confirmationRequired;
    @b("customerName")
    public String customerName;
    @b("customerId")
    public int customerId;
    @b("customerEmail")
    public String customerEmail;
    @b("customerToken")
    public String customerToken;
    @b("profileImage")
    public String customerProfileImage;
    @b("bannerImage")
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
     * confirmationRequired and the two image fields have getters but no setters here. They can
     * still be written through their public fields.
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
