/*
 * Holds the views of a seller's public profile: shop title and description, two lists and four
 * action buttons. setData and setHandler store their value and call invalidateAll. bind() then
 * copies the title and description from the data and wires each button to one callback method. The
 * two lists are only exposed here: no layout manager or adapter is set on them in this binding.
 */
package com.lorvilia.mobikulmp.databinding;

import com.lorvilia.mobikul.databinding.ShopBinding;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikulmp.handler.ProfilePageCallback;
import com.lorvilia.mobikulmp.model.seller.SellerProfileResponse;
import com.peldania.android.R;

/** Binding of layout activity_marketplace_seller_profile: shop, products, reviews and actions. */
public class SellerProfileBinding extends ShopBinding {

    public final TextView shopTitle;
    public final TextView shopDescription;
    public final RecyclerView productsRecyclerView;
    public final RecyclerView reviewsRecyclerView;
    public final Button viewCollectionButton, allReviewsButton, writeReviewButton, contactSellerButton;
    protected SellerProfileResponse mData;
    protected ProfilePageCallback mHandler;

    public SellerProfileBinding(View root) {
        super(root);
        shopTitle = view(R.id.shopTitle);
        shopDescription = view(R.id.shopDescription);
        productsRecyclerView = view(R.id.productsRecyclerView);
        reviewsRecyclerView = view(R.id.reviewsRecyclerView);
        viewCollectionButton = view(R.id.viewCollectionButton);
        allReviewsButton = view(R.id.allReviewsButton);
        writeReviewButton = view(R.id.writeReviewButton);
        contactSellerButton = view(R.id.contactSellerButton);
    }

    public SellerProfileResponse getData() {
        return mData;
    }

    public void setData(SellerProfileResponse data) {
        mData = data;
        invalidateAll();
    }

    public ProfilePageCallback getHandler() {
        return mHandler;
    }

    public void setHandler(ProfilePageCallback handler) {
        mHandler = handler;
        invalidateAll();
    }

    @Override
    protected void bind() {
        // A null data object blanks both texts, since setText(null) shows an empty string.
        shopTitle.setText(mData == null ? null : mData.shopTitle);
        shopDescription.setText(mData == null ? null : mData.description);
        // Copied to a local so that each listener keeps the handler that was current when bind()
        // ran. With no handler, all four buttons lose their listener.
        ProfilePageCallback h = mHandler;
        viewCollectionButton.setOnClickListener(h == null ? null : v -> h.onClickViewCollection());
        allReviewsButton.setOnClickListener(h == null ? null : v -> h.onClickAllReviews());
        writeReviewButton.setOnClickListener(h == null ? null : v -> h.onClickWriteReview());
        contactSellerButton.setOnClickListener(h == null ? null : v -> h.onClickContactSeller());
    }
}
