/*
 * Handles the become-seller button. It checks the shop URL, sends it with the store id and
 * customer token, and reacts to the reply on the activity. On success it records in the session
 * that the customer is a seller awaiting approval and closes the activity. Otherwise the server's
 * message is shown as a toast and the screen stays open.
 */
package com.lorvilia.mobikulmp.handler;

import android.widget.Toast;

import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikulmp.activity.BecomeSellerActivity;
import com.lorvilia.mobikulmp.connection.MpApiInterface;
import com.lorvilia.mobikulmp.databinding.ActivityBecomeSellerBinding;
import com.lorvilia.mobikulmp.model.BecomeSellerModel;
import com.peldania.android.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the customer's seller request. Once the server takes it the customer is a seller whose
 * approval is pending, which the marketplace's seller-status entry then reports.
 */
public class BecomeSellerHandler {

    public final BecomeSellerActivity activity;
    public final ActivityBecomeSellerBinding binding;

    public BecomeSellerHandler(BecomeSellerActivity activity, ActivityBecomeSellerBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    public void onClickBecomeSeller(BecomeSellerModel model) {
        // A null model or an empty shop URL puts an error on the URL input and sends nothing. The
        // URL is not trimmed, so spaces pass this check.
        if (model == null || model.shopUrl.isEmpty()) {
            binding.shopUrlInput.setError(activity.getString(R.string.please_fill_the_information));
            return;
        }
        ActivityUtils.showProgressDialog(activity);
        ApiClient.getClient().create(MpApiInterface.class)
                .becomeSeller(SessionPrefs.getStoreId(activity), SessionPrefs.getCustomerToken(activity), model.shopUrl)
                .enqueue(new Callback<BaseModel>() {
                    @Override
                    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                        ActivityUtils.hideProgressDialog(activity);
                        // isValidResponse decides whether the body is used at all. The dialog is
                        // already hidden, so an invalid reply just ends here.
                        if (!ActivityUtils.isValidResponse(activity, response, true)) {
                            return;
                        }
                        if (response.body().isSuccess()) {
                            // Both flags are written before finish(), so they are in the session
                            // before the activity closes. The toast uses a local string, not the
                            // server's message.
                            SessionPrefs.setSeller(activity, true);
                            SessionPrefs.setSellerPending(activity, true);
                            ActivityUtils.showToast(activity, activity.getString(R.string.become_seller_request_sent), Toast.LENGTH_LONG, 0);
                            activity.finish();
                        } else {
                            ActivityUtils.showToast(activity, response.body().getMessage(), Toast.LENGTH_LONG, 0);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseModel> call, Throwable t) {
                        ActivityUtils.hideProgressDialog(activity);
                        ActivityUtils.handleFailure(t, activity);
                    }
                });
    }
}
