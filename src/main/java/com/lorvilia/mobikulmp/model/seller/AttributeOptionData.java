package com.lorvilia.mobikulmp.model.seller;

/** One option row of a new attribute: its label. */
public class AttributeOptionData {

    public String label = "";
}
