/*
 * Binds the activity_chating layout: inflate builds the view tree and passes its root to bind,
 * which looks up all 22 required child views by id and hands them to the private constructor. The
 * object only holds these references, and getRoot gives back the top LinearLayout. Lookups run in
 * the order the fields are declared and stop at the first absent view, which is then reported by
 * its resource name.
 */
package com.peldania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.devlomi.record_view.RecordButton;
import com.devlomi.record_view.RecordView;
import de.hdodenhof.circleimageview.CircleImageView;

import com.peldania.android.R;

public final class ActivityChatingBinding implements ViewBinding {

  /**
   * Not looked up by id: bind casts the view it was given, so the layout's top element must be a
   * LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;
  public final ImageView menu;
  public final RecyclerView chatMessageRV;
  public final EditText messageEDT;
  public final LinearLayout recordviewLayout;
  public final LinearLayout bottomLayout;
  public final TextView productPrice;
  public final TextView sellerName;
  public final LinearLayout blocktextLayout;
  public final TextView blockTV;
  public final TextView status;
  public final LinearLayout itemLayout;
  /**
   * Filled from the id record_button; this and recordView are the two fields whose ids use
   * underscores rather than the field's spelling.
   */
  public final RecordButton recordButton;
  public final RecordView recordView;
  public final ImageView back;
  public final TextView sendBtn;
  public final TextView attachment;
  public final ImageView menuButton;
  public final EditText etMessage;
  public final TextView ProductName;
  public final ImageView productImage;
  /**
   * Found with the generic findChildViewById, so the view with this id must really be a
   * CircleImageView; a different type fails with ClassCastException at the assignment in bind.
   */
  public final CircleImageView sellerProfile;
  public final LinearLayout inputBoxLayout;

  /**
   * Private, so bind is the only way to get an instance; the arguments follow the same order as
   * the fields and the lookups.
   */
  private ActivityChatingBinding(LinearLayout rootView, ImageView menu, RecyclerView chatMessageRV, EditText messageEDT, LinearLayout recordviewLayout, LinearLayout bottomLayout, TextView productPrice, TextView sellerName, LinearLayout blocktextLayout, TextView blockTV, TextView status, LinearLayout itemLayout, RecordButton recordButton, RecordView recordView, ImageView back, TextView sendBtn, TextView attachment, ImageView menuButton, EditText etMessage, TextView ProductName, ImageView productImage, CircleImageView sellerProfile, LinearLayout inputBoxLayout) {
    this.rootView = rootView;
    this.menu = menu;
    this.chatMessageRV = chatMessageRV;
    this.messageEDT = messageEDT;
    this.recordviewLayout = recordviewLayout;
    this.bottomLayout = bottomLayout;
    this.productPrice = productPrice;
    this.sellerName = sellerName;
    this.blocktextLayout = blocktextLayout;
    this.blockTV = blockTV;
    this.status = status;
    this.itemLayout = itemLayout;
    this.recordButton = recordButton;
    this.recordView = recordView;
    this.back = back;
    this.sendBtn = sendBtn;
    this.attachment = attachment;
    this.menuButton = menuButton;
    this.etMessage = etMessage;
    this.ProductName = ProductName;
    this.productImage = productImage;
    this.sellerProfile = sellerProfile;
    this.inputBoxLayout = inputBoxLayout;
  }

  /**
   * Returns the same root that bind received, not a copy or a new lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static ActivityChatingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  public static ActivityChatingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params while the binding
    // itself decides whether to add the root.
    View root = inflater.inflate(R.layout.activity_chating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated view, as long as it contains all the required ids.
   */
  @NonNull
  public static ActivityChatingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below with one
    // break instead of nested conditions.
    missingId: {
      id = R.id.menu;
      ImageView menuLookup = ViewBindings.findChildViewById(rootView, id);
      if (menuLookup == null) {
        break missingId;
      }

      id = R.id.chatMessageRV;
      RecyclerView chatMessageRVLookup = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageRVLookup == null) {
        break missingId;
      }

      id = R.id.messageEDT;
      EditText messageEDTLookup = ViewBindings.findChildViewById(rootView, id);
      if (messageEDTLookup == null) {
        break missingId;
      }

      id = R.id.recordviewLayout;
      LinearLayout recordviewLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (recordviewLayoutLookup == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutLookup == null) {
        break missingId;
      }

      id = R.id.productPrice;
      TextView productPriceLookup = ViewBindings.findChildViewById(rootView, id);
      if (productPriceLookup == null) {
        break missingId;
      }

      id = R.id.sellerName;
      TextView sellerNameLookup = ViewBindings.findChildViewById(rootView, id);
      if (sellerNameLookup == null) {
        break missingId;
      }

      id = R.id.blocktextLayout;
      LinearLayout blocktextLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (blocktextLayoutLookup == null) {
        break missingId;
      }

      id = R.id.blockTV;
      TextView blockTVLookup = ViewBindings.findChildViewById(rootView, id);
      if (blockTVLookup == null) {
        break missingId;
      }

      id = R.id.status;
      TextView statusLookup = ViewBindings.findChildViewById(rootView, id);
      if (statusLookup == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutLookup == null) {
        break missingId;
      }

      id = R.id.record_button;
      RecordButton recordButtonLookup = ViewBindings.findChildViewById(rootView, id);
      if (recordButtonLookup == null) {
        break missingId;
      }

      id = R.id.record_view;
      RecordView recordViewLookup = ViewBindings.findChildViewById(rootView, id);
      if (recordViewLookup == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView backLookup = ViewBindings.findChildViewById(rootView, id);
      if (backLookup == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      TextView sendBtnLookup = ViewBindings.findChildViewById(rootView, id);
      if (sendBtnLookup == null) {
        break missingId;
      }

      id = R.id.attachment;
      TextView attachmentLookup = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLookup == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButtonLookup = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonLookup == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessageLookup = ViewBindings.findChildViewById(rootView, id);
      if (etMessageLookup == null) {
        break missingId;
      }

      // The id is spelled ProductName with a capital P, matching the field name exactly.
      id = R.id.ProductName;
      TextView ProductNameLookup = ViewBindings.findChildViewById(rootView, id);
      if (ProductNameLookup == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImageLookup = ViewBindings.findChildViewById(rootView, id);
      if (productImageLookup == null) {
        break missingId;
      }

      id = R.id.sellerProfile;
      CircleImageView sellerProfileLookup = ViewBindings.findChildViewById(rootView, id);
      if (sellerProfileLookup == null) {
        break missingId;
      }

      id = R.id.inputBoxLayout;
      LinearLayout inputBoxLayoutLookup = ViewBindings.findChildViewById(rootView, id);
      if (inputBoxLayoutLookup == null) {
        break missingId;
      }

      // Reached only when all 22 lookups found a view; rootView itself is cast to LinearLayout
      // here.
      return new ActivityChatingBinding((LinearLayout) rootView, menuLookup, chatMessageRVLookup, messageEDTLookup, recordviewLayoutLookup, bottomLayoutLookup, productPriceLookup, sellerNameLookup, blocktextLayoutLookup, blockTVLookup, statusLookup, itemLayoutLookup, recordButtonLookup, recordViewLookup, backLookup, sendBtnLookup, attachmentLookup, menuButtonLookup, etMessageLookup, ProductNameLookup, productImageLookup, sellerProfileLookup, inputBoxLayoutLookup);
    }
    // getResourceName turns the id into its package:id/entry form, for example ending in id/status
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in this NullPointerException, never in a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
