/*
 * Exposes the views of the activity_ad_create data-binding layout as typed final fields. An
 * activity can then reach the title, description, price, phone and video-link inputs, their text
 * labels, the main and extra picture controls, the image list and the included toolbar without
 * lookups. The static inflate overloads inflate the layout through ViewDataBinding and return the
 * subclass registered for it. bind attaches to a view that is already inflated. Field values
 * arrive only through the constructor, which the implementing subclass calls with views it
 * collected by id.
 */
package com.peldania.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.peldania.android.R;

public abstract class ActivityAdCreateBinding extends ViewDataBinding {

  public final LinearLayout mainImageLayout;

  public final AppCompatButton mainPictureButton;

  public final Button nextButton;

  public final AppCompatButton otherPicturesButton;

  public final EditText descriptionEdit;

  public final EditText phoneEdit;

  public final EditText priceEdit;

  public final EditText titleEdit;

  public final EditText videoLinkEdit;

  public final ImageView closeMainImage;

  public final ImageView mainImage;

  public final LinearLayout otherImageLayout;

  public final RecyclerView imagesList;

  /**
   * Nested binding of the included toolbar. The subclass passes null here when the include's view
   * was not found.
   */
  public final CustomToolBarBinding toolBar;

  public final TextView txtErroDesc;

  public final TextView txtErroPhone;

  public final TextView txtErroPrice;

  public final TextView txtErrorTitle;

  public final TextView txtHeading;
  /**
   * etPrice, headingText and imgMain are second names for priceEdit, txtHeading and mainImage. The
   * constructor assigns them the same objects, so a change made through either name affects one
   * view.
   */
  public final EditText etPrice;
  public final TextView headingText;
  public final ImageView imgMain;


  /**
   * Views arrive in a fixed positional order. The subclass passes them by index from its mapped
   * array, so reordering these parameters means changing that call as well.
   */
  public ActivityAdCreateBinding(Object _bindingComponent, View _root,
      LinearLayout mainImageLayout, AppCompatButton mainPictureButton, Button nextButton,
      AppCompatButton otherPicturesButton, EditText descriptionEdit, EditText phoneEdit,
      EditText priceEdit, EditText titleEdit, EditText videoLinkEdit, ImageView closeMainImage,
      ImageView mainImage, LinearLayout otherImageLayout, RecyclerView imagesList,
      CustomToolBarBinding toolBar, TextView txtErroDesc, TextView txtErroPhone,
      TextView txtErroPrice, TextView txtErrorTitle, TextView txtHeading) {
    // The 0 is the number of observable local fields the base class tracks. This binding registers
    // none, so no observed property can trigger a rebind.
    super(_bindingComponent, _root, 0);
    this.mainImageLayout = mainImageLayout;
    this.mainPictureButton = mainPictureButton;
    this.nextButton = nextButton;
    this.otherPicturesButton = otherPicturesButton;
    this.descriptionEdit = descriptionEdit;
    this.phoneEdit = phoneEdit;
    this.priceEdit = priceEdit;
    this.titleEdit = titleEdit;
    this.videoLinkEdit = videoLinkEdit;
    this.closeMainImage = closeMainImage;
    this.mainImage = mainImage;
    this.otherImageLayout = otherImageLayout;
    this.imagesList = imagesList;
    this.toolBar = toolBar;
    this.txtErroDesc = txtErroDesc;
    this.txtErroPhone = txtErroPhone;
    this.txtErroPrice = txtErroPrice;
    this.txtErrorTitle = txtErrorTitle;
    this.txtHeading = txtHeading;
    this.etPrice = priceEdit;
    this.headingText = txtHeading;
    this.imgMain = mainImage;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component, so an app-wide
   * component set there reaches the binding.
   */
  @NonNull
  public static ActivityAdCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.activity_ad_create into root and returns the binding class
   * registered for that layout id. The generic type assumes that class extends
   * ActivityAdCreateBinding.
   */
  @NonNull
  public static ActivityAdCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdCreateBinding>inflateInternal(inflater, R.layout.activity_ad_create, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAdCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating without a parent applies no container layout params, and the caller must add the
    // returned root itself.
    return ViewDataBinding.<ActivityAdCreateBinding>inflateInternal(inflater, R.layout.activity_ad_create, null, false, component);
  }

  public static ActivityAdCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from activity_ad_create, because the base bind resolves the binding by that
   * layout id and the result is then cast to this type.
   */
  public static ActivityAdCreateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAdCreateBinding) bind(component, view, R.layout.activity_ad_create);
  }
}
