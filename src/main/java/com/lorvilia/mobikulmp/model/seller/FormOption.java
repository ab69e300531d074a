package com.lorvilia.mobikulmp.model.seller;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** A value and its label, as offered by a spinner of the product form. */
public class FormOption {

    @SerializedName("value")
    public String value;

    @SerializedName("label")
    public String label;
}
