/*
 * Gson-mapped store entry with an int id, a name and a code. It is parcelable, so it can be passed
 * between screens. The fields are written in the order id, name, code and read back in that same
 * order.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * A store view the customer can switch to
 */
public class StoreData implements Parcelable {

    public static final Creator<StoreData> CREATOR = new Creator<StoreData>() {
        @Override
        public StoreData createFromParcel(Parcel in) {
            return new StoreData(in);
        }

        @Override
        public StoreData[] newArray(int size) {
            return new StoreData[size];
        }
    };

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("code")
    public String code;

    public StoreData() {
    }

    /**
     * Must stay in step with writeToParcel: readInt first, then two readString calls for name and
     * code.
     */
    protected StoreData(Parcel in) {
        id = in.readInt();
        name = in.readString();
        code = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a missing name or code comes back as null rather than
        // failing.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(code);
    }
}
