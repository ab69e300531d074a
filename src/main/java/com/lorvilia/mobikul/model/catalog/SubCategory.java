/*
 * Represents a node of a category tree parsed by Gson from snake_case JSON keys. Its children list
 * holds further SubCategory nodes to any depth. Parcelling is recursive: writeToParcel writes the
 * scalar fields, then the children through writeTypedList, which calls each child's writeToParcel.
 * The Parcel constructor rebuilds the nodes through CREATOR in the same order. Only categoryId is
 * an int; the parent id, flag, position and level arrive as strings.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubCategory implements Parcelable {

    public static final Creator<SubCategory> CREATOR = new Creator<SubCategory>() {
        @Override
        public SubCategory createFromParcel(Parcel in) {
            return new SubCategory(in);
        }

        @Override
        public SubCategory[] newArray(int size) {
            return new SubCategory[size];
        }
    };
    @SerializedName("category_id")
    public int categoryId;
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
    /**
     * Stays null when the JSON has no children. writeTypedList writes a null list as a marker, and
     * createTypedArrayList turns that marker back into null, so a leaf node stays null rather than
     * becoming an empty list.
     */
    @SerializedName("children")
    public List<SubCategory> children = null;

    /**
     * No-argument constructor, which Gson can use before setting the fields by reflection.
     */
    public SubCategory() {
    }

    public int getCategoryId() {
        return categoryId;
    }

    public List<SubCategory> getChildren() {
        return children;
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

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setChildren(List<SubCategory> children) {
        this.children = children;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(categoryId);
        dest.writeString(parentId);
        dest.writeString(name);
        dest.writeString(isActive);
        dest.writeString(position);
        dest.writeString(level);
        dest.writeTypedList(children);
    }

    /**
     * Reads fields in the same order writeToParcel writes them. The children list is rebuilt
     * recursively through CREATOR, so each child reads its own fields from the same Parcel before
     * the next child starts.
     */
    public SubCategory(Parcel in) {
        categoryId = in.readInt();
        parentId = in.readString();
        name = in.readString();
        isActive = in.readString();
        position = in.readString();
        level = in.readString();
        children = in.createTypedArrayList(SubCategory.CREATOR);
    }
}
