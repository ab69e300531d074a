/*
 * Carries a reported total count and a list of DownloadsList entries, filled by Gson from the keys
 * named in the annotations.
 */
package com.lorvilia.mobikul.model.customer.downloadable;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

public class DownloadableProductListData extends BaseModel {

    @SerializedName("totalCount")
    public int totalCount;

    /**
     * Null when the key is absent from the JSON, so callers check it before iterating.
     */
    @SerializedName("downloadsList")
    public List<DownloadsList> downloadsList = null;

    public List<DownloadsList> getDownloadsList() {
        return downloadsList;
    }

    public void setDownloadsList(List<DownloadsList> downloadsList) {
        this.downloadsList = downloadsList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

}
