package com.peldania.android;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Host-side stand-in for Google Play services' location and maps, which these machines lack: Robolectric shadows of
 * the calls that the apps make. Fused location answers with the device's last known location, which a run sets
 * through Robolectric's LocationManager (shadowOf(locationManager).simulateLocation(...)); the location-settings check
 * passes while the device's location is on and otherwise fails as a resolvable error. The map is blank: it takes
 * every call and draws nothing. The geocoder names a point by the nearest place that the run added (Places.add).
 * Use: @Config(shadows = {LocationHost.Services.class, LocationHost.Map.class, LocationHost.Places.class}).
 */
public final class LocationHost {
    private LocationHost() {}

    /** The device location as Play services' fused provider would give it: the newest of the providers' last fixes. */
    static Location deviceLocation(Context context) {
        LocationManager manager = context.getSystemService(LocationManager.class);
        Location best = null;
        for (String provider : manager.getAllProviders()) {
            Location fix = manager.getLastKnownLocation(provider);
            if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                best = fix;
            }
        }
        return best;
    }

    /** An interface whose calls do nothing and answer defaults (interfaces answer such stand-ins again). */
    @SuppressWarnings("unchecked")
    static <T> T inert(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            Class<?> answer = method.getReturnType();
            if (method.getName().equals("equals")) {
                return proxy == args[0];
            } else if (method.getName().equals("hashCode")) {
                return System.identityHashCode(proxy);
            } else if (answer == boolean.class) {
                return false;
            } else if (answer == void.class || !answer.isPrimitive()) {
                return answer.isInterface() && !answer.getName().startsWith("android.") ? inert(answer) : null;
            }
            return answer == float.class ? 0f : answer == double.class ? 0d : answer == long.class ? (Object) 0L : (Object) 0;
        });
    }

    /** Geocoder: names a point by the nearest of the places that the run has added (Robolectric's own answers per instance). */
    @Implements(Geocoder.class)
    public static class Places {
        private static final List<Address> PLACES = new ArrayList<>();
        /** Whether the last lookup ran on the main thread, where a slow network would hold the screen. */
        public static boolean onMainThread;

        public static void add(Address place) {
            PLACES.add(place);
        }

        @Resetter
        public static void reset() {
            PLACES.clear();
            onMainThread = false;
        }

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            List<Address> nearest = new ArrayList<>(PLACES);
            nearest.sort(Comparator.comparingDouble(a -> Math.hypot(a.getLatitude() - latitude, a.getLongitude() - longitude)));
            return nearest.subList(0, Math.min(maxResults, nearest.size()));
        }
    }

    @Implements(value = LocationServices.class, isInAndroidSdk = false)
    public static class Services {
        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
            Context app = context.getApplicationContext();
            return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                    new Class<?>[] {FusedLocationProviderClient.class}, (proxy, method, args) -> {
                        String name = method.getName();
                        if (name.equals("getCurrentLocation") || name.equals("getLastLocation")) {
                            return Tasks.forResult(deviceLocation(app));
                        }
                        return method.getReturnType() == Task.class ? Tasks.forResult(null) : null;
                    });
        }

        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(android.app.Activity activity) {
            return getFusedLocationProviderClient((Context) activity);
        }

        @Implementation
        protected static SettingsClient getSettingsClient(Context context) {
            Context app = context.getApplicationContext();
            return (SettingsClient) Proxy.newProxyInstance(SettingsClient.class.getClassLoader(), new Class<?>[] {SettingsClient.class}, (proxy, method, args) -> {
                if (!method.getName().equals("checkLocationSettings")) {
                    return null;
                }
                LocationSettingsResult result = settingsResult(app);
                return result.getStatus().isSuccess() ? Tasks.forResult(new LocationSettingsResponse(result))
                        : Tasks.forException(new ResolvableApiException(result.getStatus()));
            });
        }

        @Implementation
        protected static SettingsClient getSettingsClient(android.app.Activity activity) {
            return getSettingsClient((Context) activity);
        }
    }

    /**
     * The location-settings check through a GoogleApiClient (the older form, which the shop's address form uses): it passes
     * while the device's location is on, as the settings client's does, and otherwise sends the app to the settings.
     */
    @Implements(className = "com.google.android.gms.internal.location.zzcc", isInAndroidSdk = false)
    public static class SettingsApi {
        @Implementation
        protected PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
            return PendingResults.immediatePendingResult(settingsResult(RuntimeEnvironment.getApplication()));
        }
    }

    /** The location-settings check's answer: it passes while the device's location is on, else it sends the app to the settings. */
    private static LocationSettingsResult settingsResult(Context app) {
        LocationManager manager = app.getSystemService(LocationManager.class);
        if (manager.isLocationEnabled()) {
            LocationSettingsStates states = new LocationSettingsStates(manager.isProviderEnabled(LocationManager.GPS_PROVIDER),
                    manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER), false, true, true, false);
            return new LocationSettingsResult(Status.RESULT_SUCCESS, states);
        }
        PendingIntent settings = PendingIntent.getActivity(app, 0, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        return new LocationSettingsResult(new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "Location is off", settings), null);
    }

    /** The map fragment hands a blank map to its caller, as Play services would once the map has loaded. */
    @Implements(value = SupportMapFragment.class, isInAndroidSdk = false)
    public static class Map {
        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback) {
            CameraUpdateFactory.zza(inert(ICameraUpdateFactoryDelegate.class));
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(new GoogleMap(inert(IGoogleMapDelegate.class))));
        }
    }

    /** A map view hands the same blank map (the posting and ad-details screens draw theirs in a MapView). */
    @Implements(value = MapView.class, isInAndroidSdk = false)
    public static class MapViews extends org.robolectric.shadows.ShadowViewGroup {
        @Implementation
        protected void onCreate(android.os.Bundle state) {} // nothing to load: no notice that Play services are missing

        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback) {
            new Map().getMapAsync(callback);
        }
    }
}
