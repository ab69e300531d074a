package com.lorvilia.mobikul.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.constants.ApiConstants;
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

    private LinearLayout list;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        list.setPadding(padding, padding, padding, padding);
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(list);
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
        return scrollView;
    }

    private void show(ReviewListResponseData data) {
        list.removeAllViews();
        if (data.getReviewList() == null || data.getReviewList().isEmpty()) {
            TextView empty = new TextView(getContext());
            empty.setText(R.string.no_reviews);
            list.addView(empty);
            return;
        }
        for (ReviewListData review : data.getReviewList()) {
            TextView row = new TextView(getContext());
            String stars = review.getRatingData() == null || review.getRatingData().isEmpty() ? ""
                    : String.format(Locale.US, "  %.1f\u2605", review.getRating());
            row.setText(review.getProName() + "  " + review.getDate() + stars + "\n" + review.getDetails());
            row.setPadding(0, 16, 0, 16);
            list.addView(row);
        }
    }
}
