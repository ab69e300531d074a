package com.peldania.android.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.maps.MapView;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View references for the ad details screen; each is assigned once in the constructor.
 */
public final class ActivityAddetailsBinding implements ViewBinding {

  public final RecyclerView recyclerView;

  public final ImageView mainImage;

  public final TextView titleText;

  public final LinearLayout priceLayout;

  public final TextView priceText;

  public final TextView locationText;

  public final TextView dateText;

  public final LinearLayout ownerLayout;

  public final ViewPager2 imagePager;

  public final ImageView favoriteImage;

  public final TextView categoryText;

  public final LinearLayout actionLayout;

  public final ImageView shareImage;

  public final TextView descriptionText;

  public final TextView conditionText;

  public final TextView contactText;

  public final TextView reportText;

  /**
   * MapView only draws if its host forwards the lifecycle calls (onCreate, onResume, onPause,
   * onDestroy) to it.
   */
  public final MapView mapView;

  public final ImageView backImage;

  public final LinearLayout callLayout;

  public final LinearLayout chatLayout;

  /**
   * CircleImageView crops the owner photo to a circle.
   */
  public final CircleImageView ownerImage;

  public final TextView ownerNameText;

  public final TextView memberSinceText;

  public final RecyclerView similarList;

  public final TextView similarTitle;

  public final LinearLayout reviewLayout;

  public final LinearLayout tagLayout;

  public final ImageView verifiedImage;

  public final TextView verifiedText;

  public final TabLayout tabLayout;

  public final TextView viewCountText;

  public final TextView likeCountText;

  public final TextView shareCountText;

  public final TextView timeText;

  public final TextView reviewCountText;

  /**
   * The 37 parameters are taken by position. 18 are TextViews, so swapping two of them compiles
   * silently but shows text in the wrong place.
   */
  public ActivityAddetailsBinding(RelativeLayout rootView, RecyclerView recyclerView,
      ImageView mainImage, TextView titleText, LinearLayout priceLayout, TextView priceText,
      TextView locationText, TextView dateText, LinearLayout ownerLayout, ViewPager2 imagePager,
      ImageView favoriteImage, TextView categoryText, LinearLayout actionLayout,
      ImageView shareImage, TextView descriptionText, TextView conditionText,
      TextView contactText, TextView reportText, MapView mapView, ImageView backImage,
      LinearLayout callLayout, LinearLayout chatLayout, CircleImageView ownerImage,
      TextView ownerNameText, TextView memberSinceText, RecyclerView similarList,
      TextView similarTitle, LinearLayout reviewLayout, LinearLayout tagLayout,
      ImageView verifiedImage, TextView verifiedText, TabLayout tabLayout,
      TextView viewCountText, TextView likeCountText, TextView shareCountText, TextView timeText,
      TextView reviewCountText) {
    this.recyclerView = recyclerView;
    this.mainImage = mainImage;
    this.titleText = titleText;
    this.priceLayout = priceLayout;
    this.priceText = priceText;
    this.locationText = locationText;
    this.dateText = dateText;
    this.ownerLayout = ownerLayout;
    this.imagePager = imagePager;
    this.favoriteImage = favoriteImage;
    this.categoryText = categoryText;
    this.actionLayout = actionLayout;
    this.shareImage = shareImage;
    this.descriptionText = descriptionText;
    this.conditionText = conditionText;
    this.contactText = contactText;
    this.reportText = reportText;
    this.mapView = mapView;
    this.backImage = backImage;
    this.callLayout = callLayout;
    this.chatLayout = chatLayout;
    this.ownerImage = ownerImage;
    this.ownerNameText = ownerNameText;
    this.memberSinceText = memberSinceText;
    this.similarList = similarList;
    this.similarTitle = similarTitle;
    this.reviewLayout = reviewLayout;
    this.tagLayout = tagLayout;
    this.verifiedImage = verifiedImage;
    this.verifiedText = verifiedText;
    this.tabLayout = tabLayout;
    this.viewCountText = viewCountText;
    this.likeCountText = likeCountText;
    this.shareCountText = shareCountText;
    this.timeText = timeText;
    this.reviewCountText = reviewCountText;
  }
}
