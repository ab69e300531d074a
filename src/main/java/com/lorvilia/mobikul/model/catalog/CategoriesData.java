/*
 * Gson-mapped category node whose children field holds its own type, so one object can carry a
 * whole subtree. The tree is parcelled recursively: writeTypedList calls each child's
 * writeToParcel, which writes that child's children in turn.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A category of the category tree, with its children
 */
public class CategoriesData implements Parcelable {

    public static final Creator<CategoriesData> CREATOR = new Creator<CategoriesData>() {
        @Override
        public CategoriesData createFromParcel(Parcel in) {
            return new CategoriesData(in);
        }

        @Override
        public CategoriesData[] newArray(int size) {
            return new CategoriesData[size];
        }
    };

    @SerializedName("category_id")
    public int categoryId;
    @SerializedName("name")
    public String name;
    /**
     * When the key is absent, this is null for a leaf, so code walking the tree has to allow
     * either null or an empty list.
     */
    @SerializedName("children")
    public List<CategoriesData> children;

    public CategoriesData() {
    }

    protected CategoriesData(Parcel in) {
        categoryId = in.readInt();
        name = in.readString();
        // createTypedArrayList rebuilds each child through CREATOR, which recurses into this
        // constructor for deeper levels. A null list written by writeTypedList comes back as null.
        children = in.createTypedArrayList(CategoriesData.CREATOR);
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CategoriesData> getChildren() {
        return children;
    }

    public void setChildren(List<CategoriesData> children) {
        this.children = children;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(categoryId);
        dest.writeString(name);
        // The list goes last, matching the constructor, which reads the id and name before the
        // children.
        dest.writeTypedList(children);
    }
}
