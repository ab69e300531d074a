/*
 * Robolectric tests for the seller's order screens against the stub shop server: an order's
 * invoice, shipment and credit memos with the invoice PDF download, the order list's paging and
 * filters, a page that failed to load and is asked for again, the transactions list and the
 * dashboard. Each test signs in as Anna and reaches its screen through Home's drawer. Each wait on
 * the server's answers is limited to 10 seconds. The server starts before the app reads its
 * address and is started again on the same port after each test, so the seed's orders are back.
 * The phone-size qualifier makes a first page taller than the screen, so scrolling to its end asks
 * for the next one.
 */
package com.peldania.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikulmp.activity.CreateCreditMemoActivity;
import com.lorvilia.mobikulmp.activity.SellerOrderActivity;
import com.lorvilia.mobikulmp.activity.SellerTransactionsListActivity;
import com.lorvilia.mobikulmp.helper.MarketplaceApplication;
import com.peldania.android.AppHost;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import stubs.shop.ShopServer;

/** The seller's orders (items, filters, pages, invoice, shipment and credit memos with their PDFs), transactions and dashboard (totals, recent orders, graphs). */
@RunWith(RobolectricTestRunner.class)
@Config(application = MarketplaceApplication.class, qualifiers = "w411dp-h720dp") // a phone: the lists' pages fill more than the screen
public class ShopSellerOrdersJobsTest {

    static {
        AppHost.startShopServer(); // ApiConstants.BASE_URL is read once, when the class loads: the server's address first
    }

    @After
    public void seedAgain() throws Exception { // other jobs' tests read the seed's orders
        ShopServer.start(new java.net.URL(ShopServer.baseUrl()).getPort());
    }

    /** A seller entry of Home's drawer, scrolled to as a person does on a phone. */
    private static Activity drawer(String words) {
        // Each call signs in anew. The drawer opens without animation, so it is open at once, and
        // scrolling to the last customer entry lays out the seller entries so they can be found by
        // their words.
        HomeActivity home = AppHost.shopSignIn("anna@example.com");
        home.binding.drawerLayout.openDrawer(GravityCompat.START, false);
        home.binding.drawerRv.scrollToPosition(home.customerMenu.size() - 1);
        AppHost.idle();
        AppHost.tap(home, words);
        return AppHost.follow();
    }

    private static Activity order(Activity orders, String row) {
        // The row must be shown in the window before it is opened; "Invoices", a tab label,
        // showing is taken as the detail having loaded.
        assertTrue(AppHost.waitUntil(() -> AppHost.shown(orders.getWindow().getDecorView(), row) != null, 10000));
        Activity detail = AppHost.shopOpen(orders, row);
        assertTrue(AppHost.waitUntil(() -> AppHost.visibleTexts(detail).contains("Invoices"), 10000));
        return detail;
    }

    /** Taps a tab (a tab view takes taps without a click listener). */
    private static void tab(Activity detail, String words) {
        // shown gives null when the words are not on screen, so a missing tab throws here.
        AppHost.shown(detail.getWindow().getDecorView(), words).performClick();
        AppHost.idle();
    }

    /** The shown text that starts with the words (a row named by the id the server gave), once it shows. */
    private static String starting(Activity screen, String words) {
        // The wait's result is ignored: after 10 seconds without a match this returns null, which
        // callers assert against.
        AppHost.waitUntil(() -> AppHost.visibleTexts(screen).stream().anyMatch(text -> text.startsWith(words)), 10000);
        return AppHost.visibleTexts(screen).stream().filter(text -> text.startsWith(words)).findFirst().orElse(null);
    }

    private static boolean showsPart(Activity screen, String part) {
        return AppHost.waitUntil(() -> AppHost.visibleTexts(screen).stream().anyMatch(text -> text.contains(part)), 10000);
    }

    private static boolean toast(String text) {
        // A prefix match, so "The credit memo #" matches a toast that goes on with the server's
        // number; String.valueOf makes a missing toast "null" instead of throwing.
        return AppHost.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(text), 10000);
    }

    private static int rows(RecyclerView list) {
        // Counts 0 while the list has no adapter yet.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * The quantity input is the third child of a laid-out item row; row is the child index among
     * the rows on screen.
     */
    private static void quantity(CreateCreditMemoActivity form, int row, String qty) {
        ((EditText) ((ViewGroup) form.binding.itemsRv.getChildAt(row)).getChildAt(2)).setText(qty);
    }

    /**
     * Creating an invoice adds an invoice row; tapping it asks for storage permission and queues a
     * download of the invoice PDF. A shipment then removes the "Create shipment" button.
     */
    @Test
    public void sellerOpensAnOrdersItemsInvoicesAndShipsTheOrderAndDownloadsTheInvoicePdf() {
        Activity orders = drawer("Seller orders");
        assertTrue(showsPart(orders, "#100002  Bob Stone"));
        Activity detail = order(orders, "#100001  Bob Stone");
        assertTrue(showsPart(detail, "Mountain Poems (BK-12)"));
        tab(detail, "Invoices");
        AppHost.tap(detail, "Create invoice");
        String invoice = starting(detail, "Invoice #");
        AppHost.tap(detail, invoice);
        assertEquals(ApiConstants.STORAGE_PERMISSION_REQUEST_CODE, shadowOf(detail).getLastRequestedPermission().requestCode);
        String[] asked = shadowOf(detail).getLastRequestedPermission().requestedPermissions;
        int[] granted = new int[asked.length]; // PERMISSION_GRANTED is 0: the seller allows them all
        detail.onRequestPermissionsResult(ApiConstants.STORAGE_PERMISSION_REQUEST_CODE, asked, granted);
        // The file name is "invoice_" plus the row text after "Invoice #", plus ".pdf"; the toast
        // starts with that name.
        String file = "invoice_" + invoice.substring("Invoice #".length()) + ".pdf";
        assertTrue(toast(file));
        android.app.DownloadManager manager = detail.getSystemService(android.app.DownloadManager.class);
        android.app.DownloadManager.Request request = null;
        // Download ids are tried from 0 upward until the shadow DownloadManager returns a queued
        // request.
        for (long id = 0; request == null; id++) {
            request = shadowOf(manager).getRequest(id);
        }
        // The download comes from the server's base address with the marketplace printPdf path and
        // the file name appended.
        assertEquals(ShopServer.baseUrl() + "mobikulmphttp/marketplace/printPdf/" + file, shadowOf(request).getUri().toString());

        tab(detail, "Shipments");
        AppHost.tap(detail, "Create shipment");
        assertTrue(starting(detail, "Shipment #") != null);
        assertTrue(AppHost.shown(detail.getWindow().getDecorView(), "Create shipment") == null);
    }

    /**
     * After an invoice, a credit memo for one unit of the second item is submitted and then opened
     * from the order's credit memo tab.
     */
    @Test
    public void sellerRefundsPartOfAnInvoicedOrderByACreditMemoAndOpensIt() {
        Activity detail = order(drawer("Seller orders"), "#100001  Bob Stone");
        tab(detail, "Invoices");
        AppHost.tap(detail, "Create invoice");
        assertTrue(starting(detail, "Invoice #") != null);
        tab(detail, "Credit Memos");
        CreateCreditMemoActivity form = (CreateCreditMemoActivity) AppHost.shopOpen(detail, "Create credit memo");
        assertTrue(AppHost.waitUntil(() -> AppHost.visibleTexts(form).contains("Mountain Poems (BK-12)"), 10000));
        // Row 0 is set to 0 and row 1 to 1, so only one unit of the second item is refunded.
        quantity(form, 0, "0");
        quantity(form, 1, "1");
        AppHost.tap(form, "Submit");
        assertTrue(toast("The credit memo #"));
        assertTrue(form.isFinishing());
        // Handing the detail screen a RESULT_OK for the memo form runs its result handling, as
        // when the finished form returns.
        shadowOf(detail).receiveResult(new Intent(detail, CreateCreditMemoActivity.class), Activity.RESULT_OK, null);
        String memo = starting(detail, "Credit Memo #");
        Activity memoPage = AppHost.shopOpen(detail, memo);
        // The memo page's header joins the memo number, the order number and the total: one unit
        // at USD 8.00 gives USD 8.00.
        assertTrue(AppHost.waitUntil(() -> AppHost.visibleTexts(memoPage).contains(memo.substring("Credit Memo ".length()) + " / #100001  USD 8.00"), 10000));
        assertTrue(AppHost.visibleTexts(memoPage).contains("USD 8.00 x 1"));
    }

    /**
     * A credit memo is refused while the order has no invoice, when no quantity is given and when
     * a quantity is more than can be refunded; a canceled order takes no invoice.
     */
    @Test
    public void aCreditMemoNeedsAnInvoiceAndAQuantityLeftAndACanceledOrderTakesNoInvoice() {
        Activity orders = drawer("Seller orders");
        Activity detail = order(orders, "#100001  Bob Stone");
        tab(detail, "Credit Memos");
        CreateCreditMemoActivity form = (CreateCreditMemoActivity) AppHost.shopOpen(detail, "Create credit memo");
        // Both item rows must be laid out before Submit, since the quantities are read from them.
        assertTrue(AppHost.waitUntil(() -> form.binding.itemsRv.getChildCount() == 2, 10000));
        AppHost.tap(form, "Submit");
        assertTrue(toast("The order #100001 has no invoice to refund."));
        tab(detail, "Invoices");
        AppHost.tap(detail, "Create invoice");
        assertTrue(starting(detail, "Invoice #") != null);
        // An empty quantity and a zero count as no quantity, so nothing is asked to be refunded.
        quantity(form, 0, "");
        quantity(form, 1, "0");
        AppHost.tap(form, "Submit");
        assertTrue(toast("Please enter a quantity to refund."));
        // Three is more than the two units of Mountain Poems left to refund.
        quantity(form, 1, "3");
        AppHost.tap(form, "Submit");
        assertTrue(toast("At most 2 of Mountain Poems can be refunded."));

        // The orders list is still open beneath, so the canceled order is opened from it directly.
        Activity canceled = order(orders, "#100005  Dan Frost");
        tab(canceled, "Invoices");
        AppHost.tap(canceled, "Create invoice");
        assertTrue(toast("The order #100005 is canceled."));
    }

    /**
     * The first page has 10 orders and scrolling to its end loads the remaining 2. The status,
     * date range and order number filters then each leave one order.
     */
    @Test
    public void sellerOrdersLoadTheNextPageAtTheEndAndFilterByStatusNumberAndDates() {
        SellerOrderActivity orders = (SellerOrderActivity) drawer("Seller orders");
        assertTrue(AppHost.waitUntil(() -> rows(orders.binding.recyclerView) == 10, 10000));
        // Scrolling 10000 pixels reaches the list's end and triggers the next page.
        orders.binding.recyclerView.scrollBy(0, 10000);
        assertTrue(AppHost.waitUntil(() -> rows(orders.binding.recyclerView) == 12, 10000));
        orders.binding.statusSpinner.setSelection(1); // Pending
        AppHost.tap(orders, "Filter");
        assertTrue(AppHost.waitUntil(() -> rows(orders.binding.recyclerView) == 1 && AppHost.visibleTexts(orders).contains("#100001  Bob Stone"), 10000));
        orders.binding.statusSpinner.setSelection(0);
        orders.binding.fromDateInput.setText("2026-11-01");
        orders.binding.toDateInput.setText("2026-11-30");
        AppHost.tap(orders, "Filter");
        assertTrue(AppHost.waitUntil(() -> rows(orders.binding.recyclerView) == 1 && AppHost.visibleTexts(orders).contains("#100002  Bob Stone"), 10000));
        // The dates are cleared so that only the order number filters the list.
        orders.binding.fromDateInput.setText("");
        orders.binding.toDateInput.setText("");
        orders.binding.incrementIdInput.setText("100014");
        AppHost.tap(orders, "Filter");
        assertTrue(AppHost.waitUntil(() -> rows(orders.binding.recyclerView) == 1 && AppHost.visibleTexts(orders).contains("#100014  Dan Frost"), 10000));
    }

    /**
     * A second page that fails while the server is stopped is asked for again once the server is
     * back and the list reaches its end again.
     */
    @Test
    public void sellerOrdersAskAgainForAPageThatFailedToLoad() throws Exception {
        SellerOrderActivity orders = (SellerOrderActivity) drawer("Seller orders");
        assertTrue(AppHost.waitUntil(() -> rows(orders.binding.recyclerView) == 10, 10000));
        int port = new java.net.URL(ShopServer.baseUrl()).getPort();
        try {
            ShopServer.stop(); // the network is gone while the second page is asked for
            // The count is taken before the scroll, so any later toast is the failure's.
            int toasts = ShadowToast.shownToastCount();
            orders.binding.recyclerView.scrollBy(0, 10000);
            assertTrue(AppHost.waitUntil(() -> ShadowToast.shownToastCount() > toasts, 10000)); // the failure's message
            ShopServer.start(port); // back again
            // Scrolling up a little and back down reaches the end anew, which asks for the failed
            // page again.
            orders.binding.recyclerView.scrollBy(0, -200);
            orders.binding.recyclerView.scrollBy(0, 10000);
            assertTrue(AppHost.waitUntil(() -> rows(orders.binding.recyclerView) == 12, 10000));
        } finally {
            // Starting the server in finally gives later tests a server even if an assertion above
            // failed.
            ShopServer.start(port);
        }
    }

    /**
     * Transactions show 10 rows, narrow to 1 when searching "T-9" and return to 10 on an empty
     * search. The next page brings 11, and a date range leaves 2.
     */
    @Test
    public void sellerTransactionsListThePayoutsLoadTheNextPageAtTheEndAndFilterBySearchAndDates() {
        SellerTransactionsListActivity list = (SellerTransactionsListActivity) drawer("Transactions");
        assertTrue(AppHost.waitUntil(() -> rows(list.binding.transactionsRecyclerView) == 10, 10000));
        assertTrue(AppHost.visibleTexts(list).contains("2026-11-30  November payout"));
        list.binding.searchInput.setText("T-9");
        list.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppHost.waitUntil(() -> rows(list.binding.transactionsRecyclerView) == 1 && !AppHost.visibleTexts(list).contains("2026-11-30  November payout"), 10000));
        list.binding.searchInput.setText("");
        list.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppHost.waitUntil(() -> rows(list.binding.transactionsRecyclerView) == 10, 10000));
        list.binding.transactionsRecyclerView.scrollBy(0, 10000);
        assertTrue(AppHost.waitUntil(() -> rows(list.binding.transactionsRecyclerView) == 11, 10000));
        list.binding.fromDateInput.setText("2026-10-09");
        list.binding.toDateInput.setText("2026-10-31");
        // The search action on the to-date input applies the date range.
        list.binding.toDateInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppHost.waitUntil(() -> rows(list.binding.transactionsRecyclerView) == 2, 10000));
        assertTrue(AppHost.visibleTexts(list).contains("#T-10  USD 1.00"));
    }

    /**
     * The dashboard shows the totals, the recent orders and a graph image from the server; the
     * "Yearly" tab switches the graph's title.
     */
    @Test
    public void sellerDashboardShowsTheTotalsTheRecentOrdersAndTheSalesGraphsThatTheServerDraws() {
        com.lorvilia.mobikulmp.activity.SellerDashboardActivity dashboard = (com.lorvilia.mobikulmp.activity.SellerDashboardActivity) drawer("Seller dashboard");
        assertTrue(showsPart(dashboard, "41.00"));
        assertTrue(showsPart(dashboard, "#100001  Bob Stone"));
        assertTrue(AppHost.waitUntil(() -> AppHost.visibleTexts(dashboard).contains("Sales of the last days"), 10000));
        // The graph image is looked up in the pager's first page; it has a drawable once the
        // server's picture has loaded.
        android.widget.ImageView graph = dashboard.binding.graphsVp.getChildAt(0).findViewById(com.peldania.android.R.id.graph_image);
        assertTrue(AppHost.waitUntil(() -> graph.getDrawable() != null, 10000));
        tab(dashboard, "Yearly");
        assertTrue(AppHost.waitUntil(() -> AppHost.visibleTexts(dashboard).contains("Sales of the last years"), 10000));
    }
}
