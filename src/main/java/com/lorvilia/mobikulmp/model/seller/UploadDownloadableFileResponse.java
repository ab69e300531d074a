package com.lorvilia.mobikulmp.model.seller;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/** Reply of a downloadable file upload: the stored file's name. */
public class UploadDownloadableFileResponse extends BaseModel {

    @SerializedName("fileName")
    public String fileName;
}
