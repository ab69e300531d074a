/*
 * Abstract data-binding holder for the fragment_profile screen. It exposes 26 views: the profile
 * image, name, email and login texts, status texts, a theme switch, and the rows and cards of the
 * settings list. Creation goes through ViewDataBinding for R.layout.fragment_profile, using
 * DataBindingUtil's default component when the caller gives none. A subclass supplies the views
 * through the long constructor.
 */
package com.peldania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.peldania.android.R;

public abstract class FragmentProfileBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    public final LinearLayout blogsLayout;
    public final LinearLayout boostAdLayout;
    public final LinearLayout contactUsLayout;
    public final CardView cvAbout;
    public final CardView cvDelete;
    public final CardView cvLogout;
    /**
     * The cv prefix does not fix the type: cvPrivacy and cvRefund are LinearLayouts, while
     * cvAbout, cvDelete, cvLogout and cvTerms are CardViews.
     */
    public final LinearLayout cvPrivacy;
    public final LinearLayout cvRefund;
    public final CardView cvTerms;
    public final LinearLayout faqLayout;
    public final LinearLayout favoriteLayout;
    public final LinearLayout languageLayout;
    public final LinearLayout linearProfileStatus;
    public final LinearLayout linearVerified;
    public final LinearLayout notificationLayout;
    public final TextView proStatus;
    public final TextView proStatusReject;
    public final CircleImageView profileImage;
    public final LinearLayout rateUs;
    public final LinearLayout shareApp;
    public final LinearLayout subscriptionLayout;
    public final SwitchCompat themeSwitch;
    public final LinearLayout transactionLayout;
    public final TextView txtEmail;
    public final TextView txtLogin;
    public final TextView txtProfileName;
    /**
     * The 26 view arguments map by position, in the order the fields are declared. The numbered
     * parameter names, linearLayout to linearLayout15 and textView to textView5, only count types,
     * so arguments must be matched by position; for example, the third TextView argument becomes
     * txtEmail and the fifth becomes txtProfileName.
     */
    public FragmentProfileBinding(Object object, View view, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, CardView cardView, CardView cardView2, CardView cardView3, LinearLayout linearLayout4, LinearLayout linearLayout5, CardView cardView4, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout linearLayout10, LinearLayout linearLayout11, TextView textView, TextView textView2, CircleImageView circleImageView, LinearLayout linearLayout12, LinearLayout linearLayout13, LinearLayout linearLayout14, SwitchCompat switchCompat, LinearLayout linearLayout15, TextView textView3, TextView textView4, TextView textView5) {
        super(object, view, 0);
        this.blogsLayout = linearLayout;
        this.boostAdLayout = linearLayout2;
        this.contactUsLayout = linearLayout3;
        this.cvAbout = cardView;
        this.cvDelete = cardView2;
        this.cvLogout = cardView3;
        this.cvPrivacy = linearLayout4;
        this.cvRefund = linearLayout5;
        this.cvTerms = cardView4;
        this.faqLayout = linearLayout6;
        this.favoriteLayout = linearLayout7;
        this.languageLayout = linearLayout8;
        this.linearProfileStatus = linearLayout9;
        this.linearVerified = linearLayout10;
        this.notificationLayout = linearLayout11;
        this.proStatus = textView;
        this.proStatusReject = textView2;
        this.profileImage = circleImageView;
        this.rateUs = linearLayout12;
        this.shareApp = linearLayout13;
        this.subscriptionLayout = linearLayout14;
        this.themeSwitch = switchCompat;
        this.transactionLayout = linearLayout15;
        this.txtEmail = textView3;
        this.txtLogin = textView4;
        this.txtProfileName = textView5;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates with the fragment_profile layout id; the library then builds the matching concrete
    // binding.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's general binding to this type after binding an existing profile root.
    return (FragmentProfileBinding) bind(component, view, R.layout.fragment_profile);
  }
}
