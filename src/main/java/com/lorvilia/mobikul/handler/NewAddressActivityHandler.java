/*
 * Handles the two buttons of the address form. One asks the screen to start location updates to
 * fill the form. The other checks the form and sends it, together with the screen's
 * billingAddressId, to the save-address call. A successful save returns RESULT_OK to the caller
 * and closes the screen.
 */
package com.lorvilia.mobikul.handler;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.lorvilia.mobikul.activity.NewAddressActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiCallback;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.model.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Buttons of the address form: fill it from the current location, or save it.
 */
public class NewAddressActivityHandler {

    private final NewAddressActivity activity;

    public NewAddressActivityHandler(NewAddressActivity activity) {
        this.activity = activity;
    }

    public void onClickCurrentLocation(View view) {
        // This only delegates to the screen, which owns the location updates.
        activity.startLocationUpdates();
    }

    public void onClickSaveAddress(View view) {
        // An invalid form stops here, and no request is made.
        if (!activity.addressFormData.isFormValidated(activity)) {
            return;
        }
        ActivityUtils.hideKeyboard(activity);
        ActivityUtils.showProgressDialog(activity);
        // billingAddressId and the address data come from the screen, and the data is built only
        // after validation passes.
        ApiClient.getClient().create(ApiInterface.class)
                .saveAddress(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE, SessionPrefs.getStoreId(activity),
                        SessionPrefs.getCustomerToken(activity), activity.billingAddressId, activity.addressFormData.getNewAddressData(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback(activity) {
                    @Override
                    public void onNext(Object o) {
                        BaseModel response = (BaseModel) o;
                        // The dialog is closed before the message is shown, whether the save
                        // worked or not.
                        ActivityUtils.hideProgressDialog(activity);
                        ActivityUtils.showToast(activity, response.getMessage(), Toast.LENGTH_SHORT, 0);
                        if (response.isSuccess()) {
                            // RESULT_OK is only set on success, so the calling screen knows to
                            // reload its addresses. After a failure the form stays open for
                            // another try.
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        }
                    }
                });
    }
}
