/*
 * Carries the data behind one home page load: banners, featured categories, product lists,
 * categories, store, currency, price format, customer profile and banner titles. Gson fills each
 * field from the JSON key in its @SerializedName. The Parcel constructor and writeToParcel move
 * every field through an Android Parcel in one fixed order, starting with the success, message and
 * cartCount fields from BaseModel. CREATOR sends unparcelling to that constructor. Most getters
 * return fields as stored, four boolean helpers turn banner strings into show flags, and two
 * display flags come from ApiConstants rather than from the response.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.product.PriceFormatData;

import java.util.ArrayList;
import java.util.List;

public class HomePageResponseData extends BaseModel implements Parcelable {
    /**
     * bannerImages and featuredCategories start as empty lists, while every other list field
     * starts null, so code that reads a list it did not fill has to allow for null.
     */
    @SerializedName("bannerImages")
    public List<BannerImage> bannerImages = new ArrayList<>();

    @SerializedName("featuredCategories")
    public List<FeaturedCategory> featuredCategories = new ArrayList<>();

    /**
     * The Java name differs from the JSON key "featuredProducts". Gson matches on the annotation
     * string, so renaming the field is harmless but changing the string breaks parsing.
     */
    @SerializedName("featuredProducts")
    public ArrayList<ProductData> featuredProductDatas = null;

    @SerializedName("newProducts")
    public ArrayList<ProductData> newProducts = null;

    @SerializedName("giftcardProducts")
    public ArrayList<GiftcardProducts> giftcardProducts = null;

    @SerializedName("hotDeals")
    public ArrayList<ProductData> hotDeals = null;

    @SerializedName("categories")
    public DefaultCategoryData categories;

    @SerializedName("categoryImages")
    public List<CategoriesImageData> categoryImages = null;

    @SerializedName("storeId")
    public int storeId;

    @SerializedName("versionCode")
    public int versionCode;

    @SerializedName("themeCode")
    public String themeCode;

    @SerializedName("cmsData")
    public List<CMSPageData> cmsData = null;

    @SerializedName("storeData")
    public List<StoreData> storeData = null;

    @SerializedName("allowedCurrencies")
    public List<String> allowedCurrencies = null;

    @SerializedName("productId")
    public int productId;

    @SerializedName("productName")
    public String productName;

    @SerializedName("categoryId")
    public int categoryId;

    @SerializedName("categoryName")
    public String categoryName;

    @SerializedName("otherError")
    public String otherError;

    @SerializedName("minQueryLength")
    public int minQueryLength;

    @SerializedName("isMobileLoginEnable")
    public boolean isMobileLoginEnable;

    /**
     * The JSON key "update_app" is kept as an int, and its getter and setter pass that int through
     * unchanged.
     */
    @SerializedName("update_app")
    public int isUpdateApp;

    @SerializedName("defaultCurrency")
    public String defaultCurrency;

    @SerializedName("showSwatchOnCollection")
    public boolean showSwatchOnCollection;

    @SerializedName("priceFormat")
    public PriceFormatData priceFormat;

    @SerializedName("customerName")
    public String customerName;

    @SerializedName("customerEmail")
    public String customerEmail;

    @SerializedName("customerBannerImage")
    public String customerBannerImage;

    @SerializedName("bannerDominantColor")
    public String bannerDominantColor;

    @SerializedName("customerProfileImage")
    public String customerProfileImage;

    @SerializedName("profileDominantColor")
    public String profileDominantColor;

    @SerializedName("featuredProductsBanner")
    public String featuredProductsBanner;

    @SerializedName("newProductsBanner")
    public String newProductsBanner;

    @SerializedName("dealProductsBanner")
    public String dealProductsBanner;

    @SerializedName("forthProductsBanner")
    public String forthProductsBanner;

    @SerializedName("firstProductsBannerTitle")
    public String firstProductsBannerTitle;

    @SerializedName("secondProductsBannerTitle")
    public String secondProductsBannerTitle;

    @SerializedName("thirdProductsBannerTitle")
    public String thirdProductsBannerTitle;

    @SerializedName("forthProductsBannerTitle")
    public String forthProductsBannerTitle;

    /**
     * Parcel has no field names, so each read here must match the write at the same position in
     * writeToParcel. A single extra, missing or reordered read shifts every later value. For
     * example, a new string added after categoryName must be written and read at that same spot in
     * both methods.
     */
    public HomePageResponseData(Parcel in) {
        // Booleans travel as one byte, 1 for true and 0 for false, and any nonzero byte reads back
        // as true.
        success = in.readByte() != 0;
        message = in.readString();
        cartCount = in.readInt();
        otherError = in.readString();
        // readParcelable needs the nested class's loader to build the object, and a null written
        // by writeParcelable reads back as null.
        categories = in.readParcelable(DefaultCategoryData.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given null. After
        // unparcelling, even bannerImages and featuredCategories can therefore be null despite
        // their empty-list initialisers.
        bannerImages = in.createTypedArrayList(BannerImage.CREATOR);
        featuredCategories = in.createTypedArrayList(FeaturedCategory.CREATOR);
        featuredProductDatas = in.createTypedArrayList(ProductData.CREATOR);
        newProducts = in.createTypedArrayList(ProductData.CREATOR);
        giftcardProducts = in.createTypedArrayList(GiftcardProducts.CREATOR);
        hotDeals = in.createTypedArrayList(ProductData.CREATOR);
        categoryImages = in.createTypedArrayList(CategoriesImageData.CREATOR);
        storeId = in.readInt();
        versionCode = in.readInt();
        themeCode = in.readString();
        cmsData = in.createTypedArrayList(CMSPageData.CREATOR);
        storeData = in.createTypedArrayList(StoreData.CREATOR);
        // String is not Parcelable, so this list uses the writeStringList and
        // createStringArrayList pair instead of the typed-list calls.
        allowedCurrencies = in.createStringArrayList();
        productId = in.readInt();
        productName = in.readString();
        categoryId = in.readInt();
        categoryName = in.readString();
        this.minQueryLength = in.readInt();
        this.isMobileLoginEnable = in.readByte() != 0;
        this.isUpdateApp = in.readInt();
        this.defaultCurrency = in.readString();
        this.showSwatchOnCollection = in.readByte() != 0;
        this.priceFormat = in.readParcelable(PriceFormatData.class.getClassLoader());
        this.customerName = in.readString();
        this.customerEmail = in.readString();
        this.customerBannerImage = in.readString();
        this.bannerDominantColor = in.readString();
        this.customerProfileImage = in.readString();
        this.profileDominantColor = in.readString();
        this.featuredProductsBanner = in.readString();
        this.newProductsBanner = in.readString();
        this.dealProductsBanner = in.readString();
        this.forthProductsBanner = in.readString();
        this.firstProductsBannerTitle = in.readString();
        this.secondProductsBannerTitle = in.readString();
        this.thirdProductsBannerTitle = in.readString();
        this.forthProductsBannerTitle = in.readString();
    }

    /**
     * Both display flags come from ApiConstants, not from the server response, so they are not
     * parcelled and stay the same for every instance.
     */
    public boolean canDisplayCurrency() {
        return ApiConstants.CAN_DISPLAY_CURRENCY;
    }

    public boolean canDisplayStores() {
        return ApiConstants.CAN_DISPLAY_STORES;
    }

    /**
     * Getters hand out the field references themselves, so changing a returned list changes this
     * object too.
     */
    public List<String> getAllowedCurrencies() {
        return allowedCurrencies;
    }

    public String getBannerDominantColor() {
        return bannerDominantColor;
    }

    public List<BannerImage> getBannerImages() {
        return bannerImages;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public List<CategoriesImageData> getCategoryImages() {
        return categoryImages;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<CMSPageData> getCmsData() {
        return cmsData;
    }

    public String getCustomerBannerImage() {
        return customerBannerImage;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerProfileImage() {
        return customerProfileImage;
    }


    public String getDealProductsBanner() {
        return dealProductsBanner;
    }

    /**
     * The banner counts as shown unless its value is exactly the empty string. equalsIgnoreCase on
     * "" matches only "", and it gives false for null, so null also yields true. For example, ""
     * gives false, while "a.png" and null both give true.
     */
    public boolean getDealProductsShowBanner() {
        return !"".equalsIgnoreCase(getDealProductsBanner());
    }

    /**
     * This getter exposes the categories field, and no getter uses the name categories.
     */
    public DefaultCategoryData getDefaultCategory() {
        return categories;
    }

    public String getDefaultCurrency() {
        return defaultCurrency;
    }

    public List<FeaturedCategory> getFeaturedCategories() {
        return featuredCategories;
    }

    public ArrayList<ProductData> getFeaturedProductDatas() {
        return featuredProductDatas;
    }

    public String getFeaturedProductsBanner() {
        return featuredProductsBanner;
    }


    /**
     * Uses the same empty-string test as getDealProductsShowBanner, applied to
     * featuredProductsBanner.
     */
    public boolean getFeaturedShowProductsBanner() {
        return !"".equalsIgnoreCase(getFeaturedProductsBanner());
    }

    public String getFirstProductsBannerTitle() {
        return firstProductsBannerTitle;
    }

    public String getForthProductsBanner() {
        return forthProductsBanner;
    }

    public String getForthProductsBannerTitle() {
        return forthProductsBannerTitle;
    }


    /**
     * Uses the same empty-string test, applied to forthProductsBanner.
     */
    public boolean getForthProductsShowBanner() {
        return !"".equalsIgnoreCase(getForthProductsBanner());
    }

    public ArrayList<ProductData> getHotDeals() {
        return hotDeals;
    }

    public int getIsUpdateApp() {
        return isUpdateApp;
    }

    public int getMinQueryLength() {
        return minQueryLength;
    }

    public ArrayList<ProductData> getNewProducts() {
        return newProducts;
    }

    public String getNewProductsBanner() {
        return newProductsBanner;
    }

    /**
     * Uses the same empty-string test, applied to newProductsBanner.
     */
    public boolean getNewProductsShowBanner() {
        return !"".equalsIgnoreCase(getNewProductsBanner());
    }

    public String getOtherError() {
        return otherError;
    }

    public PriceFormatData getPriceFormat() {
        return priceFormat;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProfileDominantColor() {
        return profileDominantColor;
    }

    public String getSecondProductsBannerTitle() {
        return secondProductsBannerTitle;
    }

    public List<StoreData> getStoreData() {
        return storeData;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getThemeCode() {
        return themeCode;
    }

    public String getThirdProductsBannerTitle() {
        return thirdProductsBannerTitle;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public ArrayList<GiftcardProducts> getgiftcardProducts() {
        return giftcardProducts;
    }


    public boolean isMobileLoginEnable() {
        return isMobileLoginEnable;
    }

    public boolean isShowSwatchOnCollection() {
        return showSwatchOnCollection;
    }

    /**
     * Setters exist for only part of the fields; the rest are set only by Gson or by the Parcel
     * constructor.
     */
    public void setAllowedCurrencies(List<String> allowedCurrencies) {
        this.allowedCurrencies = allowedCurrencies;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDefaultCurrency(String defaultCurrency) {
        this.defaultCurrency = defaultCurrency;
    }

    public void setIsUpdateApp(int isUpdateApp) {
        this.isUpdateApp = isUpdateApp;
    }

    public void setMinQueryLength(int minQueryLength) {
        this.minQueryLength = minQueryLength;
    }

    public void setMobileLoginEnable(boolean mobileLoginEnable) {
        isMobileLoginEnable = mobileLoginEnable;
    }

    public void setOtherError(String otherError) {
        this.otherError = otherError;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setShowSwatchOnCollection(boolean showSwatchOnCollection) {
        this.showSwatchOnCollection = showSwatchOnCollection;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The BaseModel fields go first, matching the first three reads in the Parcel constructor.
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeString(message);
        dest.writeInt(cartCount);
        dest.writeString(otherError);
        dest.writeParcelable(categories, flags);
        // writeTypedList accepts null and records it, so the matching createTypedArrayList returns
        // null rather than an empty list.
        dest.writeTypedList(bannerImages);
        dest.writeTypedList(featuredCategories);
        dest.writeTypedList(featuredProductDatas);
        dest.writeTypedList(newProducts);
        dest.writeTypedList(giftcardProducts);
        dest.writeTypedList(hotDeals);
        dest.writeTypedList(categoryImages);
        dest.writeInt(storeId);
        dest.writeInt(versionCode);
        dest.writeString(themeCode);
        dest.writeTypedList(cmsData);
        dest.writeTypedList(storeData);
        // This is the write side of the createStringArrayList read in the constructor, at the same
        // position.
        dest.writeStringList(allowedCurrencies);
        dest.writeInt(productId);
        dest.writeString(productName);
        dest.writeInt(categoryId);
        dest.writeString(categoryName);

        dest.writeInt(minQueryLength);
        dest.writeByte(this.isMobileLoginEnable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isUpdateApp);
        dest.writeString(this.defaultCurrency);
        dest.writeByte(this.showSwatchOnCollection ? (byte) 1 : (byte) 0);
        // Passing flags through lets the nested Parcelable see the same write flags as this
        // object.
        dest.writeParcelable(this.priceFormat, flags);
        dest.writeString(this.customerName);
        dest.writeString(this.customerEmail);
        dest.writeString(this.customerBannerImage);
        dest.writeString(this.bannerDominantColor);
        dest.writeString(this.customerProfileImage);
        dest.writeString(this.profileDominantColor);
        dest.writeString(this.featuredProductsBanner);
        dest.writeString(this.newProductsBanner);
        dest.writeString(this.dealProductsBanner);
        dest.writeString(this.forthProductsBanner);
        dest.writeString(this.firstProductsBannerTitle);
        dest.writeString(this.secondProductsBannerTitle);
        dest.writeString(this.thirdProductsBannerTitle);
        dest.writeString(this.forthProductsBannerTitle);
    }

    @Override
    public int describeContents() {
        // Zero declares that none of the written values carry file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static final field by the name CREATOR to unparcel the class,
     * so it must keep that name and modifiers.
     */
    public static final Creator<HomePageResponseData> CREATOR = new Creator<HomePageResponseData>() {
        @Override
        public HomePageResponseData createFromParcel(Parcel in) {
            return new HomePageResponseData(in);
        }

        @Override
        public HomePageResponseData[] newArray(int size) {
            // newArray only allocates an array of the requested size filled with nulls, for
            // Parcel's array readers.
            return new HomePageResponseData[size];
        }
    };
}
