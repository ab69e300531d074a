package com.lorvilia.mobikul.model.search;

import com.lorvilia.mobikul.constants.ApiConstants;

import com.google.gson.annotations.SerializedName;

public class TermList {

    @SerializedName("ratio")
    public float ratio;
    @SerializedName("term")
    public String term;

    /**
     * @return The ratio
     */
    public float getRatio() {
        return ratio;
    }

    /**
     * @param ratio The ratio
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    /**
     * @return The term
     */
    public String getTerm() {
        return term;
    }

    /**
     * @param term The term
     */
    public void setTerm(String term) {
        this.term = term;
    }

    /**
     * 1. Get the text size according to the value received from server
     * 2. Check if the size is below the minimum, if it is, return minimum.
     *
     * @return calculated text size
     */
    public float getTextSize() {
        float textSize = ratio / 2.5F;
        String defaultText = ApiConstants.DEFAULT_STRING;
        if (textSize < 25.0F) {
            textSize = 25.0F;
        }
        return textSize;
    }
}
