/*
 * Carries the server's reply to a one-time-password request: an error flag, a code string, and a
 * message kept in the inherited message field. The overrides here read and write that field
 * directly.
 */
package com.lorvilia.mobikul.model.customer.signup;

import com.lorvilia.mobikul.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class OtpResponse extends BaseModel {

    @SerializedName("error")
    public boolean error;
    @SerializedName("code")
    public String code;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }
}
