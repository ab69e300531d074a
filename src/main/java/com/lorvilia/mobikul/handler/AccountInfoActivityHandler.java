/*
 * Saves the customer's account details. When an email or password change is ticked and the device
 * has an enrolled fingerprint, saving waits for a fingerprint match; otherwise it saves at once. A
 * successful save copies the new name and email into the customer preferences and closes the
 * screen. cancellationSignal holds the signal of the latest fingerprint wait, and a new one is
 * created for each wait.
 */
package com.lorvilia.mobikul.handler;

import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.view.View;
import android.widget.Toast;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.AccountInfoActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiCallback;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData;
import com.lorvilia.mobikul.model.customer.accountInfo.SaveAccountInfoResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Saves the account form. A change of email or password is first confirmed with the customer's
 * fingerprint where the device has one enrolled; cancellationSignal stops that wait.
 */
public class AccountInfoActivityHandler {

    public final AccountInfoActivity activity;
    /**
     * Created anew on each authenticate call. Cancelling it ends the pending fingerprint wait.
     */
    public CancellationSignal cancellationSignal;

    public AccountInfoActivityHandler(AccountInfoActivity activity) {
        this.activity = activity;
    }

    public void onClickSaveAccountInfo(View view) {
        AccountInfoResponseData data = activity.accountInfo;
        // An invalid form stops here, before the keyboard is hidden or any check is made.
        if (!data.isFormValidated(activity)) {
            return;
        }
        ActivityUtils.hideKeyboard(activity);
        // The fingerprint step only applies to email or password changes. Any other edit is saved
        // directly.
        if ((data.isChangesEmailChecked() || data.isChangesPasswordChecked()) && hasFingerprint()) {
            authenticate();
        } else {
            save();
        }
    }

    private boolean hasFingerprint() {
        // FingerprintManager only exists from API 23 (M), so older devices always save directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        FingerprintManager manager = activity.getSystemService(FingerprintManager.class);
        try {
            // The device must both have the hardware and have a fingerprint enrolled.
            return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            // A SecurityException, such as a missing fingerprint permission, is treated as no
            // fingerprint, so the form is still saved.
            return false;
        }
    }

    private void authenticate() {
        // The prompt layout stays visible until the fingerprint succeeds or errors.
        activity.binding.authenticationLayout.setVisibility(View.VISIBLE);
        cancellationSignal = new CancellationSignal();
        FingerprintManager manager = activity.getSystemService(FingerprintManager.class);
        // The call passes no crypto object and flags 0. A null handler delivers the callbacks on
        // the main thread, where they update the layout.
        manager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                activity.binding.authenticationLayout.setVisibility(View.GONE);
                save();
            }

            @Override
            public void onAuthenticationFailed() {
                // A rejected finger only shows a hint, because the sensor keeps listening for
                // another try.
                ActivityUtils.showToast(activity, activity.getString(R.string.touch_the_fingerprint_sensor), Toast.LENGTH_SHORT, 0);
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // An error ends the wait without saving, and the system's error text is shown.
                activity.binding.authenticationLayout.setVisibility(View.GONE);
                ActivityUtils.showToast(activity, String.valueOf(errString), Toast.LENGTH_SHORT, 0);
            }
        }, null);
    }

    private void save() {
        AccountInfoResponseData data = activity.accountInfo;
        ActivityUtils.showProgressDialog(activity);
        // The email and password change flags are sent as 1 or 0 together with the current, new
        // and confirmation passwords.
        ApiClient.getClient().create(ApiInterface.class)
                .saveAccountInfo(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE, SessionPrefs.getStoreId(activity),
                        SessionPrefs.getCustomerToken(activity), data.getPrefixValue(), data.getFirstName(), data.getMiddleName(),
                        data.getLastName(), data.getEmail(), data.getDOBValue(), data.getTaxValue(), data.getSuffixValue(),
                        data.getGenderValue(), data.isChangesEmailChecked() ? 1 : 0, data.isChangesPasswordChecked() ? 1 : 0,
                        data.getCurrentPassword(), data.getNewPassword(), data.getConfirmNewPassword(), data.getMobile())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback(activity) {
                    @Override
                    public void onNext(Object o) {
                        SaveAccountInfoResponseData response = (SaveAccountInfoResponseData) o;
                        ActivityUtils.hideProgressDialog(activity);
                        ActivityUtils.showToast(activity, response.getMessage(), Toast.LENGTH_SHORT, 0);
                        if (response.isSuccess()) {
                            // The stored name joins first and last name with a space, for example
                            // "Ann" and "Lee" become "Ann Lee".
                            SessionPrefs.getEditor(activity, SessionPrefs.CUSTOMER_PREFERENCE)
                                    .putString("customerName", data.getFirstName() + " " + data.getLastName())
                                    .putString("customerEmail", data.getEmail())
                                    .apply();
                            // The screen only closes on success; after a failure it stays open
                            // with the server's message.
                            activity.finish();
                        }
                    }
                });
    }
}
