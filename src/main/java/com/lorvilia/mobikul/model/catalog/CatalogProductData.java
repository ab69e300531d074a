/*
 * Holds one page of a catalog listing as Gson builds it from the response JSON: the products, sort
 * and layered filter options, criteria strings, sub-categories, a banner image with its colour,
 * and a total count. It also keeps view state (showBanner, requestType, lazyLoading) that has no
 * JSON annotation. The setters for lazyLoading and showBanner report their change through
 * notifyPropertyChanged with generated BR ids, so observers of this model see the new value. The
 * other setters only store the value.
 */
package com.lorvilia.mobikul.model.catalog;

import com.lorvilia.mobikul.BR;

import com.lorvilia.mobikul.model.BaseModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>CatalogProductData</h1>
 * This model class is used to get catalog product collection
 */
@SuppressWarnings({"unused", "CanBeFinal", "WeakerAccess"})
public class CatalogProductData extends BaseModel {

    // Gson accepts either productCollection or productList as the key. The list stays null when
    // neither key is present, so callers must check it before iterating.
    @SerializedName(value = "productCollection", alternate = "productList")
    public ArrayList<ProductData> mProductDatas = null;
    @SerializedName("sortingData")
    public List<SortingData> sortingData = null;
    @SerializedName("layeredData")
    public List<LayeredData> layeredData = null;
    @SerializedName("bannerImage")
    public String bannerImage;
    @SerializedName("dominantColor")
    public String dominantColor;
    // Both spellings, criteriaData and critariaData, are read into this one list. Like the other
    // lists here, it starts as null.
    @SerializedName(value = "criteriaData", alternate = "critariaData")
    public List<String> criteriaData = null;
    @SerializedName("categoryList")
    public ArrayList<CategoryList> categoryList = null;
    @SerializedName("totalCount")
    public int totalCount;
    // Without an annotation Gson reads it only from a key spelled showBanner. Otherwise it stays
    // false until setShowBanner runs.
    public boolean showBanner;
    @SerializedName("showSwatchOnCollection")
    public boolean showSwatchOnCollection;
    // Starts at 0 and changes only through setRequestType. Nothing in this class reads it.
    public int requestType = 0;
    public boolean lazyLoading;

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public ArrayList<ProductData> getCatalogProductCollection() {
        return mProductDatas;
    }

    public void setCatalogProductCollection(ArrayList<ProductData> mProductDatas) {
        this.mProductDatas = mProductDatas;
    }

    public List<LayeredData> getLayeredData() {
        return layeredData;
    }

    public ArrayList<CategoryList> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(ArrayList<CategoryList> categoryList) {
        this.categoryList = categoryList;
    }

    public List<SortingData> getSortingData() {
        return sortingData;
    }

    public List<String> getCriteriaData() {
        return criteriaData;
    }

    public void setCriteriaData(List<String> criteriaData) {
        this.criteriaData = criteriaData;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public String getDominantColor() {
        return dominantColor;
    }

    public boolean isLazyLoading() {
        return lazyLoading;
    }

    // Stores the value before notifying, so an observer that reads isLazyLoading on the notice
    // sees the new value.
    public void setLazyLoading(boolean lazyLoading) {
        this.lazyLoading = lazyLoading;
        notifyPropertyChanged(BR.lazyLoading);
    }

    public boolean isShowBanner() {
        return showBanner;
    }

    public void setShowBanner(boolean showBanner) {
        this.showBanner = showBanner;
        notifyPropertyChanged(BR.showBanner);
    }

    public boolean isShowSwatchOnCollection() {
        return showSwatchOnCollection;
    }

    // Unlike setShowBanner and setLazyLoading, this sends no change notice.
    public void setShowSwatchOnCollection(boolean showSwatchOnCollection) {
        this.showSwatchOnCollection = showSwatchOnCollection;
    }
}
