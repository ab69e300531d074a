/*
 * Holds one configurable product attribute, filled by Gson from the JSON keys named in the
 * annotations, and carries it across Android parcels. The Parcel constructor and writeToParcel
 * must handle the fields in the same order: id, swatchType, the flag, code, label, options,
 * position. If that order changes on one side only, later fields are read from the wrong bytes.
 */
package com.lorvilia.mobikul.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OptionAttributes implements Parcelable {

    @SerializedName("code")
    public String code;
    @SerializedName("id")
    public String id;
    @SerializedName("label")
    public String label;
    @SerializedName("options")
    public List<AttributeOption> options = null;
    @SerializedName("position")
    public String position;
    @SerializedName("swatchType")
    public String swatchType;
    @SerializedName("updateProductPreviewImage")
    public boolean updateProductPreviewImage;

    public OptionAttributes(Parcel in) {
        id = in.readString();
        swatchType = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, so any nonzero byte reads
        // back as true.
        updateProductPreviewImage = in.readByte() != 0;
        code = in.readString();
        label = in.readString();
        // Each element is rebuilt by the option type's own creator, so that type's writer must
        // match what writeTypedList writes.
        options = in.createTypedArrayList(AttributeOption.CREATOR);
        position = in.readString();
    }

    /**
     * The platform uses this to rebuild instances and arrays from a parcel, and newArray only
     * allocates, leaving every slot null.
     */
    public static final Creator<OptionAttributes> CREATOR = new Creator<OptionAttributes>() {
        @Override
        public OptionAttributes createFromParcel(Parcel in) {
            return new OptionAttributes(in);
        }

        @Override
        public OptionAttributes[] newArray(int size) {
            return new OptionAttributes[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public List<AttributeOption> getOptions() {
        return options;
    }

    public String getPosition() {
        return position;
    }

    public String getSwatchType() {
        return swatchType;
    }

    public boolean getUpdateProductPreviewImage() {
        return updateProductPreviewImage;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOptions(List<AttributeOption> options) {
        this.options = options;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setSwatchType(String swatchType) {
        this.swatchType = swatchType;
    }

    public void setUpdateProductPreviewImage(boolean updateProductPreviewImage) {
        this.updateProductPreviewImage = updateProductPreviewImage;
    }

    @Override
    public int describeContents() {
        // Zero says that none of the parceled fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(swatchType);
        parcel.writeByte((byte) (updateProductPreviewImage ? 1 : 0));
        parcel.writeString(code);
        parcel.writeString(label);
        parcel.writeTypedList(options);
        parcel.writeString(position);
    }

}
