package com.lorvilia.mobikul.model.customer.signin;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Reply of customer/forgotpassword
 */
public class SignInForgotPasswordResponse extends BaseModel {
}
