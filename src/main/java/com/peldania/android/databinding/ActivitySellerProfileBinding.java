/*
 * Holds the seller profile layout: a RelativeLayout root with twenty-six required children. These
 * include a CircleImageView for the seller image, a RecyclerView, a ProgressBar, follower and
 * following counts, and follow and share controls. inflate creates the layout unattached, adds it
 * to the parent on request and calls bind. bind looks every ID up in a fixed order and throws a
 * NullPointerException naming the first one missing. The constructor stores two of the views under
 * a second name and the rest under one.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.hdodenhof.circleimageview.CircleImageView;

import com.peldania.android.R;

public final class ActivitySellerProfileBinding implements ViewBinding {

  /**
   * Public and returned by getRoot. rootLayout below is a different, LinearLayout child.
   */
  public final RelativeLayout rootView;
  public final ImageView imageView;
  public final TextView textView;
  public final TextView textView2;
  public final LinearLayout linearLayout;
  public final TextView textView3;
  public final LinearLayout linearLayout2;
  /**
   * circleImageView and imageSeller are the same CircleImageView, found under R.id.imageSeller.
   */
  public final CircleImageView circleImageView;
  public final ImageView imageView2;
  public final TextView textView4;
  public final TextView textView5;
  public final RelativeLayout relativeLayout;
  /**
   * recyclerView and sellerRecycle are the same list, found under R.id.sellerRecycle.
   */
  public final RecyclerView recyclerView;
  public final ImageView imageView3;
  /**
   * Typed TextView, as is followBtn. bind assigns the views under those IDs to TextView, so any
   * view there that is not a TextView fails with ClassCastException.
   */
  public final TextView imgverified;
  public final TextView followBtn;
  public final ImageView share;
  public final LinearLayout followerLayout;
  public final LinearLayout followingLayout;
  public final RecyclerView sellerRecycle;
  /**
   * A ProgressBar found under R.id.progressDialog. Nothing in this class sets its visibility.
   */
  public final ProgressBar progressDialog;
  public final TextView followingCount;
  public final TextView followerCount;
  public final TextView nameSeller;
  public final TextView productcount;
  public final ImageView back;
  public final ImageView likebtn;
  /**
   * A LinearLayout child under R.id.rootLayout, separate from rootView and not returned by
   * getRoot.
   */
  public final LinearLayout rootLayout;
  public final CircleImageView imageSeller;

  /**
   * Public, with 27 parameters: the root, then the 26 children in the order that bind looks them
   * up. For example, the CircleImageView is the seventh child and the list is the twelfth, so a
   * new child must be added to both lists at the same position.
   */
  public ActivitySellerProfileBinding(RelativeLayout rootView, ImageView imageView, TextView textView, TextView textView2, LinearLayout linearLayout, TextView textView3, LinearLayout linearLayout2, CircleImageView circleImageView, ImageView imageView2, TextView textView4, TextView textView5, RelativeLayout relativeLayout, RecyclerView recyclerView, ImageView imageView3, TextView imgverified, TextView followBtn, ImageView share, LinearLayout followerLayout, LinearLayout followingLayout, ProgressBar progressDialog, TextView followingCount, TextView followerCount, TextView nameSeller, TextView productcount, ImageView back, ImageView likebtn, LinearLayout rootLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.textView2 = textView2;
    this.linearLayout = linearLayout;
    this.textView3 = textView3;
    this.linearLayout2 = linearLayout2;
    this.circleImageView = circleImageView;
    this.imageView2 = imageView2;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.relativeLayout = relativeLayout;
    this.recyclerView = recyclerView;
    this.imageView3 = imageView3;
    this.imgverified = imgverified;
    this.followBtn = followBtn;
    this.share = share;
    this.followerLayout = followerLayout;
    this.followingLayout = followingLayout;
    // sellerRecycle reuses the recyclerView argument, so both final fields refer to the same list
    // for the binding's whole life.
    this.sellerRecycle = recyclerView;
    this.progressDialog = progressDialog;
    this.followingCount = followingCount;
    this.followerCount = followerCount;
    this.nameSeller = nameSeller;
    this.productcount = productcount;
    this.back = back;
    this.likebtn = likebtn;
    this.rootLayout = rootLayout;
    // imageSeller likewise reuses the circleImageView argument, so both names refer to one view.
    this.imageSeller = circleImageView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivitySellerProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySellerProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_seller_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellerProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Twenty-six lookups, each required. The first null leaves the block with id still holding
      // that lookup's ID, so if both imageView and back are missing, the error names imageView.
      id = R.id.imageView;
      ImageView imageViewLookup = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLookup == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textViewLookup = ViewBindings.findChildViewById(rootView, id);
      if (textViewLookup == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2Lookup = ViewBindings.findChildViewById(rootView, id);
      if (textView2Lookup == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLookup == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3Lookup = ViewBindings.findChildViewById(rootView, id);
      if (textView3Lookup == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2Lookup = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2Lookup == null) {
        break missingId;
      }

      // The view under R.id.imageSeller is read as a CircleImageView from the circleimageview
      // library. Another view type there throws ClassCastException at this assignment.
      id = R.id.imageSeller;
      CircleImageView imageSellerLookup = ViewBindings.findChildViewById(rootView, id);
      if (imageSellerLookup == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2Lookup = ViewBindings.findChildViewById(rootView, id);
      if (imageView2Lookup == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4Lookup = ViewBindings.findChildViewById(rootView, id);
      if (textView4Lookup == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5Lookup = ViewBindings.findChildViewById(rootView, id);
      if (textView5Lookup == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutLookup == null) {
        break missingId;
      }

      // Found under R.id.sellerRecycle and passed in the recyclerView parameter's position.
      id = R.id.sellerRecycle;
      RecyclerView sellerRecycleLookup = ViewBindings.findChildViewById(rootView, id);
      if (sellerRecycleLookup == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3Lookup = ViewBindings.findChildViewById(rootView, id);
      if (imageView3Lookup == null) {
        break missingId;
      }

      // imgverified is read as a TextView, not an ImageView.
      id = R.id.imgverified;
      TextView imgverifiedLookup = ViewBindings.findChildViewById(rootView, id);
      if (imgverifiedLookup == null) {
        break missingId;
      }

      id = R.id.followBtn;
      TextView followBtnLookup = ViewBindings.findChildViewById(rootView, id);
      if (followBtnLookup == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView shareLookup = ViewBindings.findChildViewById(rootView, id);
      if (shareLookup == null) {
        break missingId;
      }

      // followerLayout and followingLayout are separate IDs, and each is required on its own.
      id = R.id.followerLayout;
      LinearLayout followerLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (followerLayoutLookup == null) {
        break missingId;
      }

      id = R.id.followingLayout;
      LinearLayout followingLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (followingLayoutLookup == null) {
        break missingId;
      }

      // The ProgressBar is required like every other child, so a layout without it cannot be
      // bound.
      id = R.id.progressDialog;
      ProgressBar progressDialogLookup = ViewBindings.findChildViewById(rootView, id);
      if (progressDialogLookup == null) {
        break missingId;
      }

      // followingCount and followerCount are separate TextViews, checked in that order.
      id = R.id.followingCount;
      TextView followingCountLookup = ViewBindings.findChildViewById(rootView, id);
      if (followingCountLookup == null) {
        break missingId;
      }

      id = R.id.followerCount;
      TextView followerCountLookup = ViewBindings.findChildViewById(rootView, id);
      if (followerCountLookup == null) {
        break missingId;
      }

      id = R.id.nameSeller;
      TextView nameSellerLookup = ViewBindings.findChildViewById(rootView, id);
      if (nameSellerLookup == null) {
        break missingId;
      }

      id = R.id.productcount;
      TextView productcountLookup = ViewBindings.findChildViewById(rootView, id);
      if (productcountLookup == null) {
        break missingId;
      }

      // back is looked up near the end, so a missing back is reported only if every earlier ID was
      // found.
      id = R.id.back;
      ImageView backLookup = ViewBindings.findChildViewById(rootView, id);
      if (backLookup == null) {
        break missingId;
      }

      id = R.id.likebtn;
      ImageView likebtnLookup = ViewBindings.findChildViewById(rootView, id);
      if (likebtnLookup == null) {
        break missingId;
      }

      // The last lookup. Once it succeeds, all 26 children exist and construction cannot fail on a
      // missing view.
      id = R.id.rootLayout;
      LinearLayout rootLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (rootLayoutLookup == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so a different root type throws
      // ClassCastException instead of the missing-ID error.
      return new ActivitySellerProfileBinding((RelativeLayout) rootView, imageViewLookup, textViewLookup, textView2Lookup, linearLayoutLookup, textView3Lookup, linearLayout2Lookup, imageSellerLookup, imageView2Lookup, textView4Lookup, textView5Lookup, relativeLayoutLookup, sellerRecycleLookup, imageView3Lookup, imgverifiedLookup, followBtnLookup, shareLookup, followerLayoutLookup, followingLayoutLookup, progressDialogLookup, followingCountLookup, followerCountLookup, nameSellerLookup, productcountLookup, backLookup, likebtnLookup, rootLayoutLookup);
    }
    // Reached only through break, with id holding the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
