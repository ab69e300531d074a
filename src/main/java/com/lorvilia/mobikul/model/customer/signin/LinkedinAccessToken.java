/*
 * Maps the token reply's access_token and expires_in keys onto Java fields; unlike the app's reply
 * classes it does not extend BaseModel.
 */
package com.lorvilia.mobikul.model.customer.signin;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of LinkedIn's token endpoint
 */
public class LinkedinAccessToken {

    @SerializedName("access_token")
    public String accessToken;
    /**
     * A long, left at 0 if the key is missing.
     */
    @SerializedName("expires_in")
    public long expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }
}
