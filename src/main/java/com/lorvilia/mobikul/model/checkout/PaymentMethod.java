/*
 * Gson-mapped payment option: a code, a display title and extra information text, with plain
 * getters and setters.
 */
package com.lorvilia.mobikul.model.checkout;

import com.google.gson.annotations.SerializedName;

/**
 * A payment method offered at checkout
 */
public class PaymentMethod {

    /**
     * Any of the three strings stays null when its key is missing from the reply.
     */
    @SerializedName("code")
    public String code;
    @SerializedName("title")
    public String title;
    @SerializedName("extraInformation")
    public String extraInformation;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExtraInformation() {
        return extraInformation;
    }

    public void setExtraInformation(String extraInformation) {
        this.extraInformation = extraInformation;
    }
}
