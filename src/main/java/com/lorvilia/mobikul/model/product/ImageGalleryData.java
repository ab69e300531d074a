/*
 * Holds one gallery image as two image strings, small and large, plus a dominantColor string, all
 * read by Gson and returned unchanged.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.SerializedName;

/**
 * An image of a product's gallery
 */
public class ImageGalleryData {

    @SerializedName("smallImage")
    public String smallImage;
    @SerializedName("largeImage")
    public String largeImage;
    /**
     * Null when the JSON leaves it out, so any code that parses it must handle null.
     */
    @SerializedName("dominantColor")
    public String dominantColor;

    public String getSmallImage() {
        return smallImage;
    }

    public void setSmallImage(String smallImage) {
        this.smallImage = smallImage;
    }

    public String getLargeImage() {
        return largeImage;
    }

    public void setLargeImage(String largeImage) {
        this.largeImage = largeImage;
    }

    public String getDominantColor() {
        return dominantColor;
    }

    public void setDominantColor(String dominantColor) {
        this.dominantColor = dominantColor;
    }
}
