/*
 * Binds the seller profile edit form to a SellerProfileFormData and a SellerProfileEditHandler.
 * setData fills the title, contact and description fields and loads the banner and logo through
 * ActivityUtils.loadImage. bind only sets the button listeners, so the fields keep what was typed
 * across rebinds. Save reads the three fields at tap time and hands their trimmed text to the
 * handler.
 */
package com.lorvilia.mobikulmp.databinding;

import com.lorvilia.mobikul.databinding.ShopBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikulmp.handler.SellerProfileEditHandler;
import com.lorvilia.mobikulmp.model.seller.SellerProfileFormData;
import com.peldania.android.R;

/** Binding of layout activity_seller_profile_edit: banner, logo and the shop's fields. */
public class ActivitySellerProfileEditBinding extends ShopBinding {

    public final ImageView bannerImage;
    public final ImageView logoImage;
    public final Button bannerButton, logoButton, saveButton;
    public final EditText shopTitleInput, contactNumberInput, descriptionInput;
    public final Spinner countrySpinner;
    protected SellerProfileFormData mData;
    protected SellerProfileEditHandler mHandler;

    public ActivitySellerProfileEditBinding(View root) {
        super(root);
        bannerImage = view(R.id.bannerImage);
        logoImage = view(R.id.logoImage);
        bannerButton = view(R.id.bannerButton);
        logoButton = view(R.id.logoButton);
        saveButton = view(R.id.saveButton);
        shopTitleInput = view(R.id.shopTitleInput);
        contactNumberInput = view(R.id.contactNumberInput);
        descriptionInput = view(R.id.descriptionInput);
        countrySpinner = view(R.id.countrySpinner);
    }

    public SellerProfileFormData getData() {
        return mData;
    }

    public void setData(SellerProfileFormData data) {
        mData = data;
        // A null data object stores null and leaves the fields and both images as they were.
        if (data != null) {
            shopTitleInput.setText(data.shopTitle);
            contactNumberInput.setText(data.contactNumber);
            descriptionInput.setText(data.description);
            ActivityUtils.loadImage(bannerImage, data.bannerImage, null, null);
            ActivityUtils.loadImage(logoImage, data.logoImage, null, null);
        }
        invalidateAll();
    }

    public SellerProfileEditHandler getHandler() {
        return mHandler;
    }

    public void setHandler(SellerProfileEditHandler handler) {
        mHandler = handler;
        invalidateAll();
    }

    @Override
    protected void bind() {
        // Held in a local so the three listeners keep the handler of this bind even if mHandler
        // changes later.
        SellerProfileEditHandler h = mHandler;
        // The image slot is named by a string, "banner" or "logo", not by an index.
        bannerButton.setOnClickListener(h == null ? null : v -> h.onClickPickImage("banner"));
        logoButton.setOnClickListener(h == null ? null : v -> h.onClickPickImage("logo"));
        // Arguments are in the order shop title, contact number, description. The country
        // spinner's selection is not part of this call.
        saveButton.setOnClickListener(h == null ? null : v -> h.onClickSave(shopTitleInput.getText().toString().trim(),
                contactNumberInput.getText().toString().trim(), descriptionInput.getText().toString().trim()));
    }
}
