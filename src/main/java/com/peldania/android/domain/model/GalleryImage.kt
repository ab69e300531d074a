/*
 * Lets GalleryImage name FeaturesListingGalleryImage; both are the same type.
 */
package com.peldania.android.domain.model

typealias GalleryImage = FeaturesListingGalleryImage
