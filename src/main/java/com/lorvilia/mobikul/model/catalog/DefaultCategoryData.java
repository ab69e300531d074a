/*
 * Describes a top-level category with its position, level and active flag, read from JSON by Gson
 * and passed between Android components as a Parcelable. Its children are CategoriesData objects,
 * written and read through that type's own CREATOR, so nested entries travel inside the same
 * Parcel. The six string fields and then the child list must be read in the same order they are
 * written.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DefaultCategoryData implements Parcelable {

    /**
     * Kept as a string here, unlike the integer categoryId used by ChildNewSubCategory and
     * FeaturedCategory.
     */
    @SerializedName("category_id")
    public String categoryId;

    @SerializedName("parent_id")
    public String parentId;

    @SerializedName("name")
    public String name;

    @SerializedName("is_active")
    public String isActive;

    @SerializedName("position")
    public String position;

    @SerializedName("level")
    public String level;

    @SerializedName("children")
    public List<CategoriesData> children = null;

    public static final Parcelable.Creator<DefaultCategoryData> CREATOR = new Parcelable.Creator<DefaultCategoryData>() {


        public DefaultCategoryData createFromParcel(Parcel source) {
            return new DefaultCategoryData(source);
        }

        public DefaultCategoryData[] newArray(int size) {
            return new DefaultCategoryData[size];
        }

    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.categoryId);
        dest.writeString(this.parentId);
        dest.writeString(this.name);
        dest.writeString(this.isActive);
        dest.writeString(this.position);
        dest.writeString(this.level);
        // writeTypedList writes a count of -1 for a null list, and createTypedArrayList turns that
        // back into null, so a missing child list stays null rather than becoming empty.
        dest.writeTypedList(this.children);
    }

    public DefaultCategoryData(Parcel in) {
        this.categoryId = in.readString();
        this.parentId = in.readString();
        this.name = in.readString();
        this.isActive = in.readString();
        this.position = in.readString();
        this.level = in.readString();
        this.children = in.createTypedArrayList(CategoriesData.CREATOR);
    }

    /**
     * Exposes the children field under a different name; setCategoriesData replaces that same
     * field.
     */
    public List<CategoriesData> getCategoriesData() {
        return children;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPosition() {
        return position;
    }

    public void setCategoriesData(List<CategoriesData> categoriesData) {
        this.children = categoriesData;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPosition(String position) {
        this.position = position;
    }

}
