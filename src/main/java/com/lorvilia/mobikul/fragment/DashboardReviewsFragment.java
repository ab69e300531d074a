/*
 * Fetches the signed-in customer's reviews once, when the view is made, and lists each review as a
 * text row in the binding's review container. onCreateView starts the request on an IO thread and
 * hands the reply to show() on the main thread. show() empties the container and then adds rows
 * through row(). A missing or empty list gives a single row with the no-reviews text.
 */
package com.lorvilia.mobikul.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.databinding.FragmentDashboardReviewsBinding;
import com.lorvilia.mobikul.databinding.ItemDashboardRowBinding;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiCallback;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.model.customer.review.ReviewListData;
import com.lorvilia.mobikul.model.customer.review.ReviewListResponseData;

import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The dashboard's list of the reviews the customer wrote: product, date, stars and text.
 */
public class DashboardReviewsFragment extends Fragment {

    /**
     * Set before the request is subscribed, so the reply handled in show() can reach the
     * container.
     */
    private FragmentDashboardReviewsBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_reviews, container, false);
        ApiClient.getClient().create(ApiInterface.class)
                .getReviewListData(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE, SessionPrefs.getCustomerToken(getContext()), 1,
                        SessionPrefs.getStoreId(getContext()), ActivityUtils.getScreenWidth())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback(requireActivity()) {
                    @Override
                    public void onNext(Object o) {
                        show((ReviewListResponseData) o);
                    }
                });
        return binding.getRoot();
    }

    private void show(ReviewListResponseData data) {
        // Clearing first means that a second delivery replaces the rows instead of adding to them.
        binding.reviewList.removeAllViews();
        if (data.getReviewList() == null || data.getReviewList().isEmpty()) {
            row().setText(R.string.no_reviews);
            return;
        }
        for (ReviewListData review : data.getReviewList()) {
            // The stars part is added only when the rating data is present. Locale.US keeps a dot
            // as the decimal separator, so a rating of 4 becomes "  4.0★" whatever the device
            // language.
            String stars = review.getRatingData() == null || review.getRatingData().isEmpty() ? ""
                    : String.format(Locale.US, "  %.1f\u2605", review.getRating());
            row().setText(review.getProName() + "  " + review.getDate() + stars + "\n" + review.getDetails());
        }
    }

    private TextView row() {
        // Inflated with attachToParent true, so the row is already added to the review list and
        // only its text view needs returning.
        ItemDashboardRowBinding row = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_dashboard_row, binding.reviewList, true);
        return row.rowText;
    }
}
