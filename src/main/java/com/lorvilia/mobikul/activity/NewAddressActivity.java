/*
 * Shows an address form whose fields come from the server and can be filled from the device's
 * current position. onCreate requests form data for billingAddressId, where 0 means a new address.
 * When the data arrives, it builds the prefix, suffix and country spinners, binds addressFormData
 * and a NewAddressActivityHandler, and lays out the street lines. The location path starts in
 * startLocationUpdates, which needs fine-location permission and then checks the location
 * settings. A settings resolution that returns RESULT_OK makes onActivityResult request
 * network-provider updates. Each fix reaches onLocationChanged, which reverse-geocodes it off the
 * main thread and writes street, region, city, postcode and country into addressFormData.
 */
package com.lorvilia.mobikul.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.lorvilia.mobikul.adapter.StreetAddressAdapter;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.databinding.ActivityNewAddressBinding;
import com.lorvilia.mobikul.handler.NewAddressActivityHandler;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.helper.ApiCallback;
import com.lorvilia.mobikul.ui.BaseActivity;
import com.lorvilia.mobikul.ui.CountrySelectedListener;
import com.lorvilia.mobikul.ui.LocationSettingsResultCallback;
import com.lorvilia.mobikul.ui.PrefixSelectedListener;
import com.lorvilia.mobikul.ui.SuffixSelectedListener;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.model.customer.address.AddressFormResponseData;
import com.lorvilia.mobikul.R;

import java.util.ArrayList;
import java.util.Locale;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class NewAddressActivity extends BaseActivity implements LocationListener {

    public ActivityNewAddressBinding binding;
    /**
     * Read from the intent, with 0 as the default when the extra is missing; 0 makes onNext copy
     * the customer's prefix, first name, last name and suffix into the empty address.
     */
    public int billingAddressId = 0;
    /**
     * Null until the form request succeeds; after that the spinners, the street adapter and the
     * location fill-in all read and write this one object.
     */
    public AddressFormResponseData addressFormData;
    /**
     * Assigned only in startLocationUpdates, so onActivityResult and onLocationChanged depend on
     * that call having run first; onResume skips its check while this is still null.
     */
    public LocationManager locationManager;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful return from the location-settings resolution; other results
        // and request codes fall through after the superclass handles them.
        if (resultCode == Activity.RESULT_OK && requestCode == ApiConstants.REQUEST_CHECK_LOCATION_SETTINGS) {
            ActivityUtils.showProgressDialog(this);
            // Stops only when both fine and coarse permission are missing, since either one allows
            // network-provider updates; in that case the progress dialog just shown stays up.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Time and distance thresholds of 0 ask for every update the network provider gives;
            // onLocationChanged removes this listener once a lookup has run with permission held.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_address);
        setupToolbar();
        setTitle(getIntent().getStringExtra("activityTitle"));

        // An id other than 0 loads an existing address for editing; 0 asks the server for a blank
        // form.
        billingAddressId = getIntent().getIntExtra("billingAddressId", 0);

        // The dialog is hidden in onNext; failures go to ApiCallback.onError, which this subclass
        // leaves unchanged.
        ActivityUtils.showProgressDialog(this);
        ApiClient.getClient().create(ApiInterface.class)
                .getAddressFormData(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE, SessionPrefs.getCustomerToken(this), SessionPrefs.getStoreId(this), billingAddressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback(NewAddressActivity.this) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        ActivityUtils.hideProgressDialog(context);
                        addressFormData = (AddressFormResponseData) o;
                        // Both selected positions are initialised before the spinners below call
                        // setSelection with them.
                        addressFormData.initPrefixSelectedItemPosition();
                        addressFormData.initSuffixSelectedItemPosition();
                        /*-----------------For setting prefix options-----------------*/
                        if (addressFormData.getIsPrefixVisible() && addressFormData.isPrefixHasOptions() && addressFormData.getPrefixOptions().size() > 0) {
                            ArrayList<String> prefixArrayList = new ArrayList<>();
                            // An optional prefix gets a leading empty entry, so index 0 means no
                            // prefix; for example, options [Mr, Ms] that are not required give
                            // ["", Mr, Ms].
                            if (!addressFormData.getIsPrefixRequired()) {
                                prefixArrayList.add("");
                            }
                            for (int i = 0; i < addressFormData.getPrefixOptions().size(); i++) {
                                prefixArrayList.add(addressFormData.getPrefixOptions().get(i));
                            }
                            binding.prefixSpinner.setAdapter(new ArrayAdapter(NewAddressActivity.this, android.R.layout.simple_spinner_dropdown_item, prefixArrayList));
                            binding.prefixSpinner.setSelection(addressFormData.getPrefixSelectedItemPosition());
                            binding.prefixSpinner.setOnItemSelectedListener(new PrefixSelectedListener(NewAddressActivity.this));
                        }

                        /*-----------------For setting suffix options-----------------*/
                        if (addressFormData.getIsSuffixVisible() && addressFormData.isSuffixHasOptions() && addressFormData.getSuffixOptions().size() > 0) {
                            ArrayList<String> suffixArrayList = new ArrayList<>();
                            if (!addressFormData.getIsSuffixRequired()) {
                                suffixArrayList.add("");
                            }
                            for (int i = 0; i < addressFormData.getSuffixOptions().size(); i++) {
                                suffixArrayList.add(addressFormData.getSuffixOptions().get(i));
                            }
                            binding.suffixSpinner.setAdapter(new ArrayAdapter(NewAddressActivity.this, android.R.layout.simple_spinner_dropdown_item, suffixArrayList));
                            binding.suffixSpinner.setSelection(addressFormData.getSuffixSelectedItemPosition());
                            binding.suffixSpinner.setOnItemSelectedListener(new SuffixSelectedListener(NewAddressActivity.this));
                        }

                        /*-----------------For setting country options-----------------*/
                        addressFormData.initCountryNameList();
                        binding.countrySpinner.setAdapter(new ArrayAdapter(NewAddressActivity.this, android.R.layout.simple_spinner_dropdown_item, addressFormData.getCountryNameList()));
                        binding.countrySpinner.setSelection(addressFormData.getSelectedCountryPositionFromAddressData());
                        binding.countrySpinner.setOnItemSelectedListener(new CountrySelectedListener(NewAddressActivity.this));

                        /*-----------------For adding new address-----------------*/
                        if (billingAddressId == 0) {
                            addressFormData.getAddressData().setPrefix(((AddressFormResponseData) o).getPrefixValue());
                            addressFormData.getAddressData().setFirstname(((AddressFormResponseData) o).getFirstName());
                            addressFormData.getAddressData().setLastname(((AddressFormResponseData) o).getLastName());
                            addressFormData.getAddressData().setSuffix(((AddressFormResponseData) o).getSuffixValue());
                        }

                        // The data and the handler are bound first, and executePendingBindings
                        // applies them at once, before the street list is laid out.
                        binding.setData(addressFormData);
                        binding.setHandler(new NewAddressActivityHandler(NewAddressActivity.this));
                        binding.executePendingBindings();
                        /*-----------------For setting street adapter-----------------*/
                        setupStreetAdapter();
                    }
                });

        // Hides the bottom bar while scrolling down and shows it again otherwise or near the end
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int x, int y, int oldX, int oldY) {
                // Hides the bar while the scroll moves down or stays still and is not within 100
                // px of the bottom. For example, 2000 px of content in an 800 px view gives 1200
                // px of scroll: the bar hides for y up to 1100 and shows again past that or on any
                // upward scroll.
                if (y - oldY >= 0 && y <= (binding.scrollView.getChildAt(0).getHeight() - binding.scrollView.getHeight()) - 100) {
                    binding.bottomLayout.animate().alpha(0).translationY(binding.bottomLayout.getHeight()).setInterpolator(new AccelerateInterpolator(1.4f));
                } else {
                    binding.bottomLayout.animate().alpha(1).translationY(0).setInterpolator(new DecelerateInterpolator(1.4f));
                }
            }
        });

    }

    /**
     * Rebuilds the street list from the address's current street lines and the server's line
     * count. It runs after the form loads and again whenever a geocoded street replaces the lines,
     * and it needs addressFormData to be set.
     */
    public final void setupStreetAdapter() {
        binding.streetAddressRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.streetAddressRecyclerView.setAdapter(new StreetAddressAdapter(this, addressFormData.getAddressData().getStreet(), addressFormData.getStreetLineCount()));
    }

    @Override
    public void onLocationChanged(Location location) {
        double lat = location.getLatitude();
        double lng = location.getLongitude();

        // The lookup may ask the network, so it runs off the main thread and the form is filled
        // when its answer arrives. A lookup that fails gives no address.
        Single.fromCallable(() -> new Geocoder(getApplicationContext(), Locale.getDefault()).getFromLocation(lat, lng, 1))
                .onErrorReturnItem(new ArrayList<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fromLocation -> {
                    // A lookup that fails or finds nothing gives an empty list, so get(0) throws
                    // and the catch below shows the "unable to get exact address" toast, leaving
                    // the button enabled.
                    try {
                        fromLocation.get(0).toString();
                        fromLocation.get(0).getAdminArea();
                        ArrayList<String> street = new ArrayList<>();
                        // Splits the first address line on ", ". For example, "12 High St, Flat 3,
                        // Springfield, UK" gives four parts: the first street line is "12 High St,
                        // Flat 3", the second is "Springfield", and "UK" is dropped.
                        String[] addressLines = fromLocation.get(0).getAddressLine(0).split(", ");

                        // The first two parts form the first street line, the third one the second line
                        switch (addressLines.length) {
                            case 0:
                                break;
                            case 1:
                                street.add(addressLines[0]);
                                break;
                            case 2:
                                street.add(addressLines[0] + ", " + addressLines[1]);
                                break;
                            default:
                                street.add(addressLines[0] + ", " + addressLines[1]);
                                street.add(addressLines[2]);
                                break;
                        }
                        // The street list is replaced as a whole, so any street lines typed
                        // earlier are discarded before the adapter is rebuilt.
                        addressFormData.getAddressData().setStreet(street);
                        setupStreetAdapter();
                        addressFormData.getAddressData().setRegion(fromLocation.get(0).getAdminArea());
                        addressFormData.getAddressData().setCity(fromLocation.get(0).getLocality());
                        addressFormData.getAddressData().setPostcode(fromLocation.get(0).getPostalCode());
                        final int selectedCountryPostion = ActivityUtils.getCountryPosition(addressFormData.getCountryData(), fromLocation.get(0).getCountryCode());
                        // A position of 0 leaves the country and the spinner as they were; any
                        // other position sets both the country id and the spinner to the geocoded
                        // country.
                        if (selectedCountryPostion != 0) {
                            addressFormData.getAddressData().setCountryId(fromLocation.get(0).getCountryCode());
                            binding.countrySpinner.setSelection(selectedCountryPostion);
                        }
                        binding.setData(addressFormData);
                        // Disabled only after a fill that ran without throwing.
                        binding.currentLocationBtn.setEnabled(false);
                    } catch (Exception e) {
                        ActivityUtils.showToast(this, getString(R.string.unable_to_get_exact_address), Toast.LENGTH_SHORT, 0);
                        e.printStackTrace();
                    }

                    // Runs after both a fill and a failure. If neither permission is held, it asks
                    // for fine location with code 1001, which returns through
                    // onRequestPermissionsResult, and then returns with the dialog still up and
                    // the updates still registered.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                            ActivityUtils.showToast(this, getString(R.string.access_needed_to_fill_address), Toast.LENGTH_LONG, 0);
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
                        } else {
                            // No explanation needed; request the permission
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
                        }
                        return;
                    }
                    // With permission held, the dialog is hidden and this listener is removed, so
                    // a later fill needs a new settings result or a new startLocationUpdates call.
                    ActivityUtils.hideProgressDialog(this);
                    locationManager.removeUpdates(this);
                });
    }

    /**
     * This and the next two LocationListener callbacks are required by the interface but do
     * nothing here.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        // Ignored.
    }

    @Override
    public void onProviderEnabled(String provider) {
        // Ignored.
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Ignored.
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Every permission request in this class uses code 1001. A grant runs startLocationUpdates
        // again; a denial or an empty result array, as on a cancelled request, does nothing
        // further.
        switch (requestCode) {
            case 1001: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startLocationUpdates();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the progress dialog on return when the GPS provider is off. The check only runs
        // once startLocationUpdates has created locationManager.
        if (locationManager != null && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            ActivityUtils.hideProgressDialog(this);
        }
    }

    public void startLocationUpdates() {
        // The manager is fetched before the permission check, so it is set even when the method
        // returns early to ask for permission.
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Only fine location counts here: holding coarse permission alone still leads to a request
        // for fine location.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityUtils.showToast(this, getString(R.string.access_needed_to_fill_address), Toast.LENGTH_LONG, 0);
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
            }
            return;
        }
        // A GoogleApiClient with the LocationServices API is built and connected for the settings
        // check below.
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addApi(LocationServices.API);
        GoogleApiClient client = builder.build();

        client.connect();

        // High accuracy with a 10 s interval and a 5 s fastest interval. This request is used only
        // to describe what the settings check must allow; the updates themselves come from
        // LocationManager in onActivityResult.
        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(10 * 1000);
        mLocationRequest.setFastestInterval(5 * 1000);
        ArrayList<LocationRequest> list = new ArrayList<LocationRequest>();
        list.add(mLocationRequest);

        // Checks the location settings for the request and handles the outcome in the callback
        LocationServices.SettingsApi.checkLocationSettings(client, new LocationSettingsRequest.Builder().addAllLocationRequests(list).setAlwaysShow(true).build())
                .setResultCallback(new LocationSettingsResultCallback(NewAddressActivity.this));

    }

}
