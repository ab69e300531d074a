/*
 * Turns the credit memo form into a request. Every item becomes an {itemId, qty} JSON object, and
 * the array, the comment and the order incrementId are posted. Progress is shown through the
 * binding's loading flag rather than a dialog, and a successful save ends the activity with
 * RESULT_OK.
 */
package com.lorvilia.mobikulmp.handler;

import android.app.Activity;
import android.widget.Toast;

import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikulmp.activity.CreateCreditMemoActivity;
import com.lorvilia.mobikulmp.connection.MpApiInterface;
import com.lorvilia.mobikulmp.model.seller.CreditMemoFormData;
import com.lorvilia.mobikulmp.model.seller.CreditMemoItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Submits the credit memo: each item with its quantity to refund, and the seller's comment. */
public class CreateCreditMemoHandler {

    public final CreateCreditMemoActivity activity;

    public CreateCreditMemoHandler(CreateCreditMemoActivity activity) {
        this.activity = activity;
    }

    public void onClickSubmit(CreditMemoFormData data, String comment) {
        JSONArray items = new JSONArray();
        try {
            // Every item in data.items is sent as it stands, and none is skipped here.
            for (CreditMemoItem item : data.items) {
                items.put(new JSONObject().put("itemId", item.itemId).put("qty", item.qty));
            }
        } catch (JSONException e) {
            // JSONObject.put can throw, for example on a NaN or infinite double. The error is only
            // logged, nothing is sent, and the user sees no message.
            e.printStackTrace();
            return;
        }
        // The loading flag is set only after the array is built, so a JSON error never leaves the
        // screen in its loading state.
        activity.binding.setLoading(true);
        ApiClient.getClient().create(MpApiInterface.class)
                .saveCreditMemo(SessionPrefs.getStoreId(activity), SessionPrefs.getCustomerToken(activity), activity.incrementId, items, comment)
                .enqueue(new Callback<BaseModel>() {
                    @Override
                    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                        activity.binding.setLoading(false);
                        if (ActivityUtils.isValidResponse(activity, response, true)) {
                            ActivityUtils.showToast(activity, response.body().getMessage(), Toast.LENGTH_LONG, 0);
                            if (response.body().isSuccess()) {
                                // RESULT_OK reaches the activity that started this form for a
                                // result. OrderDocumentsFragment starts it that way from the order
                                // screen.
                                activity.setResult(Activity.RESULT_OK);
                                activity.finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseModel> call, Throwable t) {
                        activity.binding.setLoading(false);
                        ActivityUtils.handleFailure(t, activity);
                    }
                });
    }
}
