/*
 * Handles the server's reply to a banner image upload started from the customer dashboard. A reply
 * that passes ActivityUtils.isValidResponse and has error 0 has its url saved in the customer
 * session, and then the dashboard redraws its banner. Any other reply, or a failed call, ends with
 * a message to the customer.
 */
package com.lorvilia.mobikul.listener;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.CustomerDashboardActivity;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.model.customer.accountInfo.UploadPicResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the uploaded banner image's address in the session and shows it on the dashboard.
 */
public class BannerUploadCallback implements Callback<UploadPicResponseData> {

    private final CustomerDashboardActivity activity;

    public BannerUploadCallback(CustomerDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<UploadPicResponseData> call, @NonNull Response<UploadPicResponseData> response) {
        ActivityUtils.hideProgressDialog(activity);
        if (!ActivityUtils.isValidResponse(activity, response, true)) {
            return;
        }
        // A reply with any non-zero error code counts as failed, so the stored banner stays as it
        // was.
        if (response.body().getError() != 0) {
            ActivityUtils.showToast(activity, activity.getString(R.string.error_please_try_again), Toast.LENGTH_SHORT, 0);
            return;
        }
        // The key is the one SessionPrefs.getBannerImage reads, and apply() updates the in-memory
        // preferences before loadBannerImage runs.
        SessionPrefs.getEditor(activity, SessionPrefs.CUSTOMER_PREFERENCE).putString("bannerImage", response.body().getUrl()).apply();
        activity.loadBannerImage();
    }

    @Override
    public void onFailure(@NonNull Call<UploadPicResponseData> call, @NonNull Throwable t) {
        ActivityUtils.handleFailure(t, activity);
    }
}
