/*
 * Robolectric tests that drive the app's location screens (country, state and city lists, current
 * location, the radius map, the posting map and the subscription wizard) against the test server
 * that AppHost starts, with LocationHost shadows standing in for location services, the map and
 * the geocoder. Each test either saves a place in Global or gives the device a simulated location
 * and a matching geocoder address. It then launches screens, taps visible texts, follows the
 * intents they start and checks the shown texts, the intent extras and Global's cached location.
 * Global's static cached location is the state shared across tests, so it is cleared before and
 * after each one. LocationHost.Places holds the addresses the geocoder can name and a flag the
 * tests read as a lookup made on the main thread.
 */
package com.peldania.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.peldania.android.AppHost;
import com.peldania.android.LocationHost;
import com.peldania.android.MarketplaceDevice;
import com.peldania.android.R;
import com.peldania.android.domain.requests.LocationModel;
import com.peldania.android.ui.ads.AddPostLocationActivity;
import com.peldania.android.ui.home.FilterActivity;
import com.peldania.android.ui.home.HomeScreen;
import com.peldania.android.ui.location.CityActivity;
import com.peldania.android.ui.location.CountryList;
import com.peldania.android.ui.location.LocationSelectionActivity;
import com.peldania.android.ui.location.StateActivity;
import com.peldania.android.ui.profile.CategoryListVerticle;
import com.peldania.android.ui.profile.PackageListActivity;
import com.peldania.android.ui.profile.Subscription;
import com.peldania.android.utils.Global;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzal;
import com.google.android.gms.maps.model.LatLng;
import java.lang.reflect.Proxy;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** P26, P27, P38, P42: the location chooser, the current location, the radius map, the subscription wizard. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp", shadows = {LocationHost.Services.class, LocationHost.Map.class, LocationHost.Places.class})
public class LocationJobsTest {
    // The Robolectric application, whose shadow grants or denies permissions, supplies the
    // location manager and queues the activities the screens start.
    private final Application app = RuntimeEnvironment.getApplication();

    // Every test needs the server running and the app online before any screen loads its lists or
    // feed.
    @Before
    public void server() throws Exception {
        AppHost.startServer();
        AppHost.online();
        // Also clears the place here, not only after each test, because the static field may still
        // hold a place left by code that ran before this class's first test.
        forgetPlace();
    }

    @After
    public void forgetPlace() {
        ReflectionHelpers.setStaticField(Global.class, "cachedLocation", null); // Global keeps it across tests
    }

    // Country is always India; the area, the seventh field and the last int are left empty or 0,
    // and nearbyMapSavesNothingWhenItsPointCannotBeNamed expects getRadius() to be 0 for a place
    // saved this way.
    private static LocationModel place(String city, String state, double lat, double lng) {
        return new LocationModel(city, state, "India", lat, lng, "", "", 0);
    }

    /** The device is at lat/lng, which the geocoder names as the given place. */
    private void deviceAt(double lat, double lng, String area, String city, String state) {
        // Granting fine location up front lets screens skip the permission prompt; tests that want
        // the prompt deny it again right after this call.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        // The shadow manager reports this simulated location as the device's position to whoever
        // asks.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        Address address = new Address(Locale.ENGLISH);
        address.setSubLocality(area);
        address.setLocality(city);
        address.setAdminArea(state);
        address.setCountryName("India");
        address.setLatitude(lat);
        address.setLongitude(lng);
        // Registers the address so the geocoder shadow can name this point; without it lookups
        // name nothing, as nearbyMapSavesNothingWhenItsPointCannotBeNamed shows after reset().
        LocationHost.Places.add(address);
    }

    private static boolean shows(Activity activity, String text) {
        return AppHost.visibleTexts(activity).contains(text);
    }

    /**
     * Taps the posting screen's map at a point that the geocoder names as the given place. The blank map keeps no
     * tap listener, so the screen is first handed a map that keeps it (and names the device's place again).
     */
    private static void tapMap(AddPostLocationActivity screen, double lat, double lng, String area, String city, String state) throws Exception {
        Address place = new Address(Locale.ENGLISH);
        place.setSubLocality(area);
        place.setLocality(city);
        place.setAdminArea(state);
        place.setCountryName("India");
        place.setLatitude(lat);
        place.setLongitude(lng);
        LocationHost.Places.add(place);
        // Keeps the delegate of the map the screen already holds, so the proxy below can forward
        // every call to it and the map behaves as before.
        IGoogleMapDelegate blank = ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "map"), "zza");
        // A one-element array because the lambda can only capture effectively final locals; it
        // receives the click listener the screen installs.
        Object[] listener = new Object[1];
        TextView shown = screen.findViewById(R.id.txtLocationArea);
        // Remembers the shown place and blanks it, so the wait below can only pass once onMapReady
        // has named the device's place again, not straight away on the old text.
        String before = shown.getText().toString();
        shown.setText("");
        // Gives the screen a map whose delegate is a dynamic proxy, so the tap listener the screen
        // registers in onMapReady can be caught.
        screen.onMapReady(new GoogleMap((IGoogleMapDelegate) Proxy.newProxyInstance(IGoogleMapDelegate.class.getClassLoader(),
                new Class<?>[] {IGoogleMapDelegate.class}, (proxy, method, args) -> {
                    // Only setOnMapClickListener is intercepted; its single argument is the
                    // listener that is invoked below with the tapped point.
                    if (method.getName().equals("setOnMapClickListener")) {
                        listener[0] = args[0];
                    }
                    // Each call, the intercepted one included, is still forwarded by reflection to
                    // the original delegate.
                    return method.invoke(blank, args);
                })));
        // Waiting for the device's place to come back means the lookup started by onMapReady has
        // finished, so it cannot land after the tap and overwrite the tapped place.
        assertTrue(AppHost.waitUntil(() -> shows(screen, before), 5000));
        ((zzal) listener[0]).zzb(new LatLng(lat, lng));
    }

    private static void tapWhenShown(Activity activity, String words) {
        // Waits up to 10 seconds for the text and, on failure, reports what was visible instead,
        // which shows which step of a flow stalled.
        assertTrue(words + " not shown: " + AppHost.visibleTexts(activity), AppHost.waitUntil(() -> shows(activity, words), 10000));
        AppHost.tap(activity, words);
    }

    private Intent nextStarted() {
        // Each call takes the oldest intent from the shadow's queue of started activities, so
        // repeated calls walk through them in order and return null once none is left.
        return shadowOf(app).getNextStartedActivity();
    }

    // Compares the component's class name, so the intent must be explicit; an implicit one would
    // fail on getComponent().
    private static void assertOpens(Class<?> screen, Intent intent) {
        assertNotNull("nothing was opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** Country, state and city as a person taps them on the chooser that the screen opened; returns the intent back. */
    private Intent chooseBengaluru() {
        // Each AppHost.follow() opens the activity the previous screen started, so the chain runs
        // country list, then state list, then city list.
        tapWhenShown(AppHost.follow(), "India");
        tapWhenShown(AppHost.follow(), "Karnataka");
        Activity cities = AppHost.follow();
        tapWhenShown(cities, "Bengaluru");
        // The city list must finish itself once it hands back the city; the intent it started is
        // what the caller checks.
        assertTrue(cities.isFinishing());
        return nextStarted();
    }

    // Builds the city list as the state list would open it for Karnataka; a null from leaves the
    // extra out so the pick goes to Home, while "filter" or "addPost" send it back to those
    // screens.
    private static Intent chooser(String from) {
        Intent cities = new Intent(RuntimeEnvironment.getApplication(), CityActivity.class).putExtra("stateId", 3).putExtra("stateName", "Karnataka")
                .putExtra("countryName", "India");
        return from == null ? cities : cities.putExtra("from", from);
    }

    @Test
    public void homeChoosesCountryStateAndCityAndItsFeedReloadsForThePlace() {
        // Saving Pune first makes Home load Pune's feed, whose Royal Enfield ad later proves the
        // feed changed.
        Global.INSTANCE.saveLocation(place("Pune", "Maharashtra", 18.52, 73.86));
        ActivityController<HomeScreen> controller = Robolectric.buildActivity(HomeScreen.class).setup();
        HomeScreen home = controller.get();
        assertTrue(AppHost.waitUntil(() -> shows(home, "Royal Enfield Classic"), 15000));

        // Tapping Home's place label opens the chooser that chooseBengaluru walks through.
        AppHost.tap(home, "Pune,Maharashtra");
        Intent back = chooseBengaluru();
        assertOpens(HomeScreen.class, back);
        // Delivers the returned intent to the Home already open, as a single-task screen would
        // receive it, so the existing feed must reload rather than a new Home start.
        controller.newIntent(back);
        // All three checks sit in one wait, so it passes only when the label, the new feed and the
        // absence of the Pune ad hold at once.
        assertTrue("the feed was not reloaded for Bengaluru: " + AppHost.visibleTexts(home), AppHost.waitUntil(
                () -> shows(home, "Bengaluru,Karnataka") && shows(home, "Teak dining table") && !shows(home, "Royal Enfield Classic"), 15000));
        assertEquals("Bengaluru", Global.INSTANCE.getCachedLocation().getCity());
    }

    @Test
    public void homeNamesAPlaceThatHasAnAreaButNoCity() {
        // Each row is state, country, expected label; with no city the label joins the area with
        // the state, or with the country when the state is empty, giving Bandra,Maharashtra and
        // then Bandra,India.
        String[][] places = {{"Maharashtra", "India", "Bandra,Maharashtra"}, {"", "India", "Bandra,India"}};
        for (String[] p : places) {
            Global.INSTANCE.saveLocation(new LocationModel("", p[0], p[1], 19.08, 72.88, "Bandra", "", 0));
            HomeScreen home = AppHost.launch(HomeScreen.class, null);
            assertTrue(AppHost.visibleTexts(home).toString(), shows(home, p[2]));
        }
    }

    @Test
    public void statesPageToTheServersLastPageAndSearchFromThreeCharacters() {
        StateActivity states = AppHost.launch(StateActivity.class, new Intent(app, StateActivity.class).putExtra("countryId", 1).putExtra("countryName", "India"));
        RecyclerView list = states.binding.statesList;
        assertTrue(AppHost.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 13, 10000)); // pages 1 and 2
        // A wait whose condition is never true idles for the full second, giving any further page
        // request time to run before the page counter is checked.
        AppHost.waitUntil(() -> false, 1000);
        // Two pages together give the 13 states; a counter of 2 shows no request went past the
        // server's last page.
        assertEquals("asked for a page past the last", 2, (int) ReflectionHelpers.getField(states, "page"));

        states.binding.edtSearch.setText("Ka"); // two characters do not search
        AppHost.waitUntil(() -> false, 1000);
        assertEquals(13, list.getAdapter().getItemCount());
        // Three characters start a search, and the server's answer holds Karnataka alone.
        states.binding.edtSearch.setText("Kar");
        assertTrue(AppHost.waitUntil(() -> list.getAdapter().getItemCount() == 1 && shows(states, "Karnataka"), 10000));
        states.binding.edtSearch.setText("Kzz"); // no match: the list is empty
        assertTrue(AppHost.waitUntil(() -> list.getAdapter().getItemCount() == 0, 10000));
        // The spinner must also be hidden after a search that found nothing.
        assertTrue(AppHost.waitUntil(() -> !states.binding.progressBar.isShown(), 10000));
    }

    @Test
    public void allInCountryAllInStateAndSkipSaveTheWiderPlaceForHome() {
        StateActivity states = AppHost.launch(StateActivity.class, new Intent(app, StateActivity.class).putExtra("countryId", 1).putExtra("countryName", "India"));
        tapWhenShown(states, "All in India");
        assertOpens(HomeScreen.class, nextStarted());
        LocationModel chosen = Global.INSTANCE.getCachedLocation();
        // All in India keeps only the country and latitude 0.0, so the joined fields read India,
        // empty state, empty city, 0.0.
        assertEquals("India|||0.0", chosen.getCountry() + "|" + chosen.getState() + "|" + chosen.getCity() + "|" + chosen.getLatitude());

        // The city list opened with no from sends these wider choices to Home and saves them as
        // Home's place.
        tapWhenShown(AppHost.launch(CityActivity.class, chooser(null)), "All in Karnataka");
        assertOpens(HomeScreen.class, nextStarted());
        chosen = Global.INSTANCE.getCachedLocation();
        // All in Karnataka keeps country and state and leaves the city empty, hence the trailing
        // separator.
        assertEquals("India|Karnataka|", chosen.getCountry() + "|" + chosen.getState() + "|" + chosen.getCity());

        // Skip saves a place with country, state and city all empty, so only the two separators
        // remain.
        tapWhenShown(AppHost.launch(CityActivity.class, chooser(null)), "Skip");
        assertOpens(HomeScreen.class, nextStarted());
        chosen = Global.INSTANCE.getCachedLocation();
        assertEquals("||", chosen.getCountry() + "|" + chosen.getState() + "|" + chosen.getCity());
    }

    @Test
    public void aCityChosenForTheFilterOrAPostGoesBackThereAndLeavesHomesPlace() {
        Global.INSTANCE.saveLocation(place("Pune", "Maharashtra", 18.52, 73.86));
        for (Class<?> screen : new Class<?>[] {FilterActivity.class, AddPostLocationActivity.class}) {
            // The filter screen is reached with "filter", the posting screen with "addPost".
            CityActivity cities = AppHost.launch(CityActivity.class, chooser(screen == FilterActivity.class ? "filter" : "addPost"));
            // Skip is offered only when the list was opened for the filter.
            assertEquals(screen == FilterActivity.class, shows(cities, "Skip"));
            tapWhenShown(cities, "Bengaluru");
            Intent back = nextStarted();
            assertOpens(screen, back);
            // The chosen city travels back in the locationModel extra rather than through Global.
            LocationModel chosen = back.getParcelableExtra("locationModel");
            assertEquals("Bengaluru,Karnataka,India,12.97", chosen.getCity() + "," + chosen.getState() + "," + chosen.getCountry() + "," + chosen.getLatitude());
        }
        tapWhenShown(AppHost.launch(CityActivity.class, chooser("filter")), "All in Karnataka");
        Intent back = nextStarted();
        assertOpens(FilterActivity.class, back);
        assertEquals("|Karnataka", ((LocationModel) back.getParcelableExtra("locationModel")).getCity() + "|" + ((LocationModel) back.getParcelableExtra("locationModel")).getState());
        // Neither pick, nor All in Karnataka for the filter, replaced Home's saved place.
        assertEquals("Pune", Global.INSTANCE.getCachedLocation().getCity());
    }

    @Test
    public void useCurrentLocationOnTheCountryListSavesTheGeocodedPlaceAndOpensHome() {
        deviceAt(19.08, 72.88, "Bandra", "Mumbai", "Maharashtra");
        CountryList countries = AppHost.launch(CountryList.class, null);
        AppHost.tap(countries, "Use current location");
        Intent next = null;
        // Polls up to five seconds for a started screen, idling between polls so the background
        // lookup and the results it posts to the main thread can run.
        for (long end = System.currentTimeMillis() + 5000; next == null && System.currentTimeMillis() < end; AppHost.idle()) {
            next = nextStarted();
        }
        assertOpens(HomeScreen.class, next);
        assertFalse("the place lookup ran on the main thread", LocationHost.Places.onMainThread);
        assertTrue(countries.isFinishing());
        LocationModel saved = Global.INSTANCE.getCachedLocation();
        // Every part of the geocoded address is saved, the area included, with the device's
        // latitude.
        assertEquals("Bandra,Mumbai,Maharashtra,India,19.08", saved.getArea() + "," + saved.getCity() + "," + saved.getState() + "," + saved.getCountry() + "," + saved.getLatitude());
        // The country list shows area, city and state joined by commas.
        assertEquals("Bandra,Mumbai,Maharashtra", countries.binding.locationText.getText().toString());
    }

    @Test
    public void currentLocationWaitsForTheSettingsAndThePermission() {
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setLocationEnabled(false); // the settings check asks to turn location on
        CountryList countries = AppHost.launch(CountryList.class, null);
        AppHost.tap(countries, "Use current location");
        // With location off, the first tap only opens the system location settings.
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted().getAction());

        shadowOf(manager).setLocationEnabled(true); // location on, permission refused: the screen stays
        AppHost.tap(countries, "Use current location");
        // In Robolectric the permission prompt appears as a started intent with this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        // Both permissions come back as -1, PackageManager.PERMISSION_DENIED, so the screen must
        // stay open, start nothing and save no place.
        countries.onRequestPermissionsResult(shadowOf(countries).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new int[] {-1, -1});
        AppHost.idle();
        assertFalse(countries.isFinishing());
        assertNull(nextStarted());
        assertNull(Global.INSTANCE.getCachedLocation());
    }

    @Test
    public void homeUsesTheCurrentLocationWhenAskedForAPlace() throws Exception {
        MarketplaceDevice.signIn("9000000701", "name", "User 9000000701"); // a signed-in user's feed loads with the place
        homeTakesTheCurrentLocation(12.97, 77.59, "Bengaluru", "Karnataka", "Teak dining table");
    }

    @Test
    public void homeUsesTheCurrentLocationForAGuest() throws Exception {
        homeTakesTheCurrentLocation(18.52, 73.86, "Pune", "Maharashtra", "Royal Enfield Classic"); // guests get the categories and feed too
    }

    private void homeTakesTheCurrentLocation(double lat, double lng, String city, String state, String feedAd) throws Exception {
        deviceAt(lat, lng, "", city, state);
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION); // asked for on the tap, as on a first start
        HomeScreen home = AppHost.launch(HomeScreen.class, null);
        // Home with no saved place asks for one in a dialog as soon as it opens.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        AppHost.shown(ask.getWindow().getDecorView(), "Use current location").performClick();
        // The request is made after the click, so the test waits for it before answering.
        assertTrue("no permission was asked for", AppHost.waitUntil(() -> shadowOf(home).getLastRequestedPermission() != null, 5000));
        // Granting in the shadow as well as in the result means any later permission check by Home
        // also sees fine location allowed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Only fine location is granted (0 is PERMISSION_GRANTED); coarse stays denied, and that
        // is enough.
        home.onRequestPermissionsResult(shadowOf(home).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new int[] {0, -1});
        // The label, a category name and the place's feed ad together show that categories and
        // feed loaded for the device's place.
        boolean took = AppHost.waitUntil(() -> shows(home, city + "," + state) && shows(home, "Vehicles") && shows(home, feedAd), 10000);
        assertTrue("Home did not take the current location: " + AppHost.visibleTexts(home), took);
        assertFalse("the place lookup ran on the main thread", LocationHost.Places.onMainThread);
        assertFalse(ask.isShowing());
        assertTrue("the loading dialog stayed over Home", AppHost.waitUntil(() -> !Global.INSTANCE.getLoadingDialog().isShowing(), 5000));
        // The latitude is compared within 0.001 since it is a double.
        assertEquals(lat, Global.INSTANCE.getCachedLocation().getLatitude(), 0.001);
    }

    @Test
    public void homesSellButtonTakesTheDevicesPlaceWhenHomeHasNone() {
        deviceAt(12.97, 77.59, "", "Bengaluru", "Karnataka");
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setLocationEnabled(false); // the settings check asks to turn location on; the person goes back
        HomeScreen home = AppHost.launch(HomeScreen.class, null);
        // With location off, this click only leads to the settings check, and the dialog closes
        // without a place.
        AppHost.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Use current location").performClick();
        AppHost.idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // Home stays without a place
        shadowOf(manager).setLocationEnabled(true);
        home.findViewById(R.id.fab_add).performClick(); // asks for the permission, which is given
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        home.onRequestPermissionsResult(shadowOf(home).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new int[] {0, -1});
        // The sell button's own permission path must fetch and save the place without Home having
        // one first.
        assertTrue(AppHost.waitUntil(() -> Global.INSTANCE.getCachedLocation() != null, 5000));
        assertFalse("the place lookup ran on the main thread", LocationHost.Places.onMainThread);
        assertEquals("Bengaluru|Karnataka", Global.INSTANCE.getCachedLocation().getCity() + "|" + Global.INSTANCE.getCachedLocation().getState());
    }

    @Test
    public void postingShowsTheDevicesPlaceAndTakesTheCurrentLocationFromTheCountryList() throws Exception {
        deviceAt(18.53, 73.85, "Shivajinagar", "Pune", "Maharashtra");
        // Opens the posting map in create mode, which names the device's place as soon as the map
        // is ready.
        AddPostLocationActivity post = AppHost.launch(AddPostLocationActivity.class, new Intent(app, AddPostLocationActivity.class).putExtra("create", true));
        assertTrue("the map's place is not shown: " + AppHost.visibleTexts(post),
                AppHost.waitUntil(() -> shows(post, "Shivajinagar") && shows(post, "Pune,Maharashtra"), 5000));
        tapMap(post, 18.50, 73.81, "Kothrud", "Pune", "Maharashtra");
        assertTrue(AppHost.waitUntil(() -> shows(post, "Kothrud"), 5000));
        // The tapped point is the first address the screen keeps; 18.50 prints as 18.5 through
        // String.valueOf.
        Address tapped = post.getAddresses().get(0);
        assertEquals("Kothrud|Pune|Maharashtra|India|18.5", String.join("|", tapped.getSubLocality(), tapped.getLocality(), tapped.getAdminArea(),
                tapped.getCountryName(), String.valueOf(tapped.getLatitude())));

        // Somewhere else opens the country list, whose current-location button returns to the
        // posting screen.
        AppHost.tap(post, "Somewhere else");
        Activity countries = AppHost.follow();
        AppHost.tap(countries, "Use current location");
        Intent back = null;
        // Same polling as on the country list: up to five seconds, idling between polls.
        for (long end = System.currentTimeMillis() + 5000; back == null && System.currentTimeMillis() < end; AppHost.idle()) {
            back = nextStarted();
        }
        assertOpens(AddPostLocationActivity.class, back);
        LocationModel point = back.getParcelableExtra("locationModel");
        // Only the coordinates come back, with an empty city; the posting screen names the point
        // itself.
        assertEquals("18.53,73.85,", point.getLatitude() + "," + point.getLongitude() + "," + point.getCity());
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(post, back); // single-task: the open screen takes the point
        // The screen's own lookup turns the returned point back into Shivajinagar, Pune.
        assertTrue(AppHost.waitUntil(() -> shows(post, "Shivajinagar") && shows(post, "Pune,Maharashtra"), 5000));
        assertFalse("the place lookup ran on the main thread", LocationHost.Places.onMainThread);
    }

    @Test
    public void nearbyMapStoresTheRadiusAndHomesFeedAsksWithIt() {
        // Home's saved place and the device share the same coordinates, so the map opens on
        // Bandra.
        Global.INSTANCE.saveLocation(place("Mumbai", "Maharashtra", 19.08, 72.88));
        deviceAt(19.08, 72.88, "Bandra", "Mumbai", "Maharashtra");
        ActivityController<HomeScreen> controller = Robolectric.buildActivity(HomeScreen.class).setup();
        HomeScreen home = controller.get();
        // With no radius the feed covers the whole city, so both ads appear.
        assertTrue(AppHost.waitUntil(() -> shows(home, "iPhone 13") && shows(home, "Honda City 2018"), 15000));

        AppHost.tap(home, "Mumbai,Maharashtra");
        // Nearby is offered on the chooser because a place is saved; with none it is hidden.
        AppHost.tap(AppHost.follow(), "Nearby");
        LocationSelectionActivity map = (LocationSelectionActivity) AppHost.follow();
        assertTrue(AppHost.waitUntil(() -> shows(map, "Bandra,Mumbai,Maharashtra"), 5000));
        assertFalse("the place lookup ran on the main thread", LocationHost.Places.onMainThread);
        // Seekbar progress 1 is shown as 2 Km and saved as radius 2.
        map.binding.distanceSeekBar.setProgress(1);
        assertTrue(shows(map, "2 Km"));
        AppHost.tap(map, "Apply");
        assertTrue(AppHost.waitUntil(map::isFinishing, 5000));
        assertFalse("the place lookup ran on the main thread", LocationHost.Places.onMainThread);
        assertEquals(2, Global.INSTANCE.getCachedLocation().getRadius());
        Intent back = nextStarted();
        assertOpens(HomeScreen.class, back);
        // Delivers the map's result to the open Home so its feed asks again with the radius.
        controller.newIntent(back);
        // Honda City is 1 km away, the iPhone 3.5 km: the feed asks within 2 km, not for the whole city
        assertTrue("the feed did not ask within the radius: " + AppHost.visibleTexts(home),
                AppHost.waitUntil(() -> shows(home, "Honda City 2018") && !shows(home, "iPhone 13"), 15000));

        AppHost.tap(home, "Bandra,Mumbai,Maharashtra"); // the map opens again with the chosen radius
        AppHost.tap(AppHost.follow(), "Nearby");
        LocationSelectionActivity again = (LocationSelectionActivity) AppHost.follow();
        assertTrue(shows(again, "2 Km"));
        // The map reopens at progress 1, read back from the saved radius of 2.
        assertEquals(1, again.binding.distanceSeekBar.getProgress());
    }

    @Test
    public void nearbyMapSavesNothingWhenItsPointCannotBeNamed() {
        Global.INSTANCE.saveLocation(place("Mumbai", "Maharashtra", 19.08, 72.88));
        deviceAt(19.08, 72.88, "Bandra", "Mumbai", "Maharashtra");
        LocationHost.Places.reset(); // the geocoder names no place, as without a network
        LocationSelectionActivity map = AppHost.launch(LocationSelectionActivity.class, null);
        map.binding.distanceSeekBar.setProgress(1);
        AppHost.tap(map, "Apply");
        // With no name for the point, Apply only shows this toast.
        assertTrue(AppHost.waitUntil(() -> "Unable to fetch location".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertNull(nextStarted());
        // The saved Mumbai place keeps radius 0; the chosen 2 was not stored.
        assertEquals(0, Global.INSTANCE.getCachedLocation().getRadius());
    }

    @Test
    public void homeWithoutAPlaceMakesTheUserChooseOne() {
        HomeScreen home = AppHost.launch(HomeScreen.class, null);
        Dialog ask = ShadowDialog.getLatestDialog();
        // Other location opens the country list instead of asking for the device's place.
        AppHost.shown(ask.getWindow().getDecorView(), "Other location").performClick();
        CountryList countries = (CountryList) AppHost.follow();
        // Neither current location nor Nearby is offered while Home has no place.
        assertFalse(shows(countries, "Use current location") || shows(countries, "Nearby"));
        // Going back without a place shows a toast and leaves both screens open.
        countries.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("Please select any location.", ShadowToast.getTextOfLatestToast());
        assertFalse(countries.isFinishing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void subscriptionWizardTakesACategoryAndAPlaceThenShowsPackages() {
        Global.INSTANCE.saveLocation(place("Pune", "Maharashtra", 18.52, 73.86));
        ActivityController<Subscription> controller = Robolectric.buildActivity(Subscription.class).setup();
        Subscription wizard = controller.get();
        AppHost.tap(wizard, "Show packages");
        // Without a category and a place, Show packages only shows this toast and opens nothing.
        assertEquals("please choose category and location", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        AppHost.tap(wizard, "Category");
        Intent asked = nextStarted();
        assertOpens(CategoryListVerticle.class, asked);
        // Launches the category list with the very intent the wizard started, so its result can be
        // matched to it.
        CategoryListVerticle categories = AppHost.launch(CategoryListVerticle.class, asked);
        tapWhenShown(categories, "Vehicles");
        assertTrue(categories.isFinishing());
        // Hands the category list's result to the wizard as onActivityResult would, with the
        // intent that asked for it.
        shadowOf(wizard).receiveResult(asked, shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        assertTrue(shows(wizard, "Vehicles"));

        AppHost.tap(wizard, "Location");
        Intent back = chooseBengaluru();
        assertOpens(Subscription.class, back);
        // The chosen city arrives as a new intent to the open wizard, as with Home.
        controller.newIntent(back);
        assertTrue(shows(wizard, "Bengaluru,Karnataka"));

        AppHost.tap(wizard, "Show packages");
        Intent packages = nextStarted();
        assertOpens(PackageListActivity.class, packages);
        // The package list gets the category's id and name and the chosen city, state and country
        // as separate extras.
        assertEquals("5 Vehicles Bengaluru Karnataka India", packages.getIntExtra("catId", 0) + " " + packages.getStringExtra("catName") + " "
                + packages.getStringExtra("city") + " " + packages.getStringExtra("state") + " " + packages.getStringExtra("country"));
        assertFalse(AppHost.launch(PackageListActivity.class, packages).isFinishing()); // the package list opens with them
    }
}
