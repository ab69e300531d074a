/*
 * Backs the create-attribute form. onClickAddOption grows the activity's option list and tells the
 * options adapter about the new row. onClickSave checks the code and label, packs the non-blank
 * option labels into a JSON array and posts the attribute. On a successful save, setupForm is
 * called on the activity again.
 */
package com.lorvilia.mobikulmp.handler;

import android.widget.Toast;

import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikulmp.activity.CreateAttributeActivity;
import com.lorvilia.mobikulmp.connection.MpApiInterface;
import com.lorvilia.mobikulmp.model.seller.AttributeOptionData;
import com.lorvilia.mobikulmp.model.seller.CreateAttributeRequestData;
import com.peldania.android.R;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Adds option rows to the new attribute and saves it. */
public class CreateAttributeHandler {

    public final CreateAttributeActivity activity;

    public CreateAttributeHandler(CreateAttributeActivity activity) {
        this.activity = activity;
    }

    public void onClickAddOption() {
        // The list is the activity's attributeModel.attributeOptions, which optionsRv's adapter
        // must show. With two options, the new one lands at index 2 and notifyItemInserted(2) adds
        // just that row.
        activity.attributeModel.attributeOptions.add(new AttributeOptionData());
        activity.binding.optionsRv.getAdapter().notifyItemInserted(activity.attributeModel.attributeOptions.size() - 1);
    }

    public void onClickSave(CreateAttributeRequestData data) {
        // Code and label are required. They are checked with isEmpty and are not trimmed.
        if (data.attributeCode.isEmpty() || data.attributeLabel.isEmpty()) {
            ActivityUtils.showToast(activity, activity.getString(R.string.please_fill_the_information), Toast.LENGTH_SHORT, 0);
            return;
        }
        JSONArray options = new JSONArray();
        // Labels are trimmed and blank ones are dropped, so "Red", "  " and " Blue " are sent as
        // ["Red","Blue"]. With no options, the array is empty.
        for (AttributeOptionData option : data.attributeOptions) {
            if (!option.label.trim().isEmpty()) {
                options.put(option.label.trim());
            }
        }
        ActivityUtils.showProgressDialog(activity);
        // isRequired goes to the API as 1 or 0, after the code and label.
        ApiClient.getClient().create(MpApiInterface.class)
                .saveAttribute(SessionPrefs.getStoreId(activity), SessionPrefs.getCustomerToken(activity),
                        data.attributeCode, data.attributeLabel, data.isRequired ? 1 : 0, options)
                .enqueue(new Callback<BaseModel>() {
                    @Override
                    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                        ActivityUtils.hideProgressDialog(activity);
                        if (ActivityUtils.isValidResponse(activity, response, true)) {
                            ActivityUtils.showToast(activity, response.body().getMessage(), Toast.LENGTH_LONG, 0);
                            if (response.body().isSuccess()) {
                                activity.setupForm();
                            }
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
