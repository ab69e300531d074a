/*
 * Carries the customer session details returned after sign-in, which Gson fills from the JSON keys
 * named in the annotations. Callers read them through the getters.
 */
package com.lorvilia.mobikul.model.customer.signin;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * <h1>SignInResponseData</h1><br>
 * {@link SignInResponseData} provides bean class of login response.
 *
 */
public class SignInResponseData extends BaseModel {

    /**
     * Keys absent from the response keep the Java defaults: 0 for customerId, false for the three
     * flags and null for the strings.
     */
    @SerializedName("customerId")
    public int customerId;

    @SerializedName("customerName")
    public String customerName;

    @SerializedName("customerToken")
    public String customerToken;

    /**
     * The Java name differs from the JSON key profileImage, as customerBannerImage does from
     * bannerImage. Renaming the field is harmless, but changing the annotation breaks the mapping.
     */
    @SerializedName("profileImage")
    public String customerProfileImage;

    @SerializedName("customerEmail")
    public String customerEmail;

    @SerializedName("bannerImage")
    public String customerBannerImage;

    @SerializedName("isSeller")
    public boolean isSeller;

    @SerializedName("isPending")
    public boolean isPending;

    @SerializedName("isAdmin")
    public boolean isAdmin;

    /**
     * Both colour values are kept as the strings received; nothing here parses them.
     */
    @SerializedName("profileDominantColor")
    public String profileDominantColor;

    @SerializedName("bannerDominantColor")
    public String bannerDominantColor;

    public String getBannerDominantColor() {
        return bannerDominantColor;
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

    public String getProfileDominantColor() {
        return profileDominantColor;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public boolean isPending() {
        return isPending;
    }

    public boolean isSeller() {
        return isSeller;
    }

    /**
     * Setters exist only for the banner image, email, name and token, though every field stays
     * public and can be written directly.
     */
    public void setCustomerBannerImage(String customerBannerImage) {
        this.customerBannerImage = customerBannerImage;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerToken(String customerToken) {
        this.customerToken = customerToken;
    }
}
