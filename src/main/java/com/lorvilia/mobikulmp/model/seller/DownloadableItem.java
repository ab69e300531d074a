package com.lorvilia.mobikulmp.model.seller;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** A downloadable link or sample of a product: its title and the uploaded file (and, for links, the sample file). */
public class DownloadableItem {

    @SerializedName("title")
    public String title;

    @SerializedName("file")
    public String file;

    @SerializedName("sampleFile")
    public String sampleFile;
}
