/*
 * Drives the screens that the home screen's Profile tab opens, under Robolectric and against the
 * test server started before each test. Most tests go through fromProfile, which selects the
 * Profile tab, taps visible words and takes the activity that tap started. They then poll with
 * waitFor, because each screen fills in from the server asynchronously. Signing in through
 * MarketplaceDevice before fromProfile decides whose notifications and transactions appear. The
 * Contact us dialogs depend on the settings held in Global, and tapForDialog allows for a first
 * tap that only reloads them.
 */
package com.peldania.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.peldania.android.AppHost;
import com.peldania.android.MarketplaceDevice;
import com.peldania.android.R;
import com.peldania.android.ui.home.HomeScreen;
import com.peldania.android.ui.profile.BlogsActivity;
import com.peldania.android.ui.profile.ContactUsActivity;
import com.peldania.android.ui.profile.FaqActivity;
import com.peldania.android.ui.profile.HtmlContentActivity;
import com.peldania.android.ui.profile.LanguageActivity;
import com.peldania.android.ui.profile.NotificationActivity;
import com.peldania.android.ui.profile.NotificationDetail;
import com.peldania.android.ui.profile.TransactionDetail;
import com.peldania.android.ui.profile.TransactionHistory;
import com.peldania.android.ui.profile.WebViewActivity;
import com.peldania.android.ui.profile.ZoomPintchActivity;
import com.peldania.android.utils.Global;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** P28, P29, P31, P32, P34, P35, P36, P37: the pages that the Profile tab opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class ProfilePagesJobsTest {

    @Before
    public void server() throws Exception {
        // The server is started before every test so each screen's requests get answers, and the
        // assertions rely on its seeded blogs, FAQ entries, pages and purchases.
        AppHost.startServer();
    }

    /** Home on its Profile tab, where a tap on the given words opens the next screen. */
    private static Activity fromProfile(String words) {
        HomeScreen home = AppHost.launch(HomeScreen.class, null);
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_profile);
        AppHost.idle();
        AppHost.tap(home, words);
        // follow hands back the activity the tap started, which callers check with instanceof or
        // cast.
        return AppHost.follow();
    }

    private static boolean shows(Activity a, String... texts) {
        // containsAll needs every given text to be visible, in any order.
        return AppHost.visibleTexts(a).containsAll(List.of(texts));
    }

    private static void waitFor(Activity a, String... texts) {
        // The failure message lists everything that was visible, so a missing text can be told
        // apart from a screen that never loaded.
        assertTrue("not shown: " + List.of(texts) + " in " + AppHost.visibleTexts(a), AppHost.waitUntil(() -> shows(a, texts), 10000));
    }

    @Test
    public void blogsListTheServersBlogsAndOneOpensItsText() {
        Activity blogs = fromProfile("Blogs");
        assertTrue(blogs instanceof BlogsActivity);
        // Both titles come from the server's blog list, which loads after the activity opens,
        // hence the wait.
        waitFor(blogs, "Selling your phone safely", "Taking good photos");
        AppHost.tap(blogs, "Taking good photos");
        Activity page = AppHost.follow();
        assertTrue(page instanceof HtmlContentActivity);
        // The blog body opens in HtmlContentActivity, with "Blogs" shown as its heading beside the
        // text.
        waitFor(page, "Blogs", "Use daylight and show every side.");
    }

    @Test
    public void faqAnswersExpandAndCollapse() {
        Activity faq = fromProfile("FAQ");
        assertTrue(faq instanceof FaqActivity);
        waitFor(faq, "How do I post an ad?", "Is chatting safe?", "Thirty days; renew it from My Ads.");
        // Checks that no row still shows the literal words Question or Answer, so every visible
        // row was bound to an entry.
        assertTrue(!AppHost.visibleTexts(faq).contains("Question") && !AppHost.visibleTexts(faq).contains("Answer"));
        RecyclerView list = faq.findViewById(R.id.faq_list);
        // Position 1 is the second FAQ entry; findViewHolderForAdapterPosition gives null for rows
        // that are not laid out, and the tall screen in @Config keeps this row on screen.
        android.view.View row = list.findViewHolderForAdapterPosition(1).itemView;
        TextView answer = row.findViewById(R.id.ans);
        assertEquals("Chat in the app and never pay in advance.", answer.getText().toString());
        // A collapsed answer is limited to two lines.
        assertEquals(2, answer.getMaxLines());
        row.findViewById(R.id.drop).performClick(); // the arrow beside the question
        AppHost.idle();
        // The holder is looked up again after the click because the row may be rebound, and the
        // old reference could then be a stale view.
        answer = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ans);
        // Expanded means no line limit, which the view reports as Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, answer.getMaxLines());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.drop).performClick();
        AppHost.idle();
        // A second click brings the limit back to 2, so the arrow toggles rather than only
        // expanding.
        assertEquals(2, ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ans)).getMaxLines());
    }

    @Test
    public void notificationOpensItsDetailWithTitleTextAndDate() throws Exception {
        MarketplaceDevice.signIn("9876543210"); // Asha Verma, who has a welcome notification
        Activity list = fromProfile("Notifications");
        assertTrue(list instanceof NotificationActivity);
        waitFor(list, "Welcome", "Your first ad is live.");
        AppHost.tap(list, "Welcome");
        Activity detail = AppHost.follow();
        assertTrue(detail instanceof NotificationDetail);
        List<String> texts = AppHost.visibleTexts(detail);
        // The list must match exactly and in order. The date is computed with the app's own
        // formatter from the created_at of the parcelable passed as the "data" extra, so the
        // display format is not hard-coded here.
        assertEquals(List.of("Welcome", "Your first ad is live.", Global.INSTANCE.formatIsoToDisplayDate(
                ((NotificationDetail) detail).getIntent().<com.peldania.android.domain.model.NotificationDataX>getParcelableExtra("data").getCreated_at())), texts);
    }

    @Test
    public void settingsPagesShowTheirOwnTextWithClickableLinks() {
        // Each pair is the Profile entry's words and a sentence the server serves for that page;
        // all four open HtmlContentActivity.
        String[][] pages = {{"Terms and conditions", "Post only what you own, and be honest in ads and chats."},
            {"Privacy policy", "We keep your name, contact details and ads to run the marketplace."},
            {"Refund policy", "Used packages are not refunded."}, {"About us", "Classified ads for buying and selling near you."}};
        for (String[] p : pages) {
            // Every iteration launches a new home screen, because fromProfile always starts from
            // HomeScreen.
            Activity page = fromProfile(p[0]);
            assertTrue(page instanceof HtmlContentActivity);
            TextView text = page.findViewById(R.id.textViewHtml);
            // contains rather than equals, since the view holds rendered HTML that can carry more
            // text than this one sentence.
            assertTrue(p[0] + ": " + AppHost.visibleTexts(page), AppHost.waitUntil(() -> text.getText().toString().contains(p[1]), 10000));
            assertTrue(shows(page, p[0]));
            // LinkMovementMethod is what lets links inside the rendered HTML respond to taps.
            assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
        }
    }

    /** Taps the words; while the settings are not loaded yet the tap only reloads them, and the person taps again. */
    private static Dialog tapForDialog(Activity a, String words) {
        // Remembering the latest dialog before the tap lets a newly opened one be told apart from
        // one left from earlier.
        Dialog before = ShadowDialog.getLatestDialog();
        AppHost.tap(a, words);
        // An unchanged latest dialog means the tap opened nothing; the code waits for Global's
        // settings to become non-null and taps once more.
        if (ShadowDialog.getLatestDialog() == before) {
            assertTrue(AppHost.waitUntil(() -> Global.INSTANCE.getSettingsData() != null, 10000));
            AppHost.tap(a, words);
        }
        // After at most two taps, a new dialog must exist and be showing.
        assertTrue(ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void contactUsCallsAndMailsTheSettingsContacts() {
        // Clearing the settings forces the first tap in tapForDialog down its reload path.
        Global.INSTANCE.setSettingsData(null); // as when Home was opened without the splash screen's settings
        Activity contact = fromProfile("Contact us");
        assertTrue(contact instanceof ContactUsActivity);
        Dialog ask = tapForDialog(contact, "Call us");
        AppHost.shown(ask.getWindow().getDecorView(), "Call").performClick();
        AppHost.idle();
        // The dial intent is read from the application's queue of started activities, where the
        // app's startActivity call lands.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+911100000000", call.getDataString());

        Dialog mail = tapForDialog(contact, "Send email");
        View root = mail.getWindow().getDecorView();
        assertNotNull(AppHost.shown(root, "support@marketplace.example"));
        ((TextView) root.findViewById(R.id.edtSubject)).setText("Refund");
        ((TextView) root.findViewById(R.id.edtMessage)).setText("Where is my refund?");
        AppHost.shown(root, "Send message").performClick();
        // The mail goes out through a chooser, so the real send intent is the chooser's
        // EXTRA_INTENT.
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The recipient is the first element of the EXTRA_EMAIL array.
        assertEquals("support@marketplace.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Refund", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Where is my refund?", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aNewUserWithoutPurchasesOrNotificationsSeesTheEmptyStates() throws Exception {
        // This number has no seeded purchases or notifications.
        MarketplaceDevice.signIn("9000000301");
        TransactionHistory history = (TransactionHistory) fromProfile("Transactions");
        // For an empty history the screen shows headerLayout and hides historyList; both must hold
        // together before the wait ends.
        assertTrue(AppHost.waitUntil(() -> history.binding.headerLayout.getVisibility() == View.VISIBLE
                && history.binding.historyList.getVisibility() == View.GONE, 10000)); // the empty answer hides the list
        NotificationActivity notifications = (NotificationActivity) fromProfile("Notifications");
        // The notification list shows its empty state through layoutNodata.
        assertTrue(AppHost.waitUntil(() -> notifications.binding.layoutNodata.getVisibility() == View.VISIBLE, 10000));
    }

    @Test
    public void languageOpens() {
        // Only the type of the opened activity is checked here.
        assertTrue(fromProfile("Language") instanceof LanguageActivity);
    }

    @Test
    public void transactionOpensItsDetailAndCopiesTheOrderId() throws Exception {
        MarketplaceDevice.signIn("9876543210"); // Asha Verma bought the Spotlight package
        Activity history = fromProfile("Transactions");
        assertTrue(history instanceof TransactionHistory);
        waitFor(history, "Spotlight");
        AppHost.tap(history, "Spotlight");
        Activity detail = AppHost.follow();
        assertTrue(detail instanceof TransactionDetail);
        // The expected texts are the seeded purchase's package, ad counts, order id, payment
        // method and duration.
        waitFor(detail, "Spotlight", "2 Ads", "0 Ads", "ORD-SEED-3", "PhonePe", "7 days");
        detail.findViewById(R.id.ivCopy).performClick();
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        // The copy icon puts the order id as the first item of the primary clip.
        assertEquals("ORD-SEED-3", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * ViewPager2 keeps its pages in an internal RecyclerView, its child 0. Jumping without
     * animation and then idling binds the page, so that its holder can be found and its
     * bannerImage clicked.
     */
    private static void clickPage(androidx.viewpager2.widget.ViewPager2 pager, int position) {
        pager.setCurrentItem(position, false);
        AppHost.idle();
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        pages.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.bannerImage).performClick();
        AppHost.idle();
    }

    @Test
    public void adGalleryOpensZoomedAtItsPositionAndItsVideoInTheWebView() throws Exception {
        String token = MarketplaceDevice.signIn("9123456780"); // Ravi Kumar posts a bike with a video
        // Posts an ad with a video link through the API and reads the new ad's id from data[0].id
        // of the response, so the details screen opens a known ad.
        int id = MarketplaceDevice.call("POST", "v1/add-item", token, "name", "Yamaha R15", "category_id", "7", "price", "90000", "image", "bike.png", "description", "One owner.",
                "video_link", "https://www.youtube.com/watch?v=dQw4w9WgXcQ", "city", "Mumbai", "state", "Maharashtra", "country", "India")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
        // The extras id and myad false match how the Home feed opens an ad's details.
        com.peldania.android.ui.ads.Addetails ad = AppHost.launch(com.peldania.android.ui.ads.Addetails.class,
                new Intent(RuntimeEnvironment.getApplication(), com.peldania.android.ui.ads.Addetails.class).putExtra("id", id).putExtra("myad", false));
        waitFor(ad, "Yamaha R15");
        androidx.viewpager2.widget.ViewPager2 banner = ad.findViewById(R.id.imageViewPager);
        clickPage(banner, 0);
        Activity zoom = AppHost.follow();
        assertTrue(zoom instanceof ZoomPintchActivity);
        androidx.viewpager2.widget.ViewPager2 gallery = zoom.findViewById(R.id.imageViewPager);
        // The zoom screen gets the same number of pages as the banner it came from, and opens at
        // the clicked position 0.
        assertEquals(banner.getAdapter().getItemCount(), gallery.getAdapter().getItemCount());
        assertEquals(0, gallery.getCurrentItem());

        // The last banner page is the video entry, and clicking it opens WebViewActivity instead
        // of the zoom screen.
        clickPage(banner, banner.getAdapter().getItemCount() - 1);
        Activity video = AppHost.follow();
        assertTrue(video instanceof WebViewActivity);
        android.webkit.WebView web = video.findViewById(R.id.webView);
        // The WebView loads HTML data rather than a URL, and that data must contain the embed form
        // of the posted watch link.
        assertTrue(shadowOf(web).getLastLoadData().data.contains("https://www.youtube.com/embed/dQw4w9WgXcQ"));
    }
}
