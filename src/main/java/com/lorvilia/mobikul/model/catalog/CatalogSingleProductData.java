/*
 * Carries the data the product page uses for one product, filled by Gson from the annotated JSON
 * keys. This covers prices in raw Double and preformatted String form, descriptions, the gallery,
 * ratings and reviews, option sets (configurable data, bundle options, links, samples, grouped
 * items, custom options), seller and wishlist state, and related and upsell lists. Beyond plain
 * accessors it derives display decisions: hasPrice, hasSpecialPrice, hasMinPrice, isMRPPrice and
 * hasAnyOptions test the raw values. getQty and setQty keep the chosen cart quantity as a clamped
 * string. setQty and setLoading notify observers through BR ids, so views bound to qty and to the
 * loading state follow changes.
 */
package com.lorvilia.mobikul.model.catalog;

import com.lorvilia.mobikul.BR;

import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.product.AdditionalInformationData;
import com.lorvilia.mobikul.model.product.BundleOption;
import com.lorvilia.mobikul.model.product.ConfigurableData;
import com.lorvilia.mobikul.model.product.GroupedData;
import com.lorvilia.mobikul.model.product.ImageGalleryData;
import com.lorvilia.mobikul.model.product.Links;
import com.lorvilia.mobikul.model.product.PriceFormatData;
import com.lorvilia.mobikul.model.product.ProductCustomOption;
import com.lorvilia.mobikul.model.product.ProductRatingData;
import com.lorvilia.mobikul.model.product.ProductReviewData;
import com.lorvilia.mobikul.model.product.RatingFormData;
import com.lorvilia.mobikul.model.product.Samples;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>CatalogSingleProductData</h1>
 * This model class is used to get catalog single product data
 */
@SuppressWarnings({"unused", "CanBeFinal", "WeakerAccess", "SameParameterValue"})
public class CatalogSingleProductData extends BaseModel {

    // Boxed Double, so a missing minPrice or maxPrice stays null. hasMinPrice uses that null to
    // tell an absent price from a zero one.
    @SerializedName("minPrice")
    public Double minPrice;
    @SerializedName("maxPrice")
    public Double maxPrice;
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    // price, specialPrice and finalPrice are the raw numbers that hasPrice, hasSpecialPrice and
    // isMRPPrice compare. The formated* strings below are display text and are never parsed in
    // this class.
    @SerializedName("price")
    public Double price;
    @SerializedName("specialPrice")
    public Double specialPrice;
    @SerializedName("typeId")
    public String typeId;
    @SerializedName("finalPrice")
    public Double finalPrice;
    @SerializedName("shortDescription")
    public String shortDescription;
    @SerializedName("description")
    public String description;
    @SerializedName("rating")
    public float rating;
    @SerializedName("availability")
    public String availability;
    @SerializedName("priceFormat")
    public PriceFormatData priceFormat;
    @SerializedName("formatedPrice")
    public String formatedPrice;
    @SerializedName("formatedSpecialPrice")
    public String formatedSpecialPrice;
    @SerializedName("formatedMinPrice")
    public String formatedMinPrice;
    @SerializedName("formatedMaxPrice")
    public String formatedMaxPrice;
    @SerializedName("formatedFinalPrice")
    public String formatedFinalPrice;
    @SerializedName("tierPrices")
    public List<String> tierPrices = null;
    // Starts as an empty list rather than null, like the other initialised lists here. A product
    // without gallery data can still be iterated when nothing has replaced the list.
    @SerializedName("imageGallery")
    public ArrayList<ImageGalleryData> imageGallery = new ArrayList<>();
    // The JSON key is snake_case, warranty_support, unlike the camelCase keys around it.
    @SerializedName("warranty_support")
    public String warrantySupport;
    @SerializedName("additionalInformation")
    public ArrayList<AdditionalInformationData> additionalInformation = new ArrayList<>();
    @SerializedName("ratingData")
    public ArrayList<ProductRatingData> ratingData = new ArrayList<>();
    @SerializedName("reviewDescription")
    public String reviewDescription;
    // msrpEnabled and msrpDisplayActualPriceType are stored as the raw ints from the JSON. This
    // class attaches no meaning to their values.
    @SerializedName("msrpEnabled")
    public int msrpEnabled;
    // Null when absent. isMRPPrice replaces a null here with 0.0 in place.
    @SerializedName("msrp")
    public Double msrp;
    @SerializedName("formatedMsrp")
    public String formatedMsrp;
    @SerializedName("msrpDisplayActualPriceType")
    public int msrpDisplayActualPriceType;
    @SerializedName("priceView")
    public String priceView;
    @SerializedName("groupedPrice")
    public String groupedPrice;
    @SerializedName("isAvailable")
    public boolean isAvailable;
    @SerializedName("configurableData")
    public ConfigurableData configurableData;
    @SerializedName("thumbNail")
    public String thumbNail;
    // reviewList, groupedData, bundleOptions, customOptions and ratingFormData start as null,
    // unlike the gallery and product lists, so their getters can return null.
    @SerializedName("reviewList")
    public ArrayList<ProductReviewData> reviewList = null;
    // The field is named relatedProductListData, but Gson reads it from the key
    // relatedProductList.
    @SerializedName("relatedProductList")
    public ArrayList<ProductData> relatedProductListData = new ArrayList<>();
    @SerializedName("samples")
    public Samples samples;
    @SerializedName("links")
    public Links links;
    @SerializedName("groupedData")
    public List<GroupedData> groupedData = null;
    @SerializedName("bundleOptions")
    public List<BundleOption> bundleOptions = null;
    @SerializedName("customOptions")
    public List<ProductCustomOption> customOptions = null;
    @SerializedName("ratingFormData")
    public ArrayList<RatingFormData> ratingFormData = null;
    @SerializedName("showPriceDropAlert")
    public boolean showPriceDropAlert;
    @SerializedName("showBackInStockAlert")
    public boolean showBackInStockAlert;
    @SerializedName("isAllowedGuestCheckout")
    public boolean isAllowedGuestCheckout;
    @SerializedName("guestCanReview")
    public boolean guestCanReview;
    @SerializedName("shoptitle")
    public String shoptitle;
    @SerializedName("sellerId")
    public int sellerId;
    @SerializedName("sellerAverageRating")
    public String sellerAverageRating;
    @SerializedName("displaySellerInfo")
    public boolean displaySellerInfo;
    @SerializedName("isInWishlist")
    public boolean isInWishlist;
    @SerializedName("wishlistItemId")
    public int wishlistItemId;
    // Gates hasSpecialPrice: a final price below the regular price counts as special only while
    // this is true.
    @SerializedName("isInRange")
    public boolean isInRange;
    @SerializedName("upsellProductList")
    public ArrayList<ProductData> upsellProductList = new ArrayList<>();
    @SerializedName("shippingPrice")
    public String shippingPrice;
    @SerializedName("productUrl")
    public String productUrl;
    @SerializedName("sellerRating")
    public List<ProductRatingData> sellerRating = new ArrayList<>();
    @SerializedName("dominantColor")
    public String dominantColor;
    @SerializedName("isFreeshipping")
    public String isFreeshipping = "";
    @SerializedName("arType")
    public String arType;
    // Read from the key arUrl into a field named arModelUrl.
    @SerializedName("arUrl")
    public String arModelUrl;
    // Without an annotation Gson fills it only from a key named qty. It is normally set through
    // setQty and read through getQty, which supplies a default while it is null.
    public String qty;
    // Starts true, so a freshly built object reports loading until setLoading(false) is called.
    public boolean loading = true;
    // getQty returns this as the default quantity while qty is null. A value of 0 falls back to 1
    // instead.
    @SerializedName("minAddToCartQty")
    public int minAddToCartQty;


    public ArrayList<AdditionalInformationData> getAdditionalInformation() {
        return additionalInformation;
    }

    public String getArModelUrl() {
        return arModelUrl;
    }

    public String getArType() {
        return arType;
    }

    public String getAvailability() {
        return availability;
    }

    public void setAvailability(String availability) {
        this.availability = availability;
    }

    public List<BundleOption> getBundleOptions() {
        return bundleOptions;
    }

    public void setBundleOptions(List<BundleOption> bundleOptions) {
        this.bundleOptions = bundleOptions;
    }

    public ConfigurableData getConfigurableData() {
        return configurableData;
    }

    public void setConfigurableData(ConfigurableData configurableData) {
        this.configurableData = configurableData;
    }

    public List<ProductCustomOption> getCustomOptions() {
        return customOptions;
    }

    public void setCustomOptions(List<ProductCustomOption> customOptions) {
        this.customOptions = customOptions;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDominantColor() {
        return dominantColor;
    }

    public Double getFinalPrice() {
        return finalPrice;
    }

    public String getFormatedFinalPrice() {
        return formatedFinalPrice;
    }

    public void setFormatedFinalPrice(String formatedFinalPrice) {
        this.formatedFinalPrice = formatedFinalPrice;
    }

    public String getFormatedMinPrice() {
        return formatedMinPrice;
    }

    public void setFormatedMinPrice(String formatedMinPrice) {
        this.formatedMinPrice = formatedMinPrice;
    }

    public String getFormatedMsrp() {
        return formatedMsrp;
    }

    public void setFormatedMsrp(String formatedMsrp) {
        this.formatedMsrp = formatedMsrp;
    }

    public String getFormatedSpecialPrice() {
        return formatedSpecialPrice;
    }

    public void setFormatedSpecialPrice(String formatedSpecialPrice) {
        this.formatedSpecialPrice = formatedSpecialPrice;
    }

    public String getGroupedPrice() {
        return groupedPrice;
    }

    public void setGroupedPrice(String groupedPrice) {
        this.groupedPrice = groupedPrice;
    }

    public List<GroupedData> getGroupedData() {
        return groupedData;
    }

    public void setGroupedData(List<GroupedData> groupedData) {
        this.groupedData = groupedData;
    }

    public boolean getGuestCanReview() {
        return guestCanReview;
    }

    public int getId() {
        return id;
    }

    public ArrayList<ImageGalleryData> getImageGallery() {
        return imageGallery;
    }

    public boolean getIsAvailable() {
        return isAvailable;
    }

    public String getIsFreeshipping() {
        return isFreeshipping;
    }

    public boolean getIsInRange() {
        return isInRange;
    }

    public boolean getIsInWishlist() {
        return isInWishlist;
    }

    public Links getLinks() {
        return links;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    public String getName() {
        return name;
    }

    public Double getPrice() {
        return price;
    }

    public PriceFormatData getPriceFormat() {
        return priceFormat;
    }

    public String getPriceView() {
        return priceView;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public String getQty() {
        // Without a chosen quantity, fall back to the minimum cart quantity or 1
        if (qty == null) {
            // For example, minAddToCartQty 0 returns "1" and minAddToCartQty 5 returns "5". Once
            // setQty has stored a value, that value is returned instead.
            if (minAddToCartQty == 0) {
                return "1";
            } else {
                return String.valueOf(minAddToCartQty);
            }
        }
        return qty;
    }

    public float getRating() {
        return rating;
    }

    public ArrayList<ProductRatingData> getRatingData() {
        return ratingData;
    }

    public ArrayList<RatingFormData> getRatingFormData() {
        return ratingFormData;
    }

    public ArrayList<ProductData> getRelatedProductListData() {
        return relatedProductListData;
    }

    public String getReviewDescription() {
        return reviewDescription;
    }

    public ArrayList<ProductReviewData> getReviewList() {
        return reviewList;
    }

    public Samples getSamples() {
        return samples;
    }

    public String getSellerAverageRating() {
        return sellerAverageRating;
    }

    public int getSellerId() {
        return sellerId;
    }

    public List<ProductRatingData> getSellerRating() {
        return sellerRating;
    }

    public String getShippingPrice() {
        return shippingPrice;
    }

    public String getShoptitle() {
        return shoptitle;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public Double getSpecialPrice() {
        return specialPrice;
    }

    public String getThumbNail() {
        return thumbNail;
    }

    public List<String> getTierPrices() {
        return tierPrices;
    }

    public String getTypeId() {
        return typeId;
    }

    public ArrayList<ProductData> getUpsellProductListData() {
        return upsellProductList;
    }

    public String getWarrantySupport() {
        return warrantySupport;
    }

    public int getWishlistItemId() {
        return wishlistItemId;
    }

    // True when any one of five option sources has content. Bundle options and grouped items must
    // be non-empty lists. Configurable attributes, link data and sample data only need to be
    // non-null, so an empty attribute list still counts. Each part null-checks its container
    // first, so a product with none of them returns false.
    public boolean hasAnyOptions() {
        return (getConfigurableData() != null && getConfigurableData().getAttributes() != null) ||
                (getBundleOptions() != null && getBundleOptions().size() != 0) ||
                (getLinks() != null && getLinks().getLinkData() != null) ||
                (getSamples() != null && getSamples().getLinkSampleData() != null) ||
                (getGroupedData() != null && getGroupedData().size() != 0);
    }

    // Calls equals on typeId against "grouped", so typeId must be set before this runs.
    public boolean hasGroupedPrice() {
        return typeId.equals("grouped");
    }

    // Tests presence only: a minPrice of 0.0 still returns true.
    public boolean hasMinPrice() {
        return minPrice != null;
    }

    // Null and zero both mean no price. A finalPrice of 0.0 returns false and 19.99 returns true.
    public boolean hasPrice() {
        return finalPrice != null && finalPrice != 0;
    }

    // All four conditions must hold. Price 100 and finalPrice 80 with isInRange true give true.
    // The same prices with isInRange false, or a finalPrice equal to price, give false. Either
    // price being null returns false before any comparison.
    public boolean hasSpecialPrice() {
        return finalPrice != null && price != null && finalPrice < price && isInRange;
    }

    public boolean isAllowedGuestCheckout() {
        return isAllowedGuestCheckout;
    }

    public boolean isDisplaySellerInfo() {
        return displaySellerInfo;
    }

    public boolean isLoading() {
        return loading;
    }

    // Stores the value before notifying under BR.loading, so observers that read isLoading on the
    // notice get the new state.
    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(BR.loading);
    }

    // Reads msrp and may also write it: a null msrp is stored as 0.0 before the comparison, so
    // after the first call getMsrp no longer returns null.
    public boolean isMRPPrice() {
        if (msrp == null) {
            msrp = 0.0;
        }
        // For example, msrp 120 with finalPrice 100 gives true. With msrp missing (now 0.0) and
        // finalPrice 100, msrp > finalPrice fails and the result is false.
        return finalPrice != null && finalPrice != msrp && msrp > finalPrice;
    }

    public boolean isShowBackInStockAlert() {
        return showBackInStockAlert;
    }

    // The setters carry an Is prefix, while the matching getters are isShowBackInStockAlert and
    // isShowPriceDropAlert.
    public void setIsShowBackInStockAlert(boolean showBackInStockAlert) {
        this.showBackInStockAlert = showBackInStockAlert;
    }

    public boolean isShowPriceDropAlert() {
        return showPriceDropAlert;
    }

    public void setIsShowPriceDropAlert(boolean showPriceDropAlert) {
        this.showPriceDropAlert = showPriceDropAlert;
    }

    public void setAdditionalInformation(ArrayList<AdditionalInformationData> additionalInformation) {
        this.additionalInformation = additionalInformation;
    }

    public void setFinalPrice(Double finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setFormatedMaxPrice(String formatedMaxPrice) {
        this.formatedMaxPrice = formatedMaxPrice;
    }

    public void setFormatedPrice(String formatedPrice) {
        this.formatedPrice = formatedPrice;
    }

    public void setGuestCanReview(boolean guestCanReview) {
        this.guestCanReview = guestCanReview;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageGallery(ArrayList<ImageGalleryData> imageGallery) {
        this.imageGallery = imageGallery;
    }

    public void setIsAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public void setIsFreeshipping(String isFreeshipping) {
        this.isFreeshipping = isFreeshipping;
    }

    public void setIsInRange(boolean isInRange) {
        this.isInRange = isInRange;
    }

    public void setIsInWishlist(boolean isInWishlist) {
        this.isInWishlist = isInWishlist;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    public String getFormatedMaxPrice() {
        return formatedMaxPrice;
    }

    public String getFormatedPrice() {
        return formatedPrice;
    }

    public Double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(Double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public Double getMsrp() {
        return msrp;
    }

    public void setMsrp(Double msrp) {
        this.msrp = msrp;
    }

    public int getMsrpDisplayActualPriceType() {
        return msrpDisplayActualPriceType;
    }

    public void setMsrpDisplayActualPriceType(int msrpDisplayActualPriceType) {
        this.msrpDisplayActualPriceType = msrpDisplayActualPriceType;
    }

    public int getMsrpEnabled() {
        return msrpEnabled;
    }

    public void setMsrpEnabled(int msrpEnabled) {
        this.msrpEnabled = msrpEnabled;
    }

    public void setMinPrice(Double minPrice) {
        this.minPrice = minPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setPriceFormat(PriceFormatData priceFormat) {
        this.priceFormat = priceFormat;
    }

    public void setPriceView(String priceView) {
        this.priceView = priceView;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public void setQty(String qty) {
        // Quantity is kept between 1 and 99999
        if (qty.isEmpty()) {
            this.qty = "1";
            return;
        } else {
            // Integer.parseInt throws NumberFormatException before any field changes, both for
            // non-digit text such as "abc" and for values beyond the int range such as
            // "9999999999".
            int qtyInt = Integer.parseInt(qty);
            // Traces: "0" or "-4" store "1", "150000" stores "99999", and "12" stores "12".
            // In-range input is kept as the original text, so "007" stays "007" rather than
            // becoming "7".
            if (qtyInt < 1) {
                this.qty = "1";
            } else if (qtyInt > 99999) {
                this.qty = String.valueOf(99999);
            } else {
                this.qty = qty;
            }
        }
        // Sent after every parsed input, including clamped ones, so observers see the stored text
        // rather than the argument.
        notifyPropertyChanged(BR.qty);
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setRatingData(ArrayList<ProductRatingData> ratingData) {
        this.ratingData = ratingData;
    }

    public void setRatingFormData(ArrayList<RatingFormData> ratingFormData) {
        this.ratingFormData = ratingFormData;
    }

    public void setRelatedProductListData(ArrayList<ProductData> relatedProductListData) {
        this.relatedProductListData = relatedProductListData;
    }

    public void setReviewList(ArrayList<ProductReviewData> reviewList) {
        this.reviewList = reviewList;
    }

    public void setSamples(Samples samples) {
        this.samples = samples;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public void setShippingPrice(String shippingPrice) {
        this.shippingPrice = shippingPrice;
    }

    public void setShoptitle(String shoptitle) {
        this.shoptitle = shoptitle;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setSpecialPrice(Double specialPrice) {
        this.specialPrice = specialPrice;
    }

    public void setThumbNail(String thumbNail) {
        this.thumbNail = thumbNail;
    }

    public void setTierPrices(List<String> tierPrices) {
        this.tierPrices = tierPrices;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    // Stores into upsellProductList. The getter and setter names add Data to the field's name,
    // while the JSON key matches the field.
    public void setUpsellProductListData(ArrayList<ProductData> upsellProductList) {
        this.upsellProductList = upsellProductList;
    }

    public void setWarrantySupport(String warrantySupport) {
        this.warrantySupport = warrantySupport;
    }

    public void setWishlistItemId(int wishlistItemId) {
        this.wishlistItemId = wishlistItemId;
    }
}
