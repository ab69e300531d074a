/*
 * Checks Home's bottom navigation and its feed, against the local test server. A guest who skips
 * login lands on Home without the login flag; the profile tab shows login prompts, and chat, my
 * ads and the add button each raise the login sheet while the profile tab stays shown. A signed-in
 * user can switch all four tabs, and each switch leaves exactly that tab visible. The feed test
 * seeds ten extra items through the server's API, saves a location, and then checks the
 * categories, banners, second page and pull to refresh. The helpers select, assertShown,
 * asksToLogIn and find are shared by these tests.
 */
package com.peldania.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.peldania.android.AppHost;
import com.peldania.android.MarketplaceDevice;
import com.peldania.android.ApplicationClass;
import com.peldania.android.R;
import com.peldania.android.domain.requests.LocationModel;
import com.peldania.android.ui.auth.LoginScreen;
import com.peldania.android.ui.home.HomeFragment;
import com.peldania.android.ui.home.HomeScreen;
import com.peldania.android.utils.Global;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** P7, P12, P13: Home as a guest, its four tabs, and the feed for the chosen location. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp") // a tall screen, so that the feed's rows are laid out without scrolling
public class HomeJobsTest {

    /**
     * Runs before every test so that Home and its tabs have a server to answer their requests.
     */
    @Before
    public void server() throws Exception {
        AppHost.startServer();
    }

    /**
     * Sets the item as a tap on the bar would, then idles so that the fragment switch and its
     * listeners have run before anything is asserted.
     */
    private static void select(HomeScreen home, int item) {
        BottomNavigationView nav = home.findViewById(R.id.nav_view);
        nav.setSelectedItemId(item);
        AppHost.idle();
    }

    /**
     * Passes only when the given tab is Home's current fragment and is visible, and every other
     * one of the four fragments is hidden.
     */
    private static void assertShown(HomeScreen home, Fragment tab) {
        assertSame(tab, home.getCurrentFragment());
        assertTrue(tab.isVisible());
        // The check other == tab lets the loop pass over the shown tab, which is visible by
        // design.
        for (Fragment other : new Fragment[] {home.getHomeFragment(), home.getChatFragment(), home.getMyAdsFragment(), home.getProfileFragment()}) {
            assertTrue(other == tab || !other.isVisible());
        }
    }

    /**
     * The text must match a visible text exactly; a text that only contains it does not count.
     */
    private static boolean shows(HomeScreen home, String text) {
        return AppHost.visibleTexts(home).contains(text);
    }

    /** The action asks the guest to log in: the app's login sheet appears and its login button opens LoginScreen. */
    private static void asksToLogIn(HomeScreen home, Runnable action) {
        // The dialog from before the action is kept so that a sheet left over from an earlier step
        // is not taken for the new prompt.
        Dialog before = ShadowDialog.getLatestDialog();
        action.run();
        AppHost.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The prompt must be a new dialog that is still showing once the action and the idle are
        // done.
        assertTrue("no login prompt", sheet != null && sheet != before && sheet.isShowing());
        View login = sheet.findViewById(R.id.txtLogin);
        assertNotNull("the login sheet has no login button (txtLogin)", login);
        // Tapping login must both dismiss the sheet and start LoginScreen.
        login.performClick();
        assertFalse(sheet.isShowing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // getNextStartedActivity also takes the intent off Robolectric's queue, so the next call
        // to this helper finds its own intent rather than this one.
        assertEquals(LoginScreen.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Depth-first search: the root is tested first, then each child in order, and the first match
     * is returned; null if none. In the feed list, the first ViewPager2 reached is the banner
     * slider.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        // The loop condition stops at once for a view that is not a ViewGroup, so leaf views are
        // only type-tested.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void guestSkipsLoginAndIsAskedToLogInForProfileChatAndPosting() {
        LoginScreen login = AppHost.launch(LoginScreen.class, null);
        // Skipping login finishes the login screen and opens Home as a guest.
        login.binding.skipText.performClick();
        assertTrue(login.isFinishing());
        HomeScreen home = (HomeScreen) AppHost.follow();
        // A guest never gets the login flag.
        assertFalse(ApplicationClass.tinyDB.getBoolean("loginCompleted"));
        assertShown(home, home.getHomeFragment());

        select(home, R.id.nav_profile);
        assertShown(home, home.getProfileFragment());
        View profile = home.getProfileFragment().requireView();
        // The guest's profile shows "Login first" where the email goes, shows a login link, and
        // hides the logout card.
        assertEquals("Login first", ((TextView) profile.findViewById(R.id.txtEmail)).getText().toString());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.txtLogin).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.cvLogout).getVisibility());
        // The notification row asks a guest to log in through the sheet.
        asksToLogIn(home, () -> profile.findViewById(R.id.notificationLayout).performClick());
        // The profile's own login link opens LoginScreen directly, without the sheet.
        profile.findViewById(R.id.txtLogin).performClick();
        assertEquals(LoginScreen.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Chat and My ads raise the sheet instead of switching tabs.
        asksToLogIn(home, () -> select(home, R.id.nav_chat));
        asksToLogIn(home, () -> select(home, R.id.nav_my_ads));
        // Both refused switches leave the profile tab as the one shown.
        assertShown(home, home.getProfileFragment());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With location permission granted, the add button still asks a guest to log in.
        asksToLogIn(home, () -> home.findViewById(R.id.fab_add).performClick());
    }

    @Test
    public void signedInUserSwitchesTheFourTabs() throws Exception {
        // Signs in as the seeded user who has three ads.
        MarketplaceDevice.signIn("9876543210"); // Asha Verma, who has three ads
        HomeScreen home = AppHost.launch(HomeScreen.class, null);
        assertShown(home, home.getHomeFragment());

        select(home, R.id.nav_chat);
        assertShown(home, home.getChatFragment());
        // The chat tab's two sub-tabs.
        assertTrue(shows(home, "Buying") && shows(home, "Selling"));

        select(home, R.id.nav_my_ads);
        assertShown(home, home.getMyAdsFragment());
        // The user's ads come from the server, so up to 10 seconds are allowed for two of them to
        // appear.
        assertTrue(AppHost.waitUntil(() -> shows(home, "Dell XPS 13") && shows(home, "Office chair"), 10000));

        select(home, R.id.nav_profile);
        assertShown(home, home.getProfileFragment());
        // The profile shows the signed-in user's name and email.
        assertTrue(shows(home, "Asha Verma") && shows(home, "asha@example.com"));

        select(home, R.id.nav_home);
        assertShown(home, home.getHomeFragment());
        // Once Home's tab is back, the profile's name is no longer visible, so the profile
        // fragment is hidden rather than just covered.
        assertFalse(shows(home, "Asha Verma"));
    }

    @Test
    public void homeFeedShowsTheServersDataLoadsTheNextPageAndRefreshes() throws Exception {
        // Two more sellers post ten bikes in Pune, so that Pune's feed has two pages (the server pages by 10).
        for (String mobile : new String[] {"9000000101", "9000000102"}) {
            // Each seller signs up, takes the token from the answer, and posts five items. The
            // names end in the mobile's last digit and then i, so the second seller's fifth item
            // ends in 25. Prices run from 4100 to 4500.
            String token = MarketplaceDevice.signUp(mobile).get("token").getAsString();
            for (int i = 1; i <= 5; i++) {
                // Category 7 and Pune's coordinates put these items in Pune's feed under the same
                // category.
                MarketplaceDevice.call("POST", "v1/add-item", token, "name", "Hero cycle " + mobile.substring(9) + i, "category_id", "7", "price", String.valueOf(4000 + 100 * i),
                        "image", "cycle.png", "description", "Lightly used.", "city", "Pune", "state", "Maharashtra", "country", "India",
                        "latitude", "18.52", "longitude", "73.85");
            }
        }
        // Pune is saved as the location, so the feed asks for Pune's items and shows the place as
        // "Pune,Maharashtra".
        Global.INSTANCE.saveLocation(new LocationModel("Pune", "Maharashtra", "India", 18.52, 73.86, "", "", 0));
        AppHost.online();

        HomeScreen home = AppHost.launch(HomeScreen.class, null);
        HomeFragment feed = home.getHomeFragment();
        RecyclerView list = feed.requireView().findViewById(R.id.featureRV);
        // The wait needs the place label, a category, a section title, a second category and the
        // newest posted item, so that every part of the feed has come.
        boolean loaded = AppHost.waitUntil(() -> shows(home, "Pune,Maharashtra") && shows(home, "Electronics") && shows(home, "Most liked")
                && shows(home, "Vehicles") && shows(home, "Hero cycle 25"), 15000);
        assertTrue("the feed did not show the server's categories, sections and items: " + AppHost.visibleTexts(home), loaded);
        // The category strip is found inside the feed list, since it is one of the list's rows.
        RecyclerView categories = list.findViewById(R.id.categoriesHorizontal);
        assertEquals(4, categories.getAdapter().getItemCount()); // Electronics, Vehicles, Furniture and the "All" tile
        ViewPager2 banners = find(list, ViewPager2.class);
        assertEquals(2, banners.getAdapter().getItemCount()); // the two sliders for every city

        // The first page holds the ten new bikes; scrolling to the end brings the second page with the older ad.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Scrolling to the last row makes the paged list fetch page two. Ten new items plus the
        // one older Pune ad bring its count to 11.
        assertTrue(AppHost.waitUntil(() -> feed.getPagingAdapter().getItemCount() == 11, 15000));
        // The end index is read again after page two arrives, since the outer list has grown.
        int end = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(end);
        // The last row must now show the older Pune ad's name, which only page two holds.
        assertTrue(AppHost.waitUntil(() -> list.findViewHolderForAdapterPosition(end) != null && "Royal Enfield Classic".equals(
                ((TextView) list.findViewHolderForAdapterPosition(end).itemView.findViewById(R.id.tv_subtitle)).getText().toString()), 5000));

        // Pulling down reloads the feed: a new list is built from the server's answers.
        SwipeRefreshLayout swipe = feed.requireView().findViewById(R.id.swipeRefreshLayout);
        // The current adapter is kept so that the refresh can be shown to replace it.
        RecyclerView.Adapter<?> old = list.getAdapter();
        // The spinner is set showing, and the listener is taken from SwipeRefreshLayout's private
        // field and called directly, because setRefreshing does not call the listener itself.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        // The wait needs a new adapter, the spinner stopped, and the first seller's newest item
        // shown again.
        assertTrue("pull to refresh did not reload the feed",
                AppHost.waitUntil(() -> list.getAdapter() != old && !swipe.isRefreshing() && shows(home, "Hero cycle 15"), 15000));
        // The replacement is asserted once more, outside the wait, so that a failure names it
        // directly.
        assertNotSame(old, list.getAdapter());
    }
}
