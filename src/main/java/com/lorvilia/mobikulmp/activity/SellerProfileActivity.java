/*
 * Shows a seller's profile, loaded by the seller id taken from the intent. onCreate sets the
 * intent's title, starts the profile request and registers the activity as a back-stack listener.
 * On success, profileCallback binds the profile with its page handler and fills a two-column
 * products grid and a reviews list. onBackStackChanged keeps the title in step with the fragment
 * on top: the review-writing, reviews and contact fragments each get their own title, and an empty
 * back stack clears it.
 */
package com.lorvilia.mobikulmp.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.peldania.android.R;
import com.lorvilia.mobikulmp.connection.MpApiInterface;

import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.ui.BaseActivity;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikulmp.adapter.SellerProfileItemsAdapter;
import com.lorvilia.mobikulmp.adapter.SellerReviewsAdapter;
import com.lorvilia.mobikulmp.databinding.SellerProfileBinding;
import com.lorvilia.mobikulmp.fragment.ContactSellerFragment;
import com.lorvilia.mobikulmp.fragment.SellerReviewsFragment;
import com.lorvilia.mobikulmp.fragment.WriteReviewFragment;
import com.lorvilia.mobikulmp.handler.ProfilePageCallback;
import com.lorvilia.mobikulmp.model.seller.SellerProfileResponse;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the seller profile.
 * <br>
 * Implements {@link FragmentManager.OnBackStackChangedListener}.
 */
public class SellerProfileActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {

    public SellerProfileBinding binding;
    public int sellerId;
    public SellerProfileResponse profile;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_marketplace_seller_profile);
        // Defaults to 0 when the intent has no "sellerId" extra; the same id goes to the request
        // and to ProfilePageCallback.
        sellerId = getIntent().getIntExtra("sellerId", 0);
        // Shown only until a successful profile response clears the title.
        setTitle(getIntent().getStringExtra("sellerTitle"));
        setupToolbar();
        // The screen width is sent along with the seller id.
        ApiClient.getClient().create(MpApiInterface.class).getSellerProfileData(SessionPrefs.getStoreId(this), SessionPrefs.getCustomerToken(this), sellerId, ActivityUtils.getScreenWidth()).enqueue(profileCallback);
        // Registered after the request is queued; onBackStackChanged then runs on each change of
        // the fragment back stack.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        // Gives the action bar an opaque black background.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));


    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the binding re-evaluate every bound expression, so views reflect data that changed
        // while the activity was paused.
        binding.notifyChange();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * On success binds the profile and {@link ProfilePageCallback}, and sets the adapters of the products grid
     * and of the reviews list ({@link SellerReviewsAdapter}).
     */

    public Callback<SellerProfileResponse> profileCallback = new Callback<SellerProfileResponse>() {
        @Override
        public void onResponse(Call<SellerProfileResponse> call, Response<SellerProfileResponse> response) {
            // When there is no body or the success flag is false nothing is bound, and the screen
            // keeps the intent's title.
            if (response.body() != null && response.body().isSuccess()) {
                profile = response.body();
                binding.setData(profile);
                binding.setHandler(new ProfilePageCallback(SellerProfileActivity.this, sellerId));
                // Clears the intent's title once the profile is bound.
                setTitle(null);
                // Two columns; the cast to LinearLayoutManager below holds because
                // GridLayoutManager extends it.
                binding.productsRecyclerView.setLayoutManager(new GridLayoutManager(SellerProfileActivity.this, 2));
                binding.productsRecyclerView.setAdapter(new SellerProfileItemsAdapter(SellerProfileActivity.this, profile.productList));
                // Text direction is taken from the first character of the default locale's display
                // name. A right-to-left or Arabic right-to-left character applies setReverseLayout(true) to the
                // products grid's layout manager.
                byte directionality = Character.getDirectionality(Locale.getDefault().getDisplayName().charAt(0));
                if (directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                    ((LinearLayoutManager) binding.productsRecyclerView.getLayoutManager()).setReverseLayout(true);
                }
                binding.reviewsRecyclerView.setLayoutManager(new LinearLayoutManager(SellerProfileActivity.this, LinearLayoutManager.VERTICAL, false));
                binding.reviewsRecyclerView.setAdapter(new SellerReviewsAdapter(SellerProfileActivity.this, profile.reviewList));
            }
        }

        @Override
        public void onFailure(Call<SellerProfileResponse> call,
                              Throwable t) {
            ActivityUtils.handleFailure(t, SellerProfileActivity.this);
        }
    };


    /**
     * Sets the title according to the fragment on top of the back stack.
     */
    @Override
    public void onBackStackChanged() {
        // With no back stack entry the title is cleared, matching the loaded profile screen.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            setTitle(null);
        } else {
            // The top of the back stack is the last entry, at count minus 1; with two entries, the
            // name at index 1 decides the title.
            final int index = getSupportFragmentManager().getBackStackEntryCount() - 1;
            FragmentManager.BackStackEntry backEntry = getSupportFragmentManager().getBackStackEntryAt(index);
            final String tag = backEntry.getName();

            // Fragments are recognised by back-stack name, which must be the simple class name
            // followed by BACK_STACK_SUFFIX. A name matching none of the three leaves the title
            // unchanged.
            if (tag.equals(WriteReviewFragment.class.getSimpleName() + ApiConstants.BACK_STACK_SUFFIX)) {
                setTitle(getString(R.string.write_your_review));
            } else if (tag.equals(SellerReviewsFragment.class.getSimpleName() + ApiConstants.BACK_STACK_SUFFIX)) {
                setTitle(getString(R.string.seller_reviews));
            } else if (tag.equals(ContactSellerFragment.class.getSimpleName() + ApiConstants.BACK_STACK_SUFFIX)) {

                setTitle(getString(R.string.contact));
            }
        }
    }
}
