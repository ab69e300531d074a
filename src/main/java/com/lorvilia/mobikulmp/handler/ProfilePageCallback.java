/*
 * Turns profile actions into navigation for one seller id. The collection action opens the
 * extended catalog screen with the seller id and the shop title as its category name. The reviews,
 * write-review and contact actions each add a fragment over the activity's whole content and push
 * it onto the back stack, so Back returns to the profile.
 */
package com.lorvilia.mobikulmp.handler;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikulmp.activity.CatalogProductExtendedActivity;
import com.lorvilia.mobikulmp.activity.SellerProfileActivity;
import com.lorvilia.mobikulmp.fragment.ContactSellerFragment;
import com.lorvilia.mobikulmp.fragment.SellerReviewsFragment;
import com.lorvilia.mobikulmp.fragment.WriteReviewFragment;

/**
 * Actions of a seller's profile: the seller's collection, and the reviews, write-review and
 * contact pages, which open over the profile under the back-stack names the profile titles by.
 */
public class ProfilePageCallback {

    public final SellerProfileActivity activity;
    public final int sellerId;

    public ProfilePageCallback(SellerProfileActivity activity, int sellerId) {
        this.activity = activity;
        this.sellerId = sellerId;
    }

    public void onClickViewCollection() {
        Intent intent = new Intent(activity, CatalogProductExtendedActivity.class);
        intent.putExtra("sellerId", sellerId);
        // Reads the profile already loaded on the activity, so that profile must be set before
        // this action can fire.
        intent.putExtra("categoryName", activity.profile.shopTitle);
        activity.startActivity(intent);
    }

    public void onClickAllReviews() {
        open(new SellerReviewsFragment());
    }

    public void onClickWriteReview() {
        open(WriteReviewFragment.newInstance(sellerId));
    }

    public void onClickContactSeller() {
        open(ContactSellerFragment.newInstance(sellerId, 0));
    }

    private void open(Fragment fragment) {
        // Adds the fragment rather than replacing, so the profile stays underneath. The back-stack
        // name is the fragment's simple class name followed by the shared suffix.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment)
                .addToBackStack(fragment.getClass().getSimpleName() + ApiConstants.BACK_STACK_SUFFIX)
                .commit();
    }
}
