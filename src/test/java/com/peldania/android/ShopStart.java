package com.peldania.android;

import android.app.Activity;
import com.lorvilia.mobikul.activity.SplashScreenActivity;
import com.lorvilia.mobikulmp.helper.MarketplaceApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the shop app from its launcher under Robolectric, with its application and the stand-in shop server, and
 * prints each screen that opens with its visible texts. Run: mvn -B test -Dtest=ShopStart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MarketplaceApplication.class, shadows = {LocationHost.Services.class, LocationHost.SettingsApi.class, LocationHost.Map.class,
        LocationHost.Places.class}) // Play services' location and maps on the host
public class ShopStart {

    @Test
    public void start() throws Exception {
        AppHost.startShopServer();
        Activity screen = AppHost.launch(SplashScreenActivity.class, null);
        do {
            AppHost.waitUntil(() -> false, 3000);
            System.out.println("\n=== " + screen.getClass().getSimpleName() + " ===");
            for (String text : AppHost.visibleTexts(screen)) {
                System.out.println("  " + text.replace('\n', ' '));
            }
        } while ((screen = AppHost.follow()) != null);
    }
}
