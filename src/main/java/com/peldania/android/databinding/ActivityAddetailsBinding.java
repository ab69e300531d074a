/*
 * Collects the views of the activity_addetails layout into typed fields after checking, one id at
 * a time, that each required view exists. Static inflate builds the layout and hands its root to
 * bind. bind looks up every id below the root in a fixed order, stops at the first one not found
 * and throws with that id's resource name. Otherwise it passes all found views to the private
 * constructor. Several fields are second names for one view, so a caller may reach the title, for
 * example, through titleText or tvTitle. No state is kept besides these final references.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.gms.maps.MapView;
import com.google.android.material.tabs.TabLayout;
import de.hdodenhof.circleimageview.CircleImageView;

import com.peldania.android.R;

/**
 * Instances come only from bind, since the constructor is private. Every looked-up view field of a
 * returned binding is non-null, because bind checks each lookup first.
 */
public final class ActivityAddetailsBinding implements ViewBinding {

  /**
   * The inflated root, returned by getRoot. It is the only private field; every view field below
   * is public.
   */
  @NonNull
  private final LinearLayout rootView;
  /**
   * Holds the view found under R.id.recyclerView. relatedRecyclerview, similarList and adsFeatures
   * are separate lists found under their own ids.
   */
  public final RecyclerView recyclerView;
  public final ImageView mainImage;
  public final TextView titleText;
  public final LinearLayout priceLayout;
  public final TextView priceText;
  public final TextView locationText;
  public final TextView dateText;
  public final LinearLayout ownerLayout;
  /**
   * The same ViewPager2 as imageViewPager, found under R.id.imageViewPager.
   */
  public final ViewPager2 imagePager;
  /**
   * favoriteImage, shareImage and backImage are ImageViews distinct from likebtn, share and back,
   * which are found later under their own ids.
   */
  public final ImageView favoriteImage;
  public final TextView categoryText;
  public final LinearLayout actionLayout;
  public final ImageView shareImage;
  public final TextView descriptionText;
  public final TextView conditionText;
  public final TextView contactText;
  public final TextView reportText;
  /**
   * A Google Maps MapView. It shows a map only after its host forwards lifecycle calls such as
   * onCreate and onResume to it, which this binding does not do.
   */
  public final MapView mapView;
  public final ImageView backImage;
  public final LinearLayout callLayout;
  public final LinearLayout chatLayout;
  /**
   * Typed as CircleImageView, so the view at R.id.ownerImage must be of that class or the
   * assignment in bind throws ClassCastException.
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
  /**
   * The same TabLayout object as tablayout; both come from the lookup of R.id.tablayout.
   */
  public final TabLayout tabLayout;
  public final TextView viewCountText;
  public final TextView likeCountText;
  public final TextView shareCountText;
  public final TextView timeText;
  public final TextView reviewCountText;
  public final ImageView likebtn;
  public final RecyclerView relatedRecyclerview;
  public final ImageView share;
  public final ImageView menu;
  public final TextView soldOut;
  public final ImageView back;
  public final TextView report;
  public final LinearLayout sellerLayout;
  public final TextView createboost;
  public final TextView isFeaturedTxt;
  public final TextView makeOffer;
  /**
   * tvTitle, description, ownerName and location repeat titleText, descriptionText, ownerNameText
   * and locationText. Each pair holds the view found under R.id.tv_title, R.id.description,
   * R.id.ownerName or R.id.location respectively.
   */
  public final TextView tvTitle;
  public final TextView description;
  public final TextView ownerName;
  public final TextView tvEmail;
  public final TextView view;
  public final TextView likecount;
  public final LinearLayout mobileLayout;
  public final LinearLayout messageLayout;
  public final TextView location;
  /**
   * location2 is looked up separately under R.id.location2 and is a different view from location.
   */
  public final TextView location2;
  public final TextView postdate;
  public final TextView tvAmount;
  public final TextView imgverified;
  public final RecyclerView adsFeatures;
  public final TextView tvStatus;
  public final LinearLayout reportLayout;
  public final LinearLayout likeViewLayout;
  public final LinearLayout editSoldLayout;
  public final LinearLayout boostLayout;
  public final TextView boostDesc;
  /**
   * imageViewPager and tablayout repeat imagePager and tabLayout, so the pager and its tab strip
   * can be reached under either spelling.
   */
  public final ViewPager2 imageViewPager;
  public final TabLayout tablayout;
  public final TextView edit;

  /**
   * Parameter order must match the argument order of the return statement in bind, because views
   * are passed by position and many share a type. Swapping two TextView parameters would still
   * compile but put views in the wrong fields.
   */
  private ActivityAddetailsBinding(LinearLayout rootView, RecyclerView recyclerView, ImageView mainImage, TextView titleText, LinearLayout priceLayout, TextView priceText, TextView locationText, TextView dateText, LinearLayout ownerLayout, ViewPager2 imagePager, ImageView favoriteImage, TextView categoryText, LinearLayout actionLayout, ImageView shareImage, TextView descriptionText, TextView conditionText, TextView contactText, TextView reportText, MapView mapView, ImageView backImage, LinearLayout callLayout, LinearLayout chatLayout, CircleImageView ownerImage, TextView ownerNameText, TextView memberSinceText, RecyclerView similarList, TextView similarTitle, LinearLayout reviewLayout, LinearLayout tagLayout, ImageView verifiedImage, TextView verifiedText, TabLayout tabLayout, TextView viewCountText, TextView likeCountText, TextView shareCountText, TextView timeText, TextView reviewCountText, ImageView likebtn, RecyclerView relatedRecyclerview, ImageView share, ImageView menu, TextView soldOut, ImageView back, TextView report, LinearLayout sellerLayout, TextView createboost, TextView isFeaturedTxt, TextView makeOffer, TextView tvEmail, TextView view, TextView likecount, LinearLayout mobileLayout, LinearLayout messageLayout, TextView location2, TextView postdate, TextView tvAmount, TextView imgverified, RecyclerView adsFeatures, TextView tvStatus, LinearLayout reportLayout, LinearLayout likeViewLayout, LinearLayout editSoldLayout, LinearLayout boostLayout, TextView boostDesc, TextView edit) {
    this.rootView = rootView;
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
    this.likebtn = likebtn;
    this.relatedRecyclerview = relatedRecyclerview;
    this.share = share;
    this.menu = menu;
    this.soldOut = soldOut;
    this.back = back;
    this.report = report;
    this.sellerLayout = sellerLayout;
    this.createboost = createboost;
    this.isFeaturedTxt = isFeaturedTxt;
    this.makeOffer = makeOffer;
    // From here the alias fields are filled from the same parameters as their primary names, so
    // they need no extra lookup.
    this.tvTitle = titleText;
    this.description = descriptionText;
    this.ownerName = ownerNameText;
    this.tvEmail = tvEmail;
    this.view = view;
    this.likecount = likecount;
    this.mobileLayout = mobileLayout;
    this.messageLayout = messageLayout;
    this.location = locationText;
    this.location2 = location2;
    this.postdate = postdate;
    this.tvAmount = tvAmount;
    this.imgverified = imgverified;
    this.adsFeatures = adsFeatures;
    this.tvStatus = tvStatus;
    this.reportLayout = reportLayout;
    this.likeViewLayout = likeViewLayout;
    this.editSoldLayout = editSoldLayout;
    this.boostLayout = boostLayout;
    this.boostDesc = boostDesc;
    this.imageViewPager = imagePager;
    this.tablayout = tabLayout;
    this.edit = edit;
  }

  /**
   * Returns the LinearLayout that bind cast from the given root view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached; the caller must set it as content or add
   * it.
   */
  public static ActivityAddetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  public static ActivityAddetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself. With true,
    // LayoutInflater would return the parent instead and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_addetails, parent, false);
    // Adding the root only after inflation keeps the parent-derived layout params from the inflate
    // call and still places the view in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast with a NullPointerException naming the first missing id instead of returning a
   * partial binding.
   */
  @NonNull
  public static ActivityAddetailsBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried, so after a break it names the view that was not found.
    int id;
    // Any break out of this labeled block skips the return and lands on the throw below. Reaching
    // the return means every lookup succeeded.
    missingId: {
      // Lookups run top to bottom. For example, if R.id.mapView is absent, the lookups from
      // R.id.recyclerView to R.id.reportText have already succeeded, id equals R.id.mapView, and
      // no later id is checked.
      id = R.id.recyclerView;
      RecyclerView recyclerViewLookup = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLookup == null) {
        break missingId;
      }

      id = R.id.mainImage;
      ImageView mainImageLookup = ViewBindings.findChildViewById(rootView, id);
      if (mainImageLookup == null) {
        break missingId;
      }

      // The layout id is tv_title while the fields are titleText and tvTitle. The ids tv_email,
      // mobile_layout and ads_features further down use the same underscore spelling, so search
      // the layout by id string, not by field name.
      id = R.id.tv_title;
      TextView tvTitleLookup = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLookup == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (priceLayoutLookup == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceTextLookup = ViewBindings.findChildViewById(rootView, id);
      if (priceTextLookup == null) {
        break missingId;
      }

      // R.id.location feeds both locationText and location; the separate R.id.location2 lookup
      // comes later.
      id = R.id.location;
      TextView locationLookup = ViewBindings.findChildViewById(rootView, id);
      if (locationLookup == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateTextLookup = ViewBindings.findChildViewById(rootView, id);
      if (dateTextLookup == null) {
        break missingId;
      }

      id = R.id.ownerLayout;
      LinearLayout ownerLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (ownerLayoutLookup == null) {
        break missingId;
      }

      // Assigning to a ViewPager2 local adds a type check. A view of another class at this id
      // throws ClassCastException here rather than the missing-view error.
      id = R.id.imageViewPager;
      ViewPager2 imageViewPagerLookup = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPagerLookup == null) {
        break missingId;
      }

      id = R.id.favoriteImage;
      ImageView favoriteImageLookup = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImageLookup == null) {
        break missingId;
      }

      id = R.id.categoryText;
      TextView categoryTextLookup = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextLookup == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      LinearLayout actionLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (actionLayoutLookup == null) {
        break missingId;
      }

      id = R.id.shareImage;
      ImageView shareImageLookup = ViewBindings.findChildViewById(rootView, id);
      if (shareImageLookup == null) {
        break missingId;
      }

      // R.id.description supplies both descriptionText and description.
      id = R.id.description;
      TextView descriptionLookup = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLookup == null) {
        break missingId;
      }

      id = R.id.conditionText;
      TextView conditionTextLookup = ViewBindings.findChildViewById(rootView, id);
      if (conditionTextLookup == null) {
        break missingId;
      }

      id = R.id.contactText;
      TextView contactTextLookup = ViewBindings.findChildViewById(rootView, id);
      if (contactTextLookup == null) {
        break missingId;
      }

      id = R.id.reportText;
      TextView reportTextLookup = ViewBindings.findChildViewById(rootView, id);
      if (reportTextLookup == null) {
        break missingId;
      }

      // Finding the MapView does not start it; drawing the map waits on the host's lifecycle
      // forwarding.
      id = R.id.mapView;
      MapView mapViewLookup = ViewBindings.findChildViewById(rootView, id);
      if (mapViewLookup == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageView backImageLookup = ViewBindings.findChildViewById(rootView, id);
      if (backImageLookup == null) {
        break missingId;
      }

      id = R.id.callLayout;
      LinearLayout callLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (callLayoutLookup == null) {
        break missingId;
      }

      id = R.id.chatLayout;
      LinearLayout chatLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (chatLayoutLookup == null) {
        break missingId;
      }

      id = R.id.ownerImage;
      CircleImageView ownerImageLookup = ViewBindings.findChildViewById(rootView, id);
      if (ownerImageLookup == null) {
        break missingId;
      }

      // R.id.ownerName supplies both ownerNameText and ownerName; memberSinceText follows as a
      // separate view.
      id = R.id.ownerName;
      TextView ownerNameLookup = ViewBindings.findChildViewById(rootView, id);
      if (ownerNameLookup == null) {
        break missingId;
      }

      id = R.id.memberSinceText;
      TextView memberSinceTextLookup = ViewBindings.findChildViewById(rootView, id);
      if (memberSinceTextLookup == null) {
        break missingId;
      }

      id = R.id.similarList;
      RecyclerView similarListLookup = ViewBindings.findChildViewById(rootView, id);
      if (similarListLookup == null) {
        break missingId;
      }

      id = R.id.similarTitle;
      TextView similarTitleLookup = ViewBindings.findChildViewById(rootView, id);
      if (similarTitleLookup == null) {
        break missingId;
      }

      id = R.id.reviewLayout;
      LinearLayout reviewLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayoutLookup == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      LinearLayout tagLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (tagLayoutLookup == null) {
        break missingId;
      }

      id = R.id.verifiedImage;
      ImageView verifiedImageLookup = ViewBindings.findChildViewById(rootView, id);
      if (verifiedImageLookup == null) {
        break missingId;
      }

      id = R.id.verifiedText;
      TextView verifiedTextLookup = ViewBindings.findChildViewById(rootView, id);
      if (verifiedTextLookup == null) {
        break missingId;
      }

      // Spelled tablayout in lower case; the result becomes both tabLayout and tablayout.
      id = R.id.tablayout;
      TabLayout tablayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutLookup == null) {
        break missingId;
      }

      id = R.id.viewCountText;
      TextView viewCountTextLookup = ViewBindings.findChildViewById(rootView, id);
      if (viewCountTextLookup == null) {
        break missingId;
      }

      id = R.id.likeCountText;
      TextView likeCountTextLookup = ViewBindings.findChildViewById(rootView, id);
      if (likeCountTextLookup == null) {
        break missingId;
      }

      id = R.id.shareCountText;
      TextView shareCountTextLookup = ViewBindings.findChildViewById(rootView, id);
      if (shareCountTextLookup == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeTextLookup = ViewBindings.findChildViewById(rootView, id);
      if (timeTextLookup == null) {
        break missingId;
      }

      id = R.id.reviewCountText;
      TextView reviewCountTextLookup = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountTextLookup == null) {
        break missingId;
      }

      // The lookups from here to R.id.edit follow the same rule: an absent view at any of them
      // aborts the whole bind.
      id = R.id.likebtn;
      ImageView likebtnLookup = ViewBindings.findChildViewById(rootView, id);
      if (likebtnLookup == null) {
        break missingId;
      }

      id = R.id.relatedRecyclerview;
      RecyclerView relatedRecyclerviewLookup = ViewBindings.findChildViewById(rootView, id);
      if (relatedRecyclerviewLookup == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView shareLookup = ViewBindings.findChildViewById(rootView, id);
      if (shareLookup == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menuLookup = ViewBindings.findChildViewById(rootView, id);
      if (menuLookup == null) {
        break missingId;
      }

      id = R.id.soldOut;
      TextView soldOutLookup = ViewBindings.findChildViewById(rootView, id);
      if (soldOutLookup == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView backLookup = ViewBindings.findChildViewById(rootView, id);
      if (backLookup == null) {
        break missingId;
      }

      id = R.id.report;
      TextView reportLookup = ViewBindings.findChildViewById(rootView, id);
      if (reportLookup == null) {
        break missingId;
      }

      id = R.id.sellerLayout;
      LinearLayout sellerLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (sellerLayoutLookup == null) {
        break missingId;
      }

      id = R.id.createboost;
      TextView createboostLookup = ViewBindings.findChildViewById(rootView, id);
      if (createboostLookup == null) {
        break missingId;
      }

      id = R.id.isFeaturedTxt;
      TextView isFeaturedTxtLookup = ViewBindings.findChildViewById(rootView, id);
      if (isFeaturedTxtLookup == null) {
        break missingId;
      }

      id = R.id.makeOffer;
      TextView makeOfferLookup = ViewBindings.findChildViewById(rootView, id);
      if (makeOfferLookup == null) {
        break missingId;
      }

      // tv_email maps to the tvEmail field, which has no alias.
      id = R.id.tv_email;
      TextView tvEmailLookup = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLookup == null) {
        break missingId;
      }

      id = R.id.view;
      TextView viewLookup = ViewBindings.findChildViewById(rootView, id);
      if (viewLookup == null) {
        break missingId;
      }

      id = R.id.likecount;
      TextView likecountLookup = ViewBindings.findChildViewById(rootView, id);
      if (likecountLookup == null) {
        break missingId;
      }

      // mobile_layout maps to mobileLayout. A layout that renames this id makes bind throw at this
      // point.
      id = R.id.mobile_layout;
      LinearLayout mobileLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (mobileLayoutLookup == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      LinearLayout messageLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (messageLayoutLookup == null) {
        break missingId;
      }

      id = R.id.location2;
      TextView location2Lookup = ViewBindings.findChildViewById(rootView, id);
      if (location2Lookup == null) {
        break missingId;
      }

      id = R.id.postdate;
      TextView postdateLookup = ViewBindings.findChildViewById(rootView, id);
      if (postdateLookup == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmountLookup = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLookup == null) {
        break missingId;
      }

      // imgverified is looked up as a TextView; the local type drives the cast, so the layout must
      // hold a TextView at this id.
      id = R.id.imgverified;
      TextView imgverifiedLookup = ViewBindings.findChildViewById(rootView, id);
      if (imgverifiedLookup == null) {
        break missingId;
      }

      // ads_features maps to the adsFeatures RecyclerView.
      id = R.id.ads_features;
      RecyclerView adsFeaturesLookup = ViewBindings.findChildViewById(rootView, id);
      if (adsFeaturesLookup == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatusLookup = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLookup == null) {
        break missingId;
      }

      id = R.id.reportLayout;
      LinearLayout reportLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (reportLayoutLookup == null) {
        break missingId;
      }

      id = R.id.likeViewLayout;
      LinearLayout likeViewLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (likeViewLayoutLookup == null) {
        break missingId;
      }

      id = R.id.editSoldLayout;
      LinearLayout editSoldLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (editSoldLayoutLookup == null) {
        break missingId;
      }

      id = R.id.boostLayout;
      LinearLayout boostLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (boostLayoutLookup == null) {
        break missingId;
      }

      id = R.id.boostDesc;
      TextView boostDescLookup = ViewBindings.findChildViewById(rootView, id);
      if (boostDescLookup == null) {
        break missingId;
      }

      // R.id.edit is the last check; passing it means every required view was found.
      id = R.id.edit;
      TextView editLookup = ViewBindings.findChildViewById(rootView, id);
      if (editLookup == null) {
        break missingId;
      }

      // Arguments match the constructor's parameters position by position, with lookups renamed:
      // tvTitleLookup goes to titleText, locationLookup to locationText, imageViewPagerLookup to
      // imagePager, descriptionLookup to descriptionText, ownerNameLookup to ownerNameText and
      // tablayoutLookup to tabLayout.
      return new ActivityAddetailsBinding((LinearLayout) rootView, recyclerViewLookup, mainImageLookup, tvTitleLookup, priceLayoutLookup, priceTextLookup, locationLookup, dateTextLookup, ownerLayoutLookup, imageViewPagerLookup, favoriteImageLookup, categoryTextLookup, actionLayoutLookup, shareImageLookup, descriptionLookup, conditionTextLookup, contactTextLookup, reportTextLookup, mapViewLookup, backImageLookup, callLayoutLookup, chatLayoutLookup, ownerImageLookup, ownerNameLookup, memberSinceTextLookup, similarListLookup, similarTitleLookup, reviewLayoutLookup, tagLayoutLookup, verifiedImageLookup, verifiedTextLookup, tablayoutLookup, viewCountTextLookup, likeCountTextLookup, shareCountTextLookup, timeTextLookup, reviewCountTextLookup, likebtnLookup, relatedRecyclerviewLookup, shareLookup, menuLookup, soldOutLookup, backLookup, reportLookup, sellerLayoutLookup, createboostLookup, isFeaturedTxtLookup, makeOfferLookup, tvEmailLookup, viewLookup, likecountLookup, mobileLayoutLookup, messageLayoutLookup, location2Lookup, postdateLookup, tvAmountLookup, imgverifiedLookup, adsFeaturesLookup, tvStatusLookup, reportLayoutLookup, likeViewLayoutLookup, editSoldLayoutLookup, boostLayoutLookup, boostDescLookup, editLookup);
    }
    // getResourceName gives the full package:id/entry name, for example one ending in id/tv_title
    // when the title view is absent, so the failing layout id is readable in the crash.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a binding with holes. A layout
    // variant lacking any of these ids crashes here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
