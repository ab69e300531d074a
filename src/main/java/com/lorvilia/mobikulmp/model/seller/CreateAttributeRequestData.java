package com.lorvilia.mobikulmp.model.seller;

import java.util.ArrayList;
import java.util.List;

/** The seller's new product attribute: code, label, whether it is required, and its options. */
public class CreateAttributeRequestData {

    public String attributeCode = "";
    public String attributeLabel = "";
    public boolean isRequired;
    public List<AttributeOptionData> attributeOptions = new ArrayList<>();
}
