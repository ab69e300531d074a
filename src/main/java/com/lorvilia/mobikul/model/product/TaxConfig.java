/*
 * Holds the tax settings that Gson parses for a product: two tax amounts, a title and three
 * booleans, which the getters return unchanged.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.SerializedName;

public class TaxConfig {

    /**
     * Boxed Double, so it is null when the JSON lacks the key. Unboxing it into a double then
     * throws NullPointerException; the same applies to defaultTax.
     */
    @SerializedName("currentTax")
    public Double currentTax;
    @SerializedName("defaultTax")
    public Double defaultTax;
    /**
     * Primitive booleans default to false when their keys are missing, so an absent flag reads the
     * same as an explicit false.
     */
    @SerializedName("includeTax")
    public boolean includeTax;
    @SerializedName("inclTaxTitle")
    public String inclTaxTitle;
    @SerializedName("showIncludeTax")
    public boolean showIncludeTax;
    @SerializedName("showBothPrices")
    public boolean showBothPrices;

    public Double getCurrentTax() {
        return currentTax;
    }

    public Double getDefaultTax() {
        return defaultTax;
    }

    public String getInclTaxTitle() {
        return inclTaxTitle;
    }

    public boolean isIncludeTax() {
        return includeTax;
    }

    public boolean isShowBothPrices() {
        return showBothPrices;
    }

    public boolean isShowIncludeTax() {
        return showIncludeTax;
    }

    public void setCurrentTax(Double currentTax) {
        this.currentTax = currentTax;
    }

    public void setDefaultTax(Double defaultTax) {
        this.defaultTax = defaultTax;
    }

    public void setInclTaxTitle(String inclTaxTitle) {
        this.inclTaxTitle = inclTaxTitle;
    }

    public void setIncludeTax(boolean includeTax) {
        this.includeTax = includeTax;
    }

    public void setShowBothPrices(boolean showBothPrices) {
        this.showBothPrices = showBothPrices;
    }

    public void setShowIncludeTax(boolean showIncludeTax) {
        this.showIncludeTax = showIncludeTax;
    }

}
