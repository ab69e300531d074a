/*
 * Checks how the splash screen routes view intents. A product link opens the ad's details with its
 * slug, a seller link opens that seller's profile with a numeric userId, and a seller link whose
 * id is not a number starts nothing. AppHost's server is started before each test, and the opened
 * screens load their data from it.
 */
package com.peldania.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import com.peldania.android.AppHost;
import com.peldania.android.ui.ads.Addetails;
import com.peldania.android.ui.auth.SplashScreen;
import com.peldania.android.ui.seller.SellerProfile;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** P2: links to an ad or a seller open that ad's details or that seller's profile from the splash screen. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Before
    public void server() throws Exception {
        AppHost.startServer();
    }

    private static Activity open(String link) {
        // The splash must finish after it hands the link on; follow then returns the screen it
        // started.
        assertTrue("the splash stays", AppHost.launch(SplashScreen.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).isFinishing());
        return AppHost.follow();
    }

    @Test
    public void productLinkOpensThatAdsDetails() {
        Activity details = open("https://marketplace.example/product-details/iphone-13-3");
        assertTrue(details instanceof Addetails);
        assertEquals("iphone-13-3", details.getIntent().getStringExtra("slug"));
        // The details screen loads the ad by its slug from the server, so the title shows only
        // after that answer.
        assertTrue(AppHost.waitUntil(() -> AppHost.visibleTexts(details).contains("iPhone 13"), 10000));
    }

    @Test
    public void sellerLinkOpensThatSellersProfileAndABadIdOpensNothing() {
        Activity profile = open("https://marketplace.example/seller/2");
        assertTrue(profile instanceof SellerProfile);
        // The id 2 from the link's last segment arrives as an int extra; the 0 is only the default
        // when the extra is missing.
        assertEquals(2, profile.getIntent().getIntExtra("userId", 0));
        assertTrue(AppHost.waitUntil(() -> AppHost.visibleTexts(profile).contains("Ravi Kumar"), 10000));

        SplashScreen splash = AppHost.launch(SplashScreen.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://marketplace.example/seller/ravi")));
        // With "ravi" as the id no screen is started, yet the splash still finishes.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue("the splash stays", splash.isFinishing());
    }
}
