/*
 * Handles the result of the location settings check for the address form. On SUCCESS, and only
 * with fine location permission, it shows the progress dialog and requests network updates with
 * the activity as listener. On RESOLUTION_REQUIRED it starts the system dialog under
 * REQUEST_CHECK_LOCATION_SETTINGS. Any other status does nothing.
 */
package com.lorvilia.mobikul.ui;

import android.Manifest;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.lorvilia.mobikul.activity.NewAddressActivity;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.helper.ActivityUtils;

/**
 * With location on, asks for one network fix to fill the address; otherwise asks the customer to
 * turn location on (the answer comes back to NewAddressActivity.onActivityResult).
 */
public class LocationSettingsResultCallback implements ResultCallback<LocationSettingsResult> {

    private final NewAddressActivity activity;

    public LocationSettingsResultCallback(NewAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(@NonNull LocationSettingsResult result) {
        Status status = result.getStatus();
        if (status.getStatusCode() == LocationSettingsStatusCodes.SUCCESS) {
            // Without the permission no updates are requested and no dialog is shown.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                ActivityUtils.showProgressDialog(activity);
                // Zero interval and zero distance ask for updates as often as the provider gives
                // them; the activity receives them as the listener.
                activity.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, activity);
            }
        } else if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            try {
                status.startResolutionForResult(activity, ApiConstants.REQUEST_CHECK_LOCATION_SETTINGS);
            } catch (IntentSender.SendIntentException e) {
                // If the settings dialog cannot be launched, only the progress dialog is hidden
                // and no message is shown.
                ActivityUtils.hideProgressDialog(activity);
            }
        }
    }
}
