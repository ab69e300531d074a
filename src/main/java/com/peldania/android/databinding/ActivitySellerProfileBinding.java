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

  public final RelativeLayout rootView;
  public final ImageView imageView;
  public final TextView textView;
  public final TextView textView2;
  public final LinearLayout linearLayout;
  public final TextView textView3;
  public final LinearLayout linearLayout2;
  public final CircleImageView circleImageView;
  public final ImageView imageView2;
  public final TextView textView4;
  public final TextView textView5;
  public final RelativeLayout relativeLayout;
  public final RecyclerView recyclerView;
  public final ImageView imageView3;
  public final TextView imgverified;
  public final TextView followBtn;
  public final ImageView share;
  public final LinearLayout followerLayout;
  public final LinearLayout followingLayout;
  public final RecyclerView sellerRecycle;
  public final ProgressBar progressDialog;
  public final TextView followingCount;
  public final TextView followerCount;
  public final ImageView imageSeller;
  public final TextView nameSeller;
  public final TextView productcount;
  public final ImageView back;
  public final ImageView likebtn;
  public final LinearLayout rootLayout;

  public ActivitySellerProfileBinding(RelativeLayout rootView, ImageView imageView, TextView textView, TextView textView2, LinearLayout linearLayout, TextView textView3, LinearLayout linearLayout2, CircleImageView circleImageView, ImageView imageView2, TextView textView4, TextView textView5, RelativeLayout relativeLayout, RecyclerView recyclerView, ImageView imageView3, ProgressBar progressDialog, TextView productcount, ImageView likebtn, LinearLayout rootLayout) {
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
    this.imgverified = textView;
    this.followBtn = textView2;
    this.share = imageView;
    this.followerLayout = linearLayout;
    this.followingLayout = linearLayout2;
    this.sellerRecycle = recyclerView;
    this.progressDialog = progressDialog;
    this.followingCount = textView3;
    this.followerCount = textView4;
    this.imageSeller = imageView2;
    this.nameSeller = textView5;
    this.productcount = productcount;
    this.back = imageView3;
    this.likebtn = likebtn;
    this.rootLayout = rootLayout;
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
      id = R.id.share;
      ImageView shareLookup = ViewBindings.findChildViewById(rootView, id);
      if (shareLookup == null) {
        break missingId;
      }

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

      id = R.id.followerLayout;
      LinearLayout followerLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (followerLayoutLookup == null) {
        break missingId;
      }

      id = R.id.followingCount;
      TextView followingCountLookup = ViewBindings.findChildViewById(rootView, id);
      if (followingCountLookup == null) {
        break missingId;
      }

      id = R.id.followingLayout;
      LinearLayout followingLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (followingLayoutLookup == null) {
        break missingId;
      }

      id = R.id.circleImageView;
      CircleImageView circleImageViewLookup = ViewBindings.findChildViewById(rootView, id);
      if (circleImageViewLookup == null) {
        break missingId;
      }

      id = R.id.imageSeller;
      ImageView imageSellerLookup = ViewBindings.findChildViewById(rootView, id);
      if (imageSellerLookup == null) {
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

      id = R.id.relativeLayout;
      RelativeLayout relativeLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutLookup == null) {
        break missingId;
      }

      id = R.id.sellerRecycle;
      RecyclerView sellerRecycleLookup = ViewBindings.findChildViewById(rootView, id);
      if (sellerRecycleLookup == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView backLookup = ViewBindings.findChildViewById(rootView, id);
      if (backLookup == null) {
        break missingId;
      }

      id = R.id.progressDialog;
      ProgressBar progressDialogLookup = ViewBindings.findChildViewById(rootView, id);
      if (progressDialogLookup == null) {
        break missingId;
      }

      id = R.id.productcount;
      TextView productcountLookup = ViewBindings.findChildViewById(rootView, id);
      if (productcountLookup == null) {
        break missingId;
      }

      id = R.id.likebtn;
      ImageView likebtnLookup = ViewBindings.findChildViewById(rootView, id);
      if (likebtnLookup == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (rootLayoutLookup == null) {
        break missingId;
      }

      return new ActivitySellerProfileBinding((RelativeLayout) rootView, shareLookup, imgverifiedLookup, followBtnLookup, followerLayoutLookup, followingCountLookup, followingLayoutLookup, circleImageViewLookup, imageSellerLookup, followerCountLookup, nameSellerLookup, relativeLayoutLookup, sellerRecycleLookup, backLookup, progressDialogLookup, productcountLookup, likebtnLookup, rootLayoutLookup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
