package com.peldania.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import androidx.core.view.GravityCompat;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.SplashScreenActivity;
import com.lorvilia.mobikul.fragment.SignInFragment;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikulmp.activity.MarketplaceLandingActivity;
import com.lorvilia.mobikulmp.activity.SellerListActivity;
import com.lorvilia.mobikulmp.activity.SellerProfileActivity;
import com.lorvilia.mobikulmp.helper.MarketplaceApplication;
import com.peldania.android.AppHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import stubs.shop.ShopServer;

/** The shop app's marketplace jobs for buyers and sellers, chat and returns, from the drawer of Home. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MarketplaceApplication.class, qualifiers = "w411dp-h1600dp")
public class ShopMarketplaceJobsTest {

    // ApiConstants.BASE_URL is read once, when the class loads: the server's address must be set before that.
    static {
        if (System.getProperty("lorvilia.shop.url") == null) {
            try {
                ShopServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("lorvilia.shop.url", ShopServer.baseUrl());
        }
    }

    private static HomeActivity home() {
        AppHost.launch(SplashScreenActivity.class, null);
        HomeActivity home = (HomeActivity) AppHost.follow();
        assertTrue(AppHost.waitUntil(() -> home.homePageData != null, 10000));
        return home;
    }

    /** Signs in from the drawer's "Sign in" entry; Home opens again, signed in. */
    private static HomeActivity signIn(String email) {
        Activity login = open(home(), "Sign in");
        for (androidx.fragment.app.Fragment page : ((androidx.fragment.app.FragmentActivity) login).getSupportFragmentManager().getFragments()) {
            if (page instanceof SignInFragment) {
                SignInFragment form = (SignInFragment) page;
                form.usernameInput.setText(email);
                form.passwordInput.setText("secret12");
                tapIn(form.requireView(), "Sign In");
            }
        }
        assertTrue(AppHost.waitUntil(() -> SessionPrefs.isLoggedIn(login), 10000));
        HomeActivity home = (HomeActivity) AppHost.follow();
        assertTrue(AppHost.waitUntil(() -> home.homePageData != null, 10000));
        return home;
    }

    /** Taps the words on the screen (Home: in its drawer) and returns the screen that opens. */
    private static Activity open(Activity screen, String words) {
        if (screen instanceof HomeActivity) {
            ((HomeActivity) screen).binding.drawerLayout.openDrawer(GravityCompat.START, false);
            AppHost.idle();
        }
        AppHost.tap(screen, words);
        Activity next = AppHost.follow();
        assertNotNull("nothing opened from \"" + words + "\"", next);
        return next;
    }

    private static void tapIn(View root, String words) {
        View view = AppHost.shown(root, words);
        assertNotNull("no control shows \"" + words + "\"", view);
        view.performClick();
        AppHost.idle();
    }

    private static boolean shows(Activity screen, String text) {
        return AppHost.waitUntil(() -> AppHost.visibleTexts(screen).contains(text), 10000);
    }

    private static boolean toast(String text) {
        return AppHost.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    @Test
    public void landingShowsTheSellersAndViewAllSearchesThemAndOpensAProfile() {
        MarketplaceLandingActivity landing = (MarketplaceLandingActivity) open(home(), "Marketplace");
        assertTrue(shows(landing, "Shop from our sellers"));
        assertTrue(shows(landing, "Anna's Books"));
        SellerListActivity list = (SellerListActivity) open(landing, "View all sellers");
        assertTrue(shows(list, "Anna's Books"));
        list.binding.searchInput.setText("zzz");
        list.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppHost.waitUntil(() -> !AppHost.visibleTexts(list).contains("Anna's Books"), 10000));
        list.binding.searchInput.setText("anna");
        list.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(shows(list, "Anna's Books"));
        SellerProfileActivity profile = (SellerProfileActivity) open(list, "Anna's Books");
        assertTrue(shows(profile, "Second-hand books, carefully kept."));
    }
}
