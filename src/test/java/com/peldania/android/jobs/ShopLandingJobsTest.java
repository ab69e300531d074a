/*
 * Robolectric tests of the marketplace landing, a seller's paged product collection and the
 * admin's seller search, run on a phone-sized screen against the local shop server. The helper
 * shows polls a screen's visible texts for up to ten seconds. The helper offline removes the
 * active network from Robolectric's connectivity manager. Each offline test first opens its screen
 * while online, so a second visit can only show what the app kept from the first. A seller
 * profile's own data must arrive before its "View collection" action is tapped.
 */
package com.peldania.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.ConnectivityManager;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikulmp.activity.CatalogProductExtendedActivity;
import com.lorvilia.mobikulmp.activity.ChatWithSellersActivity;
import com.lorvilia.mobikulmp.activity.SellerProfileActivity;
import com.lorvilia.mobikulmp.helper.MarketplaceApplication;
import com.peldania.android.AppHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The shop's marketplace landing, a seller's collection (paged, cached for offline use) and the admin's seller search. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MarketplaceApplication.class, qualifiers = "w411dp-h700dp")
public class ShopLandingJobsTest {

    static {
        AppHost.startShopServer(); // ApiConstants.BASE_URL is read once, when the class loads: the server's address first
    }

    private static boolean shows(Activity screen, String text) {
        // Returns false instead of failing, so callers can chain several waits with && in one
        // assertion; a false on the first skips the rest.
        return AppHost.waitUntil(() -> AppHost.visibleTexts(screen).contains(text), 10000);
    }

    private static void offline() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With a null active network, ConnectivityManager.getActiveNetworkInfo reports no
        // connection, so any connectivity check in the app sees the device as offline.
        Shadows.shadowOf(manager).setActiveNetworkInfo(null);
    }

    @Test
    public void landingOpenedOnceShowsTheServersDataAgainOffline() {
        HomeActivity home = AppHost.shopHome();
        Activity landing = AppHost.shopOpen(home, "Marketplace");
        // The first visit is online, so the landing shows the server's data and the app can keep a
        // copy of it.
        assertTrue(shows(landing, "Shop from our sellers") && shows(landing, "Dan's Records"));
        offline();
        Activity again = AppHost.shopOpen(home, "Marketplace");
        // The offline visit must still show the heading and both sellers, and that data can only
        // come from the copy kept during the online visit.
        assertTrue(shows(again, "Shop from our sellers") && shows(again, "Anna's Books") && shows(again, "Dan's Records"));
    }

    @Test
    public void sellersCollectionLoadsItsNextPageOnScrollAndShowsTheCachedOneOffline() {
        Activity landing = AppHost.shopOpen(AppHost.shopHome(), "Marketplace");
        assertTrue(shows(landing, "Dan's Records"));
        SellerProfileActivity profile = (SellerProfileActivity) AppHost.shopOpen(landing, "Anna's Books");
        assertTrue(AppHost.waitUntil(() -> profile.profile != null, 10000)); // its actions are bound with the profile
        CatalogProductExtendedActivity collection = (CatalogProductExtendedActivity) AppHost.shopOpen(profile, "View collection");
        // A page holds ten products; the eleventh, Forest Walks, must not be on screen before
        // scrolling.
        assertTrue(AppHost.waitUntil(() -> collection.products.size() == 10, 10000));
        assertFalse(AppHost.visibleTexts(collection).contains("Forest Walks"));
        // Scrolling far past the end makes the list ask for the next page, which adds exactly one
        // product (10 + 1 = 11); the second scroll brings that new row into view.
        collection.binding.productsRv.scrollBy(0, 10000);
        assertTrue(AppHost.waitUntil(() -> collection.products.size() == 11, 10000));
        collection.binding.productsRv.scrollBy(0, 10000);
        assertTrue(shows(collection, "Forest Walks"));

        offline();
        CatalogProductExtendedActivity cached = (CatalogProductExtendedActivity) AppHost.shopOpen(profile, "View collection");
        assertTrue(shows(cached, "Sea Novel"));
        // Offline, only the first page was kept: ten products, although the online visit had
        // loaded eleven.
        assertEquals(10, cached.products.size());
    }

    @Test
    public void offlineACollectionNeverOpenedSaysThereIsNoNetwork() {
        Activity landing = AppHost.shopOpen(AppHost.shopHome(), "Marketplace");
        assertTrue(shows(landing, "Dan's Records"));
        SellerProfileActivity profile = (SellerProfileActivity) AppHost.shopOpen(landing, "Dan's Records");
        assertTrue(AppHost.waitUntil(() -> profile.profile != null, 10000)); // its actions are bound with the profile
        // The network goes away only after the profile has loaded, so the collection is the first
        // request with nothing kept for it.
        offline();
        Activity collection = AppHost.shopOpen(profile, "View collection");
        // The expected text is read from the app's own string resource, so the check does not
        // depend on the wording.
        assertTrue(shows(collection, collection.getString(com.peldania.android.R.string.error_no_network)));
    }

    @Test
    public void adminsSellerSearchFiltersFromThreeCharactersOnly() {
        ChatWithSellersActivity sellers = (ChatWithSellersActivity) AppHost.shopOpen(AppHost.shopSignIn("admin@example.com"), "Ask the admin");
        assertTrue(shows(sellers, "Anna Meyer") && shows(sellers, "Dan Ross"));
        // A three-letter query filters the list: the second seller's row must disappear while the
        // matching one stays.
        sellers.binding.searchView.setQuery("ann", true);
        assertTrue(AppHost.waitUntil(() -> !AppHost.visibleTexts(sellers).contains("Dan Ross"), 10000));
        assertTrue(shows(sellers, "Anna Meyer"));
        sellers.binding.searchView.setQuery("zz", true); // matches nobody, but is too short to filter
        assertTrue(shows(sellers, "Anna Meyer") && shows(sellers, "Dan Ross"));
        // The empty-state text stays hidden, because a too-short query leaves the full list in
        // place.
        assertFalse(sellers.binding.emptyText.isShown());
    }
}
