/*
 * Gson-mapped response holding a list of ProductData and a list of AttributeValueList rows under
 * the keys productList and attributeValueList. It extends BaseModel and adds no logic. Both lists
 * start null and stay null when the JSON omits their key, so callers must check them before
 * iterating.
 */
package com.lorvilia.mobikul.model.compare;

import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.catalog.ProductData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CompareListData extends BaseModel {

    @SerializedName("productList")
    public ArrayList<ProductData> productList = null;
    @SerializedName("attributeValueList")
    public ArrayList<AttributeValueList> attributeValueList = null;

    public ArrayList<AttributeValueList> getAttributeValueList() {
        return attributeValueList;
    }

    public ArrayList<ProductData> getProductList() {
        return productList;
    }


    public void setAttributeValueList(ArrayList<AttributeValueList> attributeValueList) {
        this.attributeValueList = attributeValueList;
    }

    public void setProductList(ArrayList<ProductData> productList) {
        this.productList = productList;
    }

}
