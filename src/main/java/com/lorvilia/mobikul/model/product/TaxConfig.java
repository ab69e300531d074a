package com.lorvilia.mobikul.model.product;

import h.h.f.a0.b;

public class TaxConfig {

    /**
     * The two tax rates are boxed Double and may be null. Unboxing a null into a double throws
     * NullPointerException.
     */
    @b("currentTax")
    public Double currentTax;
    @b("defaultTax")
    public Double defaultTax;
    /**
     * These flags are primitive boolean, so a flag that is never set reads as false.
     */
    @b("includeTax")
    public boolean includeTax;
    @b("inclTaxTitle")
    public String inclTaxTitle;
    @b("showIncludeTax")
    public boolean showIncludeTax;
    @b("showBothPrices")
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
