/*
 * Extends BaseModel with one quote number that Gson reads from the "quoteId" key, and it stays 0
 * when that key is absent.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

public class ProductAddToCartResponse extends BaseModel {

    @SerializedName("quoteId")
    public int quoteId;

    public int getQuoteId() {
        return quoteId;
    }

    public void setQuoteId(int quoteId) {
        this.quoteId = quoteId;
    }
}
