/*
 * Gson-mapped CMS page entry, an int id and a title, that can be parcelled. The id is written as
 * an int and the title as a string, in that order. The CREATOR rebuilds entries and arrays from a
 * Parcel through the protected constructor.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * A CMS page offered in the menu
 */
public class CMSPageData implements Parcelable {

    public static final Creator<CMSPageData> CREATOR = new Creator<CMSPageData>() {
        @Override
        public CMSPageData createFromParcel(Parcel in) {
            return new CMSPageData(in);
        }

        @Override
        public CMSPageData[] newArray(int size) {
            return new CMSPageData[size];
        }
    };

    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;

    public CMSPageData() {
    }

    /**
     * The order must mirror writeToParcel: readInt first, then readString.
     */
    protected CMSPageData(Parcel in) {
        id = in.readInt();
        title = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // An id of 0, left by a reply without the key, is parcelled like any other value.
        dest.writeInt(id);
        dest.writeString(title);
    }
}
