/*
 * Plain holder for four customer strings: banner image, email, name and profile image. The fields
 * carry no serialization names and no defaults, so each one is null until its setter runs or the
 * public field is assigned directly. The getters return the stored reference as it is.
 */
package com.lorvilia.mobikul.model.customer;

public class NavDrawerEndData {
    public String customerBannerImage;
    public String customerEmail;
    public String customerName;
    public String customerProfileImage;

    public String getCustomerBannerImage() {
        return customerBannerImage;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerProfileImage() {
        return customerProfileImage;
    }

    public void setCustomerBannerImage(String customerBannerImage) {
        this.customerBannerImage = customerBannerImage;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerProfileImage(String customerProfileImage) {
        this.customerProfileImage = customerProfileImage;
    }
}
