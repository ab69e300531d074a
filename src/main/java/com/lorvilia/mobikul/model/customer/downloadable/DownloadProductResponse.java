/*
 * Extends BaseModel with the three fields of a download reply: the address to fetch, the name to
 * save under and the MIME type, each copied straight from the JSON keys of the same names.
 */
package com.lorvilia.mobikul.model.customer.downloadable;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Reply of customer/downloadProduct: where to fetch the file
 */
public class DownloadProductResponse extends BaseModel {

    @SerializedName("url")
    public String url;
    @SerializedName("fileName")
    public String fileName;
    /**
     * Stays null when the reply omits mimeType, since Gson leaves absent keys at their defaults.
     */
    @SerializedName("mimeType")
    public String mimeType;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
