/*
 * Gson-mapped result of a picture upload, with an int error, file, name, size, type and url. It
 * has only getters, so its values come from deserialization or direct writes to the public fields.
 * Unset strings stay null and unset ints stay 0.
 */
package com.lorvilia.mobikul.model.customer.accountInfo;

import com.lorvilia.mobikul.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class UploadPicResponseData extends BaseModel {

    @SerializedName("error")
    public int error;
    @SerializedName("file")
    public String file;
    @SerializedName("name")
    public String name;
    @SerializedName("size")
    public int size;
    @SerializedName("type")
    public String type;
    @SerializedName("url")
    public String url;

    public int getError() {
        return error;
    }

    public String getFile() {
        return file;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
