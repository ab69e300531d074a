/*
 * Gson maps the product form reply: option lists for two spinners, the current values as plain
 * strings, and the downloadable links and samples.
 */
package com.lorvilia.mobikulmp.model.seller;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/** Reply of the product form: attribute sets, product types and the product's values when editing. */
public class SellerProductFormData extends BaseModel {

    /**
     * Value and label pairs offered in the attribute set spinner.
     */
    @SerializedName("attributeSets")
    public List<FormOption> attributeSets = new ArrayList<>();

    @SerializedName("productTypes")
    public List<FormOption> productTypes = new ArrayList<>();

    /**
     * Null when the key is absent; price and qty below are strings here, not numbers.
     */
    @SerializedName("attributeSet")
    public String attributeSet;

    @SerializedName("productType")
    public String productType;

    @SerializedName("name")
    public String name;

    @SerializedName("sku")
    public String sku;

    @SerializedName("price")
    public String price;

    @SerializedName("qty")
    public String qty;

    @SerializedName("description")
    public String description;

    /**
     * Links and samples start as empty lists, so a product without downloads needs no null check.
     */
    @SerializedName("links")
    public List<DownloadableItem> links = new ArrayList<>();

    @SerializedName("samples")
    public List<DownloadableItem> samples = new ArrayList<>();
}
