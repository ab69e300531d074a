/*
 * Robolectric tests of the shop's product page, run on a tall screen against the local shop
 * server. They cover the options of configurable and bundle products, downloadable samples, pages
 * opened from a notification, from home or by an unknown id, swiping in the pager, the compare
 * table and refusals on a field. Three helpers build the common path: product opens home, a
 * category and then the product, choose picks a value in an option row, and addAndOpenCart adds
 * the item and opens the cart from the page's menu. Results are checked on visible texts, the
 * latest toast or the started intents, each polled for up to ten seconds.
 */
package com.peldania.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.activity.CompareProductsActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikulmp.activity.HomeExtendedActivity;
import com.lorvilia.mobikulmp.helper.MarketplaceApplication;
import com.peldania.android.AppHost;
import com.peldania.android.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import stubs.shop.ShopServer;

/** The shop's product page: a configurable product's attributes, a bundle's options, samples, the pages opened by notification or from home; the compare table. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MarketplaceApplication.class, qualifiers = "w411dp-h1600dp") // a tall screen: home's list shows its products
public class ShopProductJobsTest {

    static {
        AppHost.startShopServer(); // ApiConstants.BASE_URL is read once, when the class loads: the server's address first
    }

    private static boolean shows(Activity activity, String words) {
        return AppHost.waitUntil(() -> AppHost.visibleTexts(activity).contains(words), 10000);
    }

    private static boolean toasted(String words) {
        return AppHost.waitUntil(() -> words.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    /** Home, the category, then the product, as a customer taps them; the page once loaded. */
    private static NewProductActivity product(String category, String name) {
        Activity catalog = AppHost.shopOpen(AppHost.shopHome(), category);
        assertTrue(shows(catalog, name));
        NewProductActivity page = (NewProductActivity) AppHost.shopOpen(catalog, name);
        // Waiting for "Share" means the product data has loaded; a missing product never shows it.
        assertTrue(shows(page, "Share"));
        return page;
    }

    /** Chooses the value that shows the given words in the option row whose title shows the title. */
    private static void choose(Activity page, String title, String value) {
        // The title text's parent is its option row, and the spinner is looked up inside that row,
        // so rows whose spinners share the same id are told apart.
        Spinner values = ((View) AppHost.shown(page.getWindow().getDecorView(), title).getParent()).findViewById(R.id.option_values);
        // Every position is compared with the wanted value; the last match wins, and no match
        // leaves the selection as it was.
        for (int i = 0; i < values.getCount(); i++) {
            if (value.equals(values.getItemAtPosition(i))) {
                values.setSelection(i);
            }
        }
        // Selection listeners run on the looper, so idle lets them update the page before the next
        // step.
        AppHost.idle();
    }

    /** Adds to the cart and opens the cart from the page's menu. */
    private static Activity addAndOpenCart(NewProductActivity page) {
        AppHost.tap(page, "Add to cart");
        assertTrue(toasted("Added to your cart"));
        // The menu item is clicked by its string resource id, and the screen that follows is the
        // cart.
        shadowOf(page).clickMenuItem(R.string.your_cart);
        return AppHost.follow();
    }

    @Test
    public void catalogOpensThePagerAtTheTappedProductAndASwipeLoadsTheNext() {
        CatalogProductActivity catalog = (CatalogProductActivity) AppHost.shopOpen(AppHost.shopHome(), "Books");
        assertTrue(shows(catalog, "City Atlas"));
        NewProductActivity page = (NewProductActivity) AppHost.shopOpen(catalog, "City Atlas");
        assertTrue(shows(page, "USD 30.00"));
        // The expected product is read from the catalog's list at the same index, so the pager and
        // the catalog list must share positions.
        page.binding.productPager.setCurrentItem(page.selectedPosition + 1); // the customer swipes to the next product
        ProductData next = catalog.products.get(page.selectedPosition + 1);
        assertTrue(shows(page, next.formatedFinalPrice));
        // The action bar title must follow the page.
        assertEquals(next.name, page.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void configurableProductTakesEachAttributeAndTheCartHoldsTheChoice() {
        NewProductActivity page = product("Music", "Concert Tee");
        assertTrue(shows(page, "Colour *"));
        choose(page, "Size *", "L");
        AppHost.tap(page, "Add to cart");
        // With only the size chosen, adding to the cart is refused with a message naming the
        // missing attribute.
        assertTrue(toasted("Please choose Colour."));
        choose(page, "Colour *", "Black");
        Activity cart = addAndOpenCart(page);
        // The cart row lists each attribute on its own line, then the price line.
        assertTrue(shows(cart, "Size: L\nColour: Black\n1 x USD 22.00 = USD 22.00"));
    }

    @Test
    public void bundleTakesItsRequiredOptionAndLeavesTheOptionalOne() {
        NewProductActivity page = product("Music", "Piano Starter Kit");
        assertTrue(shows(page, "Stand"));
        AppHost.tap(page, "Add to cart");
        // The bundle's required option must be chosen; the optional Stand is left out and does not
        // appear in the cart line.
        assertTrue(toasted("Please choose Book."));
        choose(page, "Book *", "Scales book");
        Activity cart = addAndOpenCart(page);
        assertTrue(shows(cart, "Book: Scales book\n1 x USD 32.00 = USD 32.00"));
    }

    @Test
    public void productNotificationOpensThePageMarksItReadAndBackGoesHome() {
        Activity notifications = AppHost.shopOpen(AppHost.shopSignIn("bob@example.com"), "Notifications");
        String title = "Only 2 left: Mountain Poems";
        assertTrue(shows(notifications, title));
        // Unread notifications are drawn in bold.
        assertEquals(Typeface.BOLD, ((TextView) AppHost.shown(notifications.getWindow().getDecorView(), title)).getTypeface().getStyle());
        NewProductActivity page = (NewProductActivity) AppHost.shopOpen(notifications, title);
        assertTrue(shows(page, "USD 8.00"));
        // Back from a page opened by a notification leads to home, not to the notification list.
        page.onBackPressed();
        HomeActivity home = (HomeActivity) AppHost.follow();
        Activity again = AppHost.shopOpen(home, "Notifications");
        assertTrue(shows(again, title));
        Typeface read = ((TextView) AppHost.shown(again.getWindow().getDecorView(), title)).getTypeface();
        // A read row has no bold typeface, and a null typeface also counts as not bold.
        assertTrue(read == null || !read.isBold());
    }

    @Test
    public void homeOpensAFeaturedProductByItsId() {
        HomeActivity home = AppHost.shopHome();
        assertTrue(shows(home, "Sea Novel"));
        AppHost.tap(home, "Sea Novel");
        NewProductActivity page = (NewProductActivity) AppHost.follow();
        // The featured item starts the page with its product id as an int extra; if the extra were
        // missing, getIntExtra would return the default 0.
        assertEquals(11, page.getIntent().getIntExtra("productId", 0));
        assertTrue(shows(page, "USD 12.50"));
        assertTrue(shows(page, "In stock"));
        assertTrue(AppHost.waitUntil(() -> ((android.widget.ImageView) page.findViewById(R.id.product_image)).getDrawable() != null, 10000)); // its picture
    }

    @Test
    public void aDownloadablesSampleOpensItsFileAtTheServerAndTheCartHoldsTheChosenLink() throws Exception {
        NewProductActivity page = product("Music", "Piano Etudes");
        AppHost.tap(page, "Samples: First page");
        // The sample opens outside the app: the next started intent is ACTION_VIEW, with the
        // file's URL on the shop server.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(ShopServer.baseUrl() + "samples/etudes-page1.pdf", view.getDataString());
        // The file is fetched straight from the server to check the bytes a viewer would get;
        // try-with-resources closes the stream.
        try (java.io.InputStream file = new java.net.URL(view.getDataString()).openStream()) { // what the viewer that opens the link gets
            assertEquals("Piano Etudes, sample: First page", new String(file.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        }
        // Choosing a link adds its price, and the cart line shows the chosen link and the total.
        AppHost.tap(page, "Book two  +USD 5.00");
        assertTrue(shows(addAndOpenCart(page), "Links: Book two\n1 x USD 30.00 = USD 30.00"));
    }

    @Test
    public void comparedRowsScrollTogether() {
        AppHost.shopSignIn("cara@example.com"); // her own compare list (a guest's is every guest's)
        for (String name : new String[]{"Sea Novel", "City Atlas", "Star Charts"}) { // three columns: wider than the screen
            AppHost.tap(product("Books", name), "Add to compare");
            assertTrue(toasted(name + " was added to your compare list."));
        }
        // A fresh home screen is launched so the compare page can be reached from its menu.
        HomeExtendedActivity home = AppHost.launch(HomeExtendedActivity.class, null);
        shadowOf(home).clickMenuItem(R.string.title_activity_compare_products);
        CompareProductsActivity compare = (CompareProductsActivity) AppHost.follow();
        assertTrue(shows(compare, "BK-16"));
        // The SKU text's grandparent is that row's horizontal RecyclerView.
        RecyclerView skus = (RecyclerView) AppHost.shown(compare.getWindow().getDecorView(), "BK-16").getParent().getParent();
        // A scroll made by code sends no touch, so a down event first marks the SKU row as touched
        // before the 120-pixel scroll.
        skus.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)); // the customer swipes the SKU row
        skus.scrollBy(120, 0);
        AppHost.idle();
        assertEquals(skus.computeHorizontalScrollOffset(), compare.binding.productsRecyclerView.computeHorizontalScrollOffset());
        // The product row must reach the same horizontal offset, and a non-zero one, so the check
        // cannot pass with both rows still at zero.
        assertTrue(compare.binding.productsRecyclerView.computeHorizontalScrollOffset() > 0);
    }

    @Test
    public void aProductIdThatTheStoreLacksShowsTheServersMessage() {
        NewProductActivity page = AppHost.launch(NewProductActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewProductActivity.class).putExtra("productId", 999));
        // The server's refusal of the unknown id is shown as a toast.
        assertTrue(toasted("This product does not exist."));
        assertTrue(!AppHost.visibleTexts(page).contains("Share"));
    }

    @Test
    public void noQuantityIsRefusedOnItsField() {
        NewProductActivity page = product("Books", "City Atlas");
        EditText quantity = page.findViewById(R.id.quantity_input);
        // Zero counts as no quantity, and the refusal appears as an error on the field rather than
        // as a toast.
        quantity.setText("0");
        AppHost.tap(page, "Add to cart");
        assertEquals("Quantity is required", String.valueOf(quantity.getError()));
    }

    @Test
    public void aGuestsPriceAlertIsRefusedWithTheServersMessage() {
        NewProductActivity page = product("Books", "Sea Novel");
        AppHost.tap(page, "Tell me when the price drops");
        // A guest who asks for a price alert is refused with the server's message.
        assertTrue(toasted("Please sign in to be alerted."));
    }
}
