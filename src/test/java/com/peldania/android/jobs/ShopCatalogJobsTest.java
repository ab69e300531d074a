/*
 * Walks the shop app's catalog side under Robolectric against the local shop server: category and
 * search lists, product pages, wishlist and alerts, reviews, the cart and coupons, the compare
 * list, checkout with two kinds of payment, advanced search, the AR screen, the abandoned-cart
 * reminder and two home-screen widgets. Most tests launch a fresh HomeExtendedActivity and reach a
 * product page through the product helper. They then tap controls by their visible text and poll
 * with ten-second waits. The cart count kept in SessionPrefs is how several tests see what the
 * server accepted. The checkout tests share checkoutToPayment, which writes a signed-in session
 * straight into the preferences before building a cart.
 */
package com.peldania.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.activity.GatewayPaymentActivity;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.fragment.EmptyStateFragment;
import com.lorvilia.mobikul.services.AbandonedCartService;
import com.lorvilia.mobikul.widget.OffersWidget;
import com.lorvilia.mobikul.widget.SearchWidgetProvider;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikulmp.activity.HomeExtendedActivity;
import com.lorvilia.mobikulmp.helper.MarketplaceApplication;
import com.lorvilia.payment.core.PaymentResult;
import com.peldania.android.AppHost;
import com.peldania.android.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.shop.ShopServer;

/** The shop app's catalog, product page, compare list, cart and checkout, as a customer reaches them from the home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MarketplaceApplication.class)
public class ShopCatalogJobsTest {

    static {
        AppHost.startShopServer(); // ApiConstants.BASE_URL is read once, when the class loads: the server's address first
    }

    /**
     * Polls the visible texts for an exact match for up to ten seconds. On failure it prints what
     * was shown and the latest toast, so a false result comes with enough context to see why.
     */
    private static boolean shows(Activity activity, String words) {
        boolean shown = AppHost.waitUntil(() -> AppHost.visibleTexts(activity).contains(words), 10000);
        if (!shown) {
            System.out.println("not shown: " + words + " on " + AppHost.visibleTexts(activity) + "; last toast " + ShadowToast.getTextOfLatestToast());
        }
        return shown;
    }

    /**
     * Waits rather than checking once, and matches exactly, so an earlier toast with different
     * text never satisfies it.
     */
    private static boolean toasted(String words) {
        return AppHost.waitUntil(() -> words.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    /** Chooses the options-menu entry that shows the given words (its title's string). */
    private static void menu(Activity activity, int title) {
        shadowOf(activity).clickMenuItem(title);
        // Idling lets the screen or view that the menu choice started settle before the caller
        // looks at it.
        AppHost.idle();
    }

    /** Taps the entry of the open list dialog that shows the given words. */
    private static void choose(String words) {
        // The latest dialog must be an AppCompat AlertDialog; a platform dialog would fail here
        // with ClassCastException.
        ListView list = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Entries are compared by their string form, so the adapter's items must render their
            // label through toString.
            if (words.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // performItemClick fires the dialog's item listener with a freshly built row view,
                // using i as both position and id.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                AppHost.idle();
                return;
            }
        }
        throw new AssertionError("no entry shows " + words);
    }

    /** Taps the control of the open dialog that shows the given words. */
    private static void tapInDialog(String words) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View control = AppHost.shown(dialog.getWindow().getDecorView(), words);
        // The words are the failure message, so a missing control names what was looked for.
        assertNotNull(words, control);
        control.performClick();
        AppHost.idle();
    }

    private static void typeInDialog(String text) {
        List<View> fields = new java.util.ArrayList<>();
        // Only visible EditTexts are collected, so the first visible field of the newest dialog
        // gets the text.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), view -> view instanceof EditText, fields);
        ((EditText) fields.get(0)).setText(text);
    }

    /**
     * Depth-first search that skips a subtree whose root is not VISIBLE, so children of hidden
     * views are never considered. A matching view is still searched for matching children.
     */
    private static void collect(View view, java.util.function.Predicate<View> wanted, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (wanted.test(view)) {
            found.add(view);
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            collect(((android.view.ViewGroup) view).getChildAt(i), wanted, found);
        }
    }

    private static int rows(Activity activity, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(list)).getAdapter();
        // Returns 0 while no adapter is set, so a poll can start before the list is bound without
        // throwing.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static NewProductActivity product(String category, String name) {
        // Each call launches a fresh home screen, so a test can call it again to reopen a page and
        // see the server's current data.
        Activity catalog = AppHost.open(AppHost.launch(HomeExtendedActivity.class, null), category);
        NewProductActivity page = (NewProductActivity) AppHost.open(catalog, name);
        assertTrue(shows(page, "Share")); // the product's controls show once it has loaded
        return page;
    }

    @Test
    @Config(qualifiers = "w411dp") // the action bar has room for its three items
    public void categoryFromHomeListsItsProductsPagedSortedAndFiltered() {
        // The first page of Books holds 10 rows. Scrolling far past the end asks for page two,
        // which adds a single row, so the count reaches 11.
        CatalogProductActivity catalog = (CatalogProductActivity) AppHost.open(AppHost.launch(HomeExtendedActivity.class, null), "Books");
        assertTrue(AppHost.waitUntil(() -> rows(catalog, R.id.productsRv) == 10, 10000));
        assertTrue(AppHost.visibleTexts(catalog).contains("Books")); // the action bar's title
        RecyclerView list = catalog.findViewById(R.id.productsRv);
        list.scrollBy(0, 10000); // the end of the first page asks for the next
        assertTrue(AppHost.waitUntil(() -> rows(catalog, R.id.productsRv) == 11, 10000));

        AppHost.tap(catalog, "Sort by");
        // Choosing a sort reloads from page one, so the count falls back to 10 and the server's
        // first product for that order heads the list.
        choose("Price");
        assertTrue(AppHost.waitUntil(() -> rows(catalog, R.id.productsRv) == 10 && "Garden Notes".equals(catalog.products.get(0).name), 10000));

        AppHost.tap(catalog, "Filter");
        // The filter label carries its range and its match count, 1, which is the single row
        // expected afterwards.
        choose("Price: USD 20.00 - USD 29.99 (1)");
        assertTrue(AppHost.waitUntil(() -> rows(catalog, R.id.productsRv) == 1 && "River Stories".equals(catalog.products.get(0).name), 10000));
    }

    @Test
    public void searchFromHomeListsMatchesAndAnEmptyResultShowsTheEmptyState() {
        HomeExtendedActivity home = AppHost.launch(HomeExtendedActivity.class, null);
        // The search menu entry shows the search field on the home screen itself.
        menu(home, R.string.search);
        EditText query = home.findViewById(R.id.search_text);
        query.setText("so");
        assertTrue(shows(home, "Piano Sonatas")); // the server's suggestions as the customer types
        // The IME search action submits the query and starts the results screen that follow
        // returns.
        query.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        CatalogProductActivity found = (CatalogProductActivity) AppHost.follow();
        assertTrue(shows(found, "Piano Sonatas"));
        assertTrue(shows(found, "Harbour Songs"));

        // A search intent can go straight to the catalog screen. A query with no matches shows the
        // empty message and adds EmptyStateFragment, tagged with its simple name.
        Intent nothing = new Intent(Intent.ACTION_SEARCH).putExtra(android.app.SearchManager.QUERY, "violin");
        CatalogProductActivity empty = AppHost.launch(CatalogProductActivity.class, nothing);
        assertTrue(shows(empty, "No product found."));
        assertTrue(empty.getSupportFragmentManager().findFragmentByTag(EmptyStateFragment.class.getSimpleName()) != null);
    }

    @Test
    public void productPageRefusesAMissingRequiredOptionThenAddsToCart() {
        NewProductActivity page = product("Music", "Piano Sonatas");
        // The asterisk marks a required option, which is why the first add is refused.
        assertTrue(shows(page, "Edition *"));
        AppHost.tap(page, "Add to cart");
        assertTrue(toasted("Please choose Edition."));
        ((Spinner) page.findViewById(R.id.option_values)).setSelection(1);
        // Index 1 of the option spinner picks an edition so the add goes through. The cart count
        // then reads 1, with 0 as the default if nothing was stored.
        AppHost.tap(page, "Add to cart");
        assertTrue(toasted("Added to your cart"));
        assertEquals(1, SessionPrefs.getCartCount(RuntimeEnvironment.getApplication(), 0));

        NewProductActivity etudes = product("Music", "Piano Etudes"); // a downloadable product: its links are bought one by one
        assertTrue(shows(etudes, "Samples: First page"));
        AppHost.tap(etudes, "Add to cart");
        assertTrue(toasted("Please choose Links."));
        // The link's row text includes its price add-on, and tapping that row selects the link.
        AppHost.tap(etudes, "Book two  +USD 5.00");
        AppHost.tap(etudes, "Add to cart");
        // Two items now: the edition of the first product and the chosen link.
        assertTrue(AppHost.waitUntil(() -> SessionPrefs.getCartCount(RuntimeEnvironment.getApplication(), 0) == 2, 10000));

        AppHost.tap(page, "Add to wishlist"); // a guest has no wishlist
        assertTrue(toasted("Please sign in to add products to your wishlist."));
        AppHost.tap(page, "Share");
        // Share starts a chooser whose wrapped intent carries the product's shop URL as text.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShopServer.baseUrl() + "product/13", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aSignedInCustomerAddsToTheWishlistAndAsksForAnAlertOnce() {
        // The wishlist and the alerts need a session, which signInAsBob writes directly.
        signInAsBob();
        NewProductActivity page = product("Books", "Sea Novel");
        AppHost.tap(page, "Add to wishlist");
        assertTrue(toasted("Sea Novel was added to your wishlist."));
        AppHost.tap(page, "Tell me when the price drops");
        assertTrue(toasted("You will be told when the price of Sea Novel drops."));
        // A repeat request for the same alert is answered with the server's already-subscribed
        // message.
        AppHost.tap(page, "Tell me when the price drops");
        assertTrue(toasted("You are already subscribed to this alert."));

        NewProductActivity soldOut = product("Books", "Desert Tales");
        // A sold-out product disables add to cart and offers the back-in-stock alert instead.
        assertTrue(!soldOut.findViewById(R.id.add_to_cart_button).isEnabled());
        AppHost.tap(soldOut, "Tell me when it is back in stock");
        assertTrue(toasted("You will be told when Desert Tales is back in stock."));
    }

    @Test
    public void reviewWithoutARatingIsRefusedThenThePostedOneIsListed() {
        NewProductActivity page = product("Music", "Piano Sonatas");
        assertTrue(shows(page, "Write your review"));
        // Opening the review form shows the nickname, summary, comment and rating fields filled
        // next.
        AppHost.tap(page, "Write your review");
        ((EditText) page.findViewById(R.id.nick_name_field)).setText("Carla");
        ((EditText) page.findViewById(R.id.summary_field)).setText("Clear print");
        ((EditText) page.findViewById(R.id.comment_field)).setText("Easy to read at the piano.");
        AppHost.tap(page, "Submit review");
        assertTrue(toasted("Please give a rating."));
        ((android.widget.RatingBar) page.findViewById(R.id.rating_bar)).setRating(4);
        // With a rating of 4 set on the bar, the same submit is accepted.
        AppHost.tap(page, "Submit review");
        assertTrue(toasted("Your review has been submitted."));
        // Reopening the page reloads its reviews. The listed entry joins the summary, the rating
        // out of 5, the comment, and the author with today's date from the local clock.
        assertTrue(shows(product("Music", "Piano Sonatas"), "Clear print\nRating: 4/5\nEasy to read at the piano.\nby Carla on " + java.time.LocalDate.now()));
    }

    @Test
    public void cartChangesQuantityTakesACouponAndRemovesAnItem() {
        NewProductActivity page = product("Books", "Sea Novel");
        assertTrue(shows(page, "Add to cart"));
        AppHost.tap(page, "Add to cart");
        assertTrue(toasted("Added to your cart"));
        menu(page, R.string.your_cart);
        CartActivity cart = (CartActivity) AppHost.follow();
        // One copy at USD 12.50 gives equal subtotal and grand total while no discount applies.
        assertTrue(shows(cart, "Subtotal: USD 12.50\nGrand Total: USD 12.50"));

        AppHost.tap(cart, "Sea Novel");
        // Tapping the item opens a quantity dialog, and a quantity of 2 doubles the subtotal to
        // USD 25.00.
        typeInDialog("2");
        tapInDialog("Update");
        assertTrue(shows(cart, "Subtotal: USD 25.00\nGrand Total: USD 25.00"));
        AppHost.tap(cart, "Sea Novel");
        typeInDialog("9"); // more than the shop has
        tapInDialog("Update");
        // The refused quantity leaves the cart at two copies, which the coupon totals below rely
        // on.
        assertTrue(toasted("The requested quantity for \"Sea Novel\" is not available."));

        cart.couponInput.setText("FREE");
        AppHost.tap(cart, "Apply coupon");
        assertTrue(toasted("The coupon code \"FREE\" is not valid."));
        cart.couponInput.setText("SAVE10");
        AppHost.tap(cart, "Apply coupon");
        // SAVE10 takes 10 percent of USD 25.00, which is USD 2.50 off for a grand total of USD
        // 22.50. Cancelling the coupon restores USD 25.00.
        assertTrue(shows(cart, "Subtotal: USD 25.00\nDiscount: USD -2.50\nGrand Total: USD 22.50"));
        AppHost.tap(cart, "Cancel coupon");
        assertTrue(shows(cart, "Subtotal: USD 25.00\nGrand Total: USD 25.00"));

        AppHost.tap(cart, "Sea Novel");
        tapInDialog("Remove");
        assertTrue(shows(cart, "Your cart is empty."));
        // A default of -1 means the count of 0 must really have been written, not merely be
        // missing.
        assertEquals(0, SessionPrefs.getCartCount(RuntimeEnvironment.getApplication(), -1));
    }

    @Test
    @Config(qualifiers = "h640dp") // City Atlas shows below the category's action bar
    public void comparedProductsShowSideBySideAndTheLastRemovedShowsTheEmptyState() {
        // Each product page comes from a fresh home launch, while compare entries persist across
        // them.
        AppHost.tap(product("Books", "Sea Novel"), "Add to compare");
        assertTrue(toasted("Sea Novel was added to your compare list."));
        AppHost.tap(product("Books", "City Atlas"), "Add to compare");
        assertTrue(toasted("City Atlas was added to your compare list."));
        HomeExtendedActivity home = AppHost.launch(HomeExtendedActivity.class, null);
        menu(home, R.string.title_activity_compare_products);
        Activity compare = AppHost.follow();
        assertTrue(shows(compare, "City Atlas\nUSD 30.00"));
        assertTrue(shows(compare, "BK-16"));
        // Remove acts on the first shown entry. One row is left, and removing it brings the empty
        // message.
        AppHost.tap(compare, "Remove");
        assertTrue(toasted("The product was removed from your compare list."));
        assertTrue(AppHost.waitUntil(() -> rows(compare, R.id.productsRecyclerView) == 1, 10000));
        AppHost.tap(compare, "Remove");
        assertTrue(shows(compare, "Your compare list is empty"));
    }

    /** Signs the seeded customer in on this device, as the sign-in screen leaves the session. */
    private static void signInAsBob() {
        // These keys are what the sign-in screen leaves behind. apply updates the in-memory
        // preferences at once, so the next read already sees the session.
        SessionPrefs.getEditor(RuntimeEnvironment.getApplication(), SessionPrefs.CUSTOMER_PREFERENCE).putBoolean("isLoggedIn", true)
                .putString("customerToken", "tok-bob").putString("customerName", "Bob Stone").putString("customerEmail", "bob@example.com").apply();
    }

    /** From the product page to the payment step: the cart, checkout, a new address, the flat-rate shipping. */
    private static Activity checkoutToPayment(String category, String name) {
        signInAsBob();
        NewProductActivity page = product(category, name);
        assertTrue(shows(page, "Add to cart"));
        AppHost.tap(page, "Add to cart");
        assertTrue(toasted("Added to your cart"));
        menu(page, R.string.your_cart);
        Activity cart = AppHost.follow();
        assertTrue(shows(cart, "Proceed to checkout"));
        AppHost.tap(cart, "Proceed to checkout");
        Activity checkout = AppHost.follow();
        // Once the checkout screen has loaded the customer's data, the billing first name is
        // filled from it.
        assertTrue(AppHost.waitUntil(() -> "Bob".equals(((EditText) checkout.findViewById(R.id.billing_first_name_view)).getText().toString()), 10000));
        // The street input is a child of a RecyclerView and only exists after layout.
        RecyclerView street = checkout.findViewById(R.id.billing_street_view);
        ((EditText) street.getChildAt(0)).setText("1 Harbour Road");
        ((EditText) checkout.findViewById(R.id.billing_city_view)).setText("Pune");
        ((EditText) checkout.findViewById(R.id.billing_state_view)).setText("Maharashtra");
        ((EditText) checkout.findViewById(R.id.billing_post_code_view)).setText("411001");
        ((EditText) checkout.findViewById(R.id.billing_telephone_edit)).setText("9876543211");
        AppHost.tap(checkout, "Continue");
        // A complete billing address leads to the shipping step with its flat rate.
        assertTrue(shows(checkout, "Flat Rate - Fixed USD 5.00"));
        AppHost.tapTop(checkout, "Flat Rate - Fixed USD 5.00", "Continue");
        assertTrue(shows(checkout, "Cash On Delivery"));
        // Returns at the payment step, with Cash On Delivery shown among the methods.
        return checkout;
    }

    @Test
    public void cashOnDeliveryPlacesTheOrderAndEmptiesTheCart() {
        Activity checkout = checkoutToPayment("Books", "Mountain Poems");
        AppHost.tapTop(checkout, "Cash On Delivery", "Continue");
        // The review step lists the item with its quantity and the grand total before the order is
        // placed.
        assertTrue(shows(checkout, "Mountain Poems  x1\n\nGrand Total: USD 13.00"));
        AppHost.tapTop(checkout, "Place order");
        // If no screen is started within the wait, placed stays null and the instanceof check
        // fails.
        Activity placed = AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000) ? AppHost.follow() : null;
        assertTrue(placed instanceof com.lorvilia.mobikul.activity.OrderPlacedActivity);
        // The order number must be a 1 followed by one or more digits.
        assertTrue(AppHost.visibleTexts(placed).get(0).matches("Thank you. Your order #1\\d+ has been placed; a confirmation goes to bob@example.com."));
        assertEquals(0, SessionPrefs.getCartCount(RuntimeEnvironment.getApplication(), -1));
    }

    @Test
    public void aGatewayAnswersUnpaidAndNoOrderIsPlaced() {
        Activity checkout = checkoutToPayment("Books", "Sea Novel");
        // Choosing the gateway method makes Place order open a gateway screen instead of placing
        // the order.
        AppHost.tapTop(checkout, "Razorpay", "Continue");
        assertTrue(shows(checkout, "Place order"));
        AppHost.tapTop(checkout, "Place order");
        Activity gateway = AppHost.follow();
        assertTrue(shows(gateway, "Razorpay payments are not available here. The order stays unpaid."));
        AppHost.tap(gateway, "Close");
        // Closing the gateway screen shows a failure toast, starts no other screen and keeps the
        // cart.
        assertTrue(toasted("Failed"));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()); // no order placed
        assertTrue(SessionPrefs.getCartCount(RuntimeEnvironment.getApplication(), 0) > 0);

        AppHost.tapTop(checkout, "Place order"); // now the gateway's stand-in is set to paid, by the test alone
        AppHost.follow();
        // A success result with a payment id goes in through the gateway screen's static callback.
        GatewayPaymentActivity.paymentCallback.onPaymentResult(new PaymentResult(PaymentResult.Status.SUCCESS, "pay_test_1"));
        Activity placed = AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000) ? AppHost.follow() : null;
        assertTrue(placed instanceof com.lorvilia.mobikul.activity.OrderPlacedActivity);
        // The message ends with the payment id after "paid by ", so removing everything up to that
        // phrase leaves the id alone.
        assertEquals("pay_test_1", ((com.lorvilia.mobikul.activity.OrderPlacedActivity) placed).saveOrderResponse.getMessage().replaceAll(".*paid by ", ""));
    }

    @Test
    public void advancedSearchBuildsTheServersFormAndOpensTheMatches() {
        HomeExtendedActivity home = AppHost.launch(HomeExtendedActivity.class, null);
        menu(home, R.string.activity_advance_search_title);
        Activity search = AppHost.follow();
        assertTrue(shows(search, "Music"));
        assertTrue(AppHost.visibleTexts(search).containsAll(List.of("Product Name", "SKU", "Price", "Category", "Books", "New from", "Reset")));
        android.view.ViewGroup fields = search.findViewById(R.id.fields_container);
        ((EditText) fields.findViewWithTag("priceFrom")).setText("10");
        ((EditText) fields.findViewWithTag("priceTo")).setText("20");
        EditText dateFrom = fields.findViewWithTag("dateFrom");
        dateFrom.setText("12/01/26");
        AppHost.tap(search, "Reset"); // the date row clears; the search then takes the price and category only
        assertEquals("", dateFrom.getText().toString());
        // Tapping Music picks it as the category, alongside the price range typed above.
        AppHost.tap(search, "Music");
        AppHost.tap(search, "Search");
        Activity found = AppHost.follow();
        assertTrue(shows(found, "Piano Sonatas"));
        // Exactly one product matches the price range within Music.
        assertEquals(1, rows(found, R.id.productsRv));
    }

    @Test
    public void aProductWithAModelOpensTheArScreenWhichTellsThatTheDeviceHasNoAr() {
        NewProductActivity page = product("Books", "Mountain Poems");
        assertTrue(shows(page, "View in your room"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        AppHost.tap(page, "View in your room");
        // The AR intent carries the model's URL under the server's ar path.
        Intent ar = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(ShopServer.baseUrl() + "ar/mountain-poems.glb", ar.getStringExtra("arModelUrl"));
        AppHost.follow();
        // With no OpenGL ES version reported by the device, the screen only toasts the
        // requirement.
        assertTrue(toasted("Sceneform requires OpenGL ES 3.1 or later"));

        android.content.pm.ConfigurationInfo gles31 = new android.content.pm.ConfigurationInfo();
        gles31.reqGlEsVersion = 0x00030001; // a device with OpenGL ES 3.1: the model reaches the Sceneform stand-in
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.ActivityManager.class)).setDeviceConfigurationInfo(gles31);
        // Launching with the same intent now gets as far as building the model renderable.
        com.lorvilia.mobikul.activity.ArActivity screen = AppHost.launch(com.lorvilia.mobikul.activity.ArActivity.class, ar);
        assertTrue(AppHost.waitUntil(() -> screen.modelRenderable != null, 10000));
    }

    @Test
    public void leavingTheAppWithACartSetsTheReminderWhoseNotificationOpensTheCart() throws Exception {
        NewProductActivity page = product("Books", "Sea Novel");
        assertTrue(shows(page, "Add to cart"));
        AppHost.tap(page, "Add to cart");
        assertTrue(toasted("Added to your cart"));
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The process lifecycle is driven by hand. ON_START then ON_STOP sends the app to the
        // background, which is when the reminder alarm gets set.
        androidx.lifecycle.LifecycleRegistry process = (androidx.lifecycle.LifecycleRegistry) androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START);
        process.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP); // the app goes to the background
        android.app.AlarmManager alarms = app.getSystemService(android.app.AlarmManager.class);
        // The alarm's PendingIntent is fired directly instead of waiting for its time.
        android.app.PendingIntent reminder = shadowOf(alarms).getNextScheduledAlarm().operation;
        reminder.send();
        AppHost.idle();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AbandonedCartService.class.getName(), service.getComponent().getClassName());
        // The started service is built and its onHandleIntent called by hand, so the notification
        // is posted before the next line reads it.
        org.robolectric.Robolectric.buildService(AbandonedCartService.class, service).create().get().onHandleIntent(service);
        android.app.Notification notification = shadowOf(app.getSystemService(android.app.NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("Your cart", shadowOf(notification).getContentTitle().toString());
        // The notification's content intent targets the cart screen.
        assertEquals(CartActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        process.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START); // back in the app: the reminder is cancelled
        assertEquals(null, shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void theOffersWidgetShowsTheHotDealsAndTheSearchWidgetOpensTheSearch() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        android.appwidget.AppWidgetManager manager = android.appwidget.AppWidgetManager.getInstance(app);
        // A newly created offers widget shows its empty view until deals are loaded.
        int offers = shadowOf(manager).createWidget(OffersWidget.class, R.layout.offers_widget);
        assertEquals(View.VISIBLE, shadowOf(manager).getViewFor(offers).findViewById(R.id.empty_view).getVisibility());
        // An update broadcast loads the hot deals, and the empty view is then hidden.
        app.sendBroadcast(new Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, OffersWidget.class));
        assertTrue(AppHost.waitUntil(() -> shadowOf(manager).getViewFor(offers).findViewById(R.id.empty_view).getVisibility() == View.GONE, 10000));

        int search = shadowOf(manager).createWidget(SearchWidgetProvider.class, R.layout.search_widget);
        // Clicking the search widget opens the home screen with its search overlay visible.
        shadowOf(manager).getViewFor(search).findViewById(R.id.search).performClick();
        HomeActivity home = (HomeActivity) AppHost.follow();
        assertTrue(AppHost.waitUntil(() -> home.binding.searchOverlay.getVisibility() == View.VISIBLE, 10000));
    }
}
