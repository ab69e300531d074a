/*
 * Gson-mapped settings block of four strings, each read from a snake_case key and exposed through
 * plain getters and setters.
 */
package com.lorvilia.mobikul.model;

import com.google.gson.annotations.SerializedName;

/**
 * Razorpay settings that the shipping/payment step hands to the Razorpay screen
 */
public class RazorpayDetails {

    /**
     * Any key missing from the reply leaves its field null, and every setter accepts null as well.
     */
    @SerializedName("key_id")
    public String keyId;
    @SerializedName("merchant_name")
    public String merchantName;
    /**
     * Kept as the raw string from the reply; nothing here parses or checks it.
     */
    @SerializedName("currency")
    public String currency;
    @SerializedName("description")
    public String description;

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
