package com.lorvilia.mobikul.model.customer.signin;

import java.io.Serializable;

/**
 * The sign-in being confirmed by a one-time code: the mobile number the code went to.
 */
public class UserLoginDetails implements Serializable {

    public String mobileNumber;

    public UserLoginDetails(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
