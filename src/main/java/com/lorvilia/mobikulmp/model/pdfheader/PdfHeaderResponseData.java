package com.lorvilia.mobikulmp.model.pdfheader;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/** Reply of the invoice-PDF header form and of its save. */
public class PdfHeaderResponseData extends BaseModel {

    @SerializedName("headerInfo")
    public String headerInfo;
}
