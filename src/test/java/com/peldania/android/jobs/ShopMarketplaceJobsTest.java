/*
 * Robolectric tests of the marketplace jobs reached from home's drawer: seller search and
 * profiles, reviews and contact, the seller application, product management, returns, admin–seller
 * chat, attributes, the invoice header and the seller profile. Each test either starts as a guest
 * or signs in a seeded account with AppHost.shopSignIn, then opens screens by tapping their texts
 * with AppHost.shopOpen. Results are checked through visible texts or the latest toast, polled for
 * up to ten seconds. Tests that change the server's products or returns restart it on the same
 * port in a finally block. Two users on separate devices are imitated by clearing the customer
 * preferences before the second sign-in.
 */
package com.peldania.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikulmp.activity.BecomeSellerActivity;
import com.lorvilia.mobikulmp.activity.MarketplaceLandingActivity;
import com.lorvilia.mobikulmp.activity.SellerProductsListActivity;
import com.lorvilia.mobikulmp.activity.SellerListActivity;
import com.lorvilia.mobikulmp.activity.SellerProfileActivity;
import com.lorvilia.mobikulmp.helper.MarketplaceApplication;
import com.peldania.android.AppHost;
import com.peldania.android.R;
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

    static {
        AppHost.startShopServer(); // ApiConstants.BASE_URL is read once, when the class loads: the server's address first
    }

    private static boolean shows(Activity screen, String text) {
        // Unlike the plain helper, a miss prints the screen's class and every visible text before
        // returning false, so a failed assertion leaves a record of what was on screen.
        boolean shown = AppHost.waitUntil(() -> AppHost.visibleTexts(screen).contains(text), 10000);
        if (!shown) {
            System.out.println(screen.getClass().getSimpleName() + " shows " + AppHost.visibleTexts(screen));
        }
        return shown;
    }

    private static boolean toast(String text) {
        // Only the latest toast is compared, so an earlier toast with the same text still passes
        // if nothing newer has been shown since.
        return AppHost.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    @Test
    public void landingShowsTheSellersAndViewAllSearchesThemAndOpensAProfile() {
        MarketplaceLandingActivity landing = (MarketplaceLandingActivity) AppHost.shopOpen(AppHost.shopHome(), "Marketplace");
        assertTrue(shows(landing, "Shop from our sellers"));
        assertTrue(shows(landing, "Anna's Books"));
        SellerListActivity list = (SellerListActivity) AppHost.shopOpen(landing, "View all sellers");
        assertTrue(shows(list, "Anna's Books"));
        list.binding.searchInput.setText("zzz");
        // Setting the text does not search on its own; onEditorAction with IME_ACTION_SEARCH
        // imitates the keyboard's search key, and that starts the query.
        list.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A query that matches no shop must empty the list, which the test checks by the seller's
        // name disappearing.
        assertTrue(AppHost.waitUntil(() -> !AppHost.visibleTexts(list).contains("Anna's Books"), 10000));
        list.binding.searchInput.setText("anna");
        list.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(shows(list, "Anna's Books"));
        SellerProfileActivity profile = (SellerProfileActivity) AppHost.shopOpen(list, "Anna's Books");
        assertTrue(shows(profile, "Second-hand books, carefully kept."));
    }

    /** The top fragment's view on a screen (the review and contact forms open over the profile). */
    private static View top(Activity screen) {
        java.util.List<androidx.fragment.app.Fragment> pages = ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments();
        // The last fragment in the manager's list is taken as the one on top; requireView fails
        // the call if that fragment has no view yet.
        return pages.get(pages.size() - 1).requireView();
    }

    @Test
    public void profileRefusesAnEmptyReviewThenSendsItAndTheQuestionAndOpensTheCollection() {
        Activity landing = AppHost.shopOpen(AppHost.shopSignIn("bob@example.com"), "Marketplace");
        assertTrue(shows(landing, "Anna's Books"));
        SellerProfileActivity profile = (SellerProfileActivity) AppHost.shopOpen(landing, "Anna's Books");
        // The profile first shows its seeded review line, a rating out of five followed by the
        // review's summary.
        assertTrue(shows(profile, "5.0/5  Quick delivery"));
        AppHost.tap(profile, "Write your review");
        View form = top(profile);
        AppHost.tapIn(form, "Submit");
        // Submitting the empty review form must be refused with the fill-in message before any
        // field is set.
        assertTrue(toast("Please fill in the information."));
        ((android.widget.RatingBar) form.findViewById(R.id.ratingBar)).setRating(4);
        ((android.widget.EditText) form.findViewById(R.id.summaryInput)).setText("Nice shop");
        ((android.widget.EditText) form.findViewById(R.id.reviewInput)).setText("Books as described.");
        AppHost.tapIn(form, "Submit");
        assertTrue(toast("Thank you for your review."));

        AppHost.tap(profile, "Contact");
        View contact = top(profile);
        ((android.widget.EditText) contact.findViewById(R.id.subjectInput)).setText("Sea Novel");
        ((android.widget.EditText) contact.findViewById(R.id.queryInput)).setText("Is it signed?");
        AppHost.tapIn(contact, "Send");
        assertTrue(toast("Your message has been sent to the seller."));

        // Pops the contact form off the back stack, so the profile's own views, including View
        // collection, are on top again for the next tap.
        profile.getSupportFragmentManager().popBackStackImmediate();
        Activity collection = AppHost.shopOpen(profile, "View collection");
        assertTrue(shows(collection, "River Stories"));
    }

    private static boolean showsPart(Activity screen, String part) {
        // Matches part of any visible text, for rows whose full text also holds a generated number
        // or a sender's name.
        return AppHost.waitUntil(() -> AppHost.visibleTexts(screen).stream().anyMatch(text -> text.contains(part)), 10000);
    }

    @Test
    public void customerAppliesAsSellerATakenUrlIsRefusedThenTheEntryReportsPending() {
        HomeActivity home = AppHost.shopSignIn("cara@example.com");
        BecomeSellerActivity apply = (BecomeSellerActivity) AppHost.shopOpen(home, "Become a seller");
        android.widget.EditText url = apply.findViewById(R.id.shopUrlInput);
        // With an empty shop URL, the refusal appears as an error on the field itself rather than
        // as a toast.
        AppHost.tap(apply, "Submit");
        assertEquals("Please fill in the information.", String.valueOf(url.getError()));
        url.setText("annas-books");
        AppHost.tap(apply, "Submit");
        // A URL that a seeded seller already uses is refused by the server, in a toast that names
        // the URL.
        assertTrue(toast("The shop URL annas-books is already taken."));
        url.setText("caras-records");
        AppHost.tap(apply, "Submit");
        // A free URL is accepted and the form finishes itself.
        assertTrue(AppHost.waitUntil(apply::isFinishing, 10000));
        // The drawer opens without animation, so its entries can be tapped at once; this time the
        // same entry answers with the pending message instead of opening the form.
        home.binding.drawerLayout.openDrawer(GravityCompat.START, false);
        AppHost.tap(home, "Become a seller");
        assertTrue(toast("Your seller request is pending approval."));
    }

    @Test
    public void sellerSelectsProductsByLongPressAndDeletesThem() throws Exception {
        SellerProductsListActivity list = (SellerProductsListActivity) AppHost.shopOpen(AppHost.shopSignIn("anna@example.com"), "My products");
        assertTrue(shows(list, "Harbour Songs"));
        try {
            // A 1000 ms hold is a long press and starts selection; the 50 ms touch that follows is
            // a short tap, which in selection mode adds its row, so two rows end up selected.
            touch(list, "Harbour Songs", 1000);
            touch(list, "Old Recipes", 50);
            assertEquals(2, list.adapter.selectedItems.size());
            // Imitates tapping delete in the selection's action bar by calling the handler with a
            // separate menu item that carries the delete id.
            list.onActionItemClicked(null, new org.robolectric.fakes.RoboMenuItem(R.id.menu_delete));
            assertTrue(toast("2 product(s) deleted."));
            assertTrue(AppHost.waitUntil(() -> !AppHost.visibleTexts(list).contains("Harbour Songs") && !AppHost.visibleTexts(list).contains("Old Recipes"), 10000));
        } finally { // other jobs' tests read the seed's products
            // The restart reuses the same port, because the app read its base URL once at class
            // load and would not find a server on another port.
            ShopServer.start(new java.net.URL(ShopServer.baseUrl()).getPort());
        }
    }

    /** Touches the row that shows the words for the given time, as a finger does (a long press from 500 ms). */
    private static void touch(Activity screen, String words, long millis) {
        View row = AppHost.shown(screen.getWindow().getDecorView(), words);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // Both events share the same down time, as in a real gesture; the up event's time is the
        // down time plus the hold.
        long down = android.os.SystemClock.uptimeMillis();
        // The touch lands five pixels inside the row's top-left corner, taken from its window
        // position, so it hits the row rather than its edge.
        screen.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
        // Advancing the main looper by the hold lets the long-press timer fire when the hold is
        // long enough: it fires for 1000 ms but not for 50 ms.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        screen.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + millis, android.view.MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0));
        // One more second of looper time after the release lets the click and its follow-up work
        // run before the screen is settled.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        AppHost.idle();
    }

    @Test
    public void customerRequestsAReturnThenOpensItAndWritesToTheSeller() {
        Activity panel = AppHost.shopOpen(AppHost.shopSignIn("bob@example.com"), "My returns");
        com.lorvilia.rma.activities.ReqNewRmaActivity form = (com.lorvilia.rma.activities.ReqNewRmaActivity) AppHost.shopOpen(panel, "New RMA Request");
        // The order spinner fills from the server; the test waits for more than one entry because
        // position 1 is chosen next.
        assertTrue(AppHost.waitUntil(() -> form.binding.orderSpinner.getCount() > 1, 10000));
        form.binding.orderSpinner.setSelection(1);
        // A condition that never holds turns waitUntil into a plain two-second pause, and its
        // false result is ignored.
        AppHost.waitUntil(() -> false, 2000); // the order's items load (the spinner reports its choice on layout)
        assertTrue(AppHost.waitUntil(() -> form.binding.resolutionSpinner.getCount() > 1, 10000));
        form.binding.resolutionSpinner.setSelection(1);
        AppHost.waitUntil(() -> false, 1000);
        // The item row shows the name, the SKU in brackets and the quantity, as in this order's
        // seeded line.
        assertTrue(shows(form, "Sea Novel (BK-11)  x1"));
        AppHost.tap(form, "Submit");
        // Submitting before any item is checked is refused with the fill-in message.
        assertTrue(toast("Please fill in the information."));
        // Tapping the item row checks it for the return.
        AppHost.tap(form, "Sea Novel (BK-11)  x1");
        form.binding.messageInput.setText("The cover is torn.");
        AppHost.tap(form, "Submit");
        assertTrue(AppHost.waitUntil(form::isFinishing, 10000));
        // The panel only comes back to the front when the finished form leaves, so it is paused
        // and resumed by hand to let it show the new request.
        back(panel);
        assertTrue(showsPart(panel, "  Pending"));
        // The request number is generated, so the row's text is read from the screen as the first
        // text starting with "#R"; get throws if there is none.
        String row = AppHost.visibleTexts(panel).stream().filter(text -> text.startsWith("#R")).findFirst().get();
        com.lorvilia.rma.activities.RmaDetailsActivity details = (com.lorvilia.rma.activities.RmaDetailsActivity) AppHost.shopOpen(panel, row);
        assertTrue(shows(details, "Bob Stone: The cover is torn."));
        details.binding.messageInput.setText("Shall I send it back?");
        AppHost.tap(details, "Send");
        assertTrue(showsPart(details, ": Shall I send it back?"));

        // the seller, on her own device, sees the request and moves it on
        details.getSharedPreferences(SessionPrefs.CUSTOMER_PREFERENCE, android.content.Context.MODE_PRIVATE).edit().clear().commit();
        Activity sellerPanel = AppHost.shopOpen(AppHost.shopSignIn("anna@example.com"), "Seller returns");
        // The seller's panel must list the same request under the same row text.
        assertTrue(shows(sellerPanel, row));
        com.lorvilia.rma.activities.RmaDetailsActivity seller = (com.lorvilia.rma.activities.RmaDetailsActivity) AppHost.shopOpen(sellerPanel, row);
        assertTrue(shows(seller, "Bob Stone: The cover is torn."));
        // Choosing position 2 of the status spinner sends the change at once, without a save
        // button, and the server answers with the solved message.
        seller.binding.statusSpinner.setSelection(2);
        assertTrue(toast("The return request is now solved."));
        assertTrue(showsPart(seller, "  Solved"));
    }

    @Test
    public void customerSwitchesToAnOrderOfAnotherSellerAndSeesItsItems() {
        Activity panel = AppHost.shopOpen(AppHost.shopSignIn("bob@example.com"), "My returns");
        com.lorvilia.rma.activities.ReqNewRmaActivity form = (com.lorvilia.rma.activities.ReqNewRmaActivity) AppHost.shopOpen(panel, "New RMA Request");
        // More than three entries are awaited because positions 1 and 3 are chosen.
        assertTrue(AppHost.waitUntil(() -> form.binding.orderSpinner.getCount() > 3, 10000));
        form.binding.orderSpinner.setSelection(1); // #100001, from Anna's Books
        // Each switch is followed by a two-second pause, so the chosen order's items load before
        // the next step.
        AppHost.waitUntil(() -> false, 2000);
        form.binding.orderSpinner.setSelection(3); // #100003, from the shop itself
        AppHost.waitUntil(() -> false, 2000);
        assertTrue(AppHost.waitUntil(() -> form.binding.resolutionSpinner.getCount() > 1, 10000));
        form.binding.resolutionSpinner.setSelection(1);
        AppHost.waitUntil(() -> false, 1000);
        // The item shown belongs to the last order chosen, so switching orders replaced the item
        // list.
        assertTrue(shows(form, "Piano Lessons (MU-14)  x1"));
    }

    /** Eleven return requests of bob's order #100001, as his other device sends them: the list's second page holds one. */
    private static void elevenReturns() throws Exception {
        for (int i = 0; i < 11; i++) {
            // Each request is posted straight to the server, outside the app; eleven is one more
            // than a page of ten.
            java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(ShopServer.baseUrl() + "mobikulmprma/customer/saverma").openConnection();
            post.setDoOutput(true);
            // The body is form-encoded, with the item list as JSON that is URL-encoded in UTF-8 so
            // its brackets and quotes survive.
            post.getOutputStream().write(("customerToken=tok-bob&orderId=5001&resolutionType=1&message=Torn&itemData="
                    + java.net.URLEncoder.encode("[{\"itemId\":\"1\",\"qty\":\"1\"}]", "UTF-8")).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            // Reading the reply completes the request, and the reply must hold the success text.
            assertTrue(new String(post.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("has been sent"));
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h720dp") // a phone: a page of returns fills more than the screen
    public void returnsListAsksAgainForAPageThatFailedToLoad() throws Exception {
        // The port of the running server is kept, so every restart reuses it and the base URL
        // fixed at class load stays valid.
        int port = new java.net.URL(ShopServer.baseUrl()).getPort();
        try {
            // The server is restarted before the eleven requests are added, so the test starts
            // from the seed's returns.
            ShopServer.start(port);
            elevenReturns();
            com.lorvilia.rma.activities.CustomerRmaPanelActivity panel = (com.lorvilia.rma.activities.CustomerRmaPanelActivity) AppHost.shopOpen(AppHost.shopSignIn("bob@example.com"), "My returns");
            RecyclerView list = panel.binding.rmaListRv;
            // The first page shows ten of the eleven requests.
            assertTrue(AppHost.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10, 10000));
            RecyclerView.Adapter<?> firstAnswer = list.getAdapter();
            // The test waits until the adapter is replaced, so the second load of the first page
            // has finished before the server stops.
            AppHost.waitUntil(() -> list.getAdapter() != firstAnswer, 2000); // the screen asks for the first page twice as it opens
            ShopServer.stop(); // the network is gone while the second page is asked for
            // The toast count is taken before scrolling, so any new toast counts as the failure's
            // message, whatever its text.
            int toasts = ShadowToast.shownToastCount();
            list.scrollBy(0, 10000);
            assertTrue(AppHost.waitUntil(() -> ShadowToast.shownToastCount() > toasts, 10000)); // the failure's message
            ShopServer.start(port); // back again, with the same returns
            elevenReturns();
            // Scrolling up a little and then to the end again makes the list ask for the failed
            // page once more; at the bottom, a scroll further down alone would not move the list.
            list.scrollBy(0, -200);
            list.scrollBy(0, 10000);
            // Eleven items means the second page, holding one request, has finally loaded.
            assertTrue(AppHost.waitUntil(() -> list.getAdapter().getItemCount() == 11, 10000));
        } finally { // other jobs' tests read the seed's returns
            ShopServer.start(port);
        }
    }

    @Test
    public void adminAndSellerChatAndEachSeesTheOthersMessagesInOrder() {
        com.lorvilia.mobikulmp.activity.ChatWithSellersActivity sellers = (com.lorvilia.mobikulmp.activity.ChatWithSellersActivity) AppHost.shopOpen(AppHost.shopSignIn("admin@example.com"), "Ask the admin");
        assertTrue(shows(sellers, "Anna Meyer"));
        sellers.binding.searchView.setQuery("zzz", true);
        // A three-letter query that matches nobody empties the list.
        assertTrue(AppHost.waitUntil(() -> !AppHost.visibleTexts(sellers).contains("Anna Meyer"), 10000));
        sellers.binding.searchView.setQuery("an", true); // under three characters: the whole list
        assertTrue(shows(sellers, "Anna Meyer"));
        com.lorvilia.mobikulmp.activity.ChatActivity admin = (com.lorvilia.mobikulmp.activity.ChatActivity) AppHost.shopOpen(sellers, "Anna Meyer");
        admin.binding.messageInput.setText("Welcome, Anna");
        AppHost.tap(admin, "Send");
        // The admin's own message is shown with the sender label in front of it.
        assertTrue(shows(admin, "Admin: Welcome, Anna"));

        // the seller, on her own device: the shop's session of the admin is gone
        admin.getSharedPreferences(SessionPrefs.CUSTOMER_PREFERENCE, android.content.Context.MODE_PRIVATE).edit().clear().commit();
        com.lorvilia.mobikulmp.activity.ChatActivity seller = (com.lorvilia.mobikulmp.activity.ChatActivity) AppHost.shopOpen(AppHost.shopSignIn("anna@example.com"), "Chat");
        // On the seller's side, the admin's message comes from the server.
        assertTrue(shows(seller, "Admin: Welcome, Anna"));
        seller.binding.messageInput.setText("Thank you");
        AppHost.tap(seller, "Send");
        assertTrue(shows(seller, "Anna Meyer: Thank you"));
        java.util.List<String> texts = AppHost.visibleTexts(admin);
        // indexOf compares the two messages' positions on the admin's still-open screen, where the
        // admin's message must come first.
        assertTrue(texts.indexOf("Admin: Welcome, Anna") < texts.indexOf("Anna Meyer: Thank you"));
    }

    @Test
    public void sellerCreatesAnAttributeWithOptionsAndAnEmptyCodeOrATakenOneIsRefused() {
        com.lorvilia.mobikulmp.activity.CreateAttributeActivity form = (com.lorvilia.mobikulmp.activity.CreateAttributeActivity) AppHost.shopOpen(AppHost.shopSignIn("anna@example.com"), "Create attribute");
        form.binding.attributeLabelInput.setText("Binding");
        AppHost.tap(form, "Save");
        // A label without a code is refused.
        assertTrue(toast("Please fill in the information."));
        form.binding.attributeCodeInput.setText("binding");
        // Each tap adds one option row, and the two rows are the option list's first two children,
        // each an EditText.
        AppHost.tap(form, "Add option");
        AppHost.tap(form, "Add option");
        ((android.widget.EditText) form.binding.optionsRv.getChildAt(0)).setText("Hardcover");
        ((android.widget.EditText) form.binding.optionsRv.getChildAt(1)).setText("Paperback");
        AppHost.tap(form, "Save");
        assertTrue(toast("The attribute binding has been created."));
        form.binding.attributeCodeInput.setText("binding");
        form.binding.attributeLabelInput.setText("Binding");
        AppHost.tap(form, "Save");
        // Saving the same code a second time is refused, because the code is already taken.
        assertTrue(toast("The attribute binding already exists."));
    }

    @Test
    public void sellerSavesTheInvoiceHeaderAndSeesItOnReopening() {
        HomeActivity home = AppHost.shopSignIn("anna@example.com");
        com.lorvilia.mobikulmp.activity.ManagePrintPdfHeaderActivity header = (com.lorvilia.mobikulmp.activity.ManagePrintPdfHeaderActivity) AppHost.shopOpen(home, "Invoice PDF header");
        AppHost.tap(header, "Save");
        // Saving an empty header is refused.
        assertTrue(toast("Please fill in the information."));
        // The header is set through the data binding's variable rather than through a view.
        header.binding.setHeaderInfo("Anna's Books, Pune");
        AppHost.tap(header, "Save");
        assertTrue(toast("The invoice header has been saved."));
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()); // no "Loading…" left on the screen
        com.lorvilia.mobikulmp.activity.ManagePrintPdfHeaderActivity again = (com.lorvilia.mobikulmp.activity.ManagePrintPdfHeaderActivity) AppHost.shopOpen(home, "Invoice PDF header");
        // The reopened screen reads the header back from the server.
        assertTrue(AppHost.waitUntil(() -> "Anna's Books, Pune".equals(again.binding.getHeaderInfo()), 10000));
    }

    @Test
    public void sellerSavesTheShopProfileAndSeesItOnReopening() {
        HomeActivity home = AppHost.shopSignIn("anna@example.com");
        com.lorvilia.mobikulmp.activity.SellerProfileEditActivity form = (com.lorvilia.mobikulmp.activity.SellerProfileEditActivity) AppHost.shopOpen(home, "Seller profile");
        // The form is filled asynchronously with the seed's phone number and country; once the
        // number has arrived, the country check that follows is valid.
        assertTrue(AppHost.waitUntil(() -> "+919876543210".equals(form.binding.contactNumberInput.getText().toString()), 10000));
        assertEquals("India", form.binding.countrySpinner.getSelectedItem());
        form.binding.contactNumberInput.setText("+4930123456");
        // Chooses position 1 of the country list; after saving, the reopened form must show that
        // country.
        form.binding.countrySpinner.setSelection(1);
        // idle lets the spinner's selection listener run before Save reads the form.
        AppHost.idle();
        AppHost.tap(form, "Save");
        assertTrue(toast("Your profile has been saved."));
        com.lorvilia.mobikulmp.activity.SellerProfileEditActivity again = (com.lorvilia.mobikulmp.activity.SellerProfileEditActivity) AppHost.shopOpen(home, "Seller profile");
        assertTrue(AppHost.waitUntil(() -> "+4930123456".equals(again.binding.contactNumberInput.getText().toString()), 10000));
        assertEquals("Germany", again.binding.countrySpinner.getSelectedItem());
    }

    @Test
    public void sellerAddsAProductRequiredFieldsFirstAndTheListOpensItForEditing() throws Exception {
        HomeActivity home = AppHost.shopSignIn("anna@example.com");
        com.lorvilia.mobikulmp.activity.SellerAddProductActivity form = (com.lorvilia.mobikulmp.activity.SellerAddProductActivity) AppHost.shopOpen(home, "New product");
        // The form's data from the server must arrive before Save can check the required fields.
        assertTrue(AppHost.waitUntil(() -> form.productFormData != null, 10000));
        try {
            AppHost.tap(form, "Save");
            assertTrue(toast("Please fill in the information."));
            // Name, SKU, price and quantity are filled only after the empty save has been refused.
            form.binding.clearableInput.setText("Lake Diary");
            form.binding.skuInput.setText("BK-30");
            form.binding.priceInput.setText("14");
            form.binding.qtyInput.setText("3");
            AppHost.tap(form, "Save");
            assertTrue(toast("The product has been saved."));
            SellerProductsListActivity list = (SellerProductsListActivity) AppHost.shopOpen(home, "My products");
            assertTrue(shows(list, "Sea Novel"));
            list.binding.nameFilterInput.setText("Lake");
            // The name filter narrows the list when the search key is pressed.
            list.binding.nameFilterInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertTrue(shows(list, "Lake Diary"));
            com.lorvilia.mobikulmp.activity.SellerAddProductActivity edit = (com.lorvilia.mobikulmp.activity.SellerAddProductActivity) AppHost.shopOpen(list, "Lake Diary");
            // Opening the row loads the product back into the same form, with its SKU filled.
            assertTrue(AppHost.waitUntil(() -> "BK-30".equals(edit.binding.skuInput.getText().toString()), 10000));
        } finally { // other jobs' tests read the seed's products
            ShopServer.start(new java.net.URL(ShopServer.baseUrl()).getPort());
        }
    }

    @Test
    public void aGuestReturnsUsersLogoutClearsItsEmail() {
        HomeActivity home = AppHost.shopHome();
        // The guest's returns email is stored under the returns preferences, and logging out must
        // empty it.
        home.getSharedPreferences(SessionPrefs.RMA_PREFERENCE, android.content.Context.MODE_PRIVATE).edit().putString("customerEmail", "bob@example.com").commit();
        Activity panel = AppHost.shopOpen(home, "My returns");
        // The logout item is clicked through the activity's shadow, as from the toolbar, and a
        // confirmation dialog follows.
        org.robolectric.Shadows.shadowOf(panel).clickMenuItem(R.id.menu_item_logout);
        AppHost.idle();
        // OK is tapped inside the latest dialog's window, which is that confirmation.
        AppHost.tapIn(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        assertTrue(toast("You have logged out."));
        // After logout, the stored guest email reads back empty and the panel finishes.
        assertEquals("", SessionPrefs.getRmaGuestEmail(panel));
        assertTrue(panel.isFinishing());
    }

    /** The screen comes to the front again once the one it opened has finished. */
    private static void back(Activity screen) {
        android.app.Instrumentation host = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // Pausing and then resuming through instrumentation gives the screen the lifecycle calls
        // that a screen coming back to the front receives.
        host.callActivityOnPause(screen);
        host.callActivityOnResume(screen);
        AppHost.idle();
    }
}
