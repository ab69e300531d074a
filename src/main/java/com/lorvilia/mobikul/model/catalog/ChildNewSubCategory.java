/*
 * Represents one node of a category tree as parsed by Gson, where each node may hold a list of
 * child nodes of the same type, so a subtree can nest to any depth. It is passed around through
 * Java serialization rather than Parcel, so serializing a node also writes its whole nested
 * children graph.
 */
package com.lorvilia.mobikul.model.catalog;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChildNewSubCategory implements Serializable {

    /**
     * The only numeric field; parentId is kept as a string, so comparing a child's parentId with a
     * parent's categoryId needs a conversion.
     */
    @SerializedName("category_id")
    public int categoryId;
    @SerializedName("name")
    public String name;
    @SerializedName("is_active")
    public String isActive;
    @SerializedName("position")
    public String position;
    @SerializedName("level")
    public String level;
    @SerializedName("parent_id")
    public String parentId;
    /**
     * Stays null when no children are set, so recursive walks must check for null as well as for
     * an empty list.
     */
    @SerializedName("children")
    public List<ChildNewSubCategory> children = null;

    public int getCategoryId() {
        return categoryId;
    }

    public List<ChildNewSubCategory> getChildren() {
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

    public void setChildren(List<ChildNewSubCategory> children) {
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
}
