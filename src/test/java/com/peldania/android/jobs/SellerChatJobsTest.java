/*
 * Exercises the seller profile, the follower list and the chat of an offer, with the app talking
 * both to the test HTTP server and to its socket server. Before each test the server is started
 * and the host is set online. A second socket in the field other, opened by asha for the seller's
 * account, plays the other side of the chat: it records every event it receives by event name and
 * can emit events back, and it is disconnected after each test. The chat tests keep one order: set
 * up that socket, sign the app in, launch HomeScreen so the app's socket connects, wait for
 * isSocketConnected, and only then open ChatingActivity with the offer's extras.
 */
package com.peldania.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.peldania.android.AppHost;
import com.peldania.android.MarketplaceDevice;
import com.peldania.android.ApplicationClass;
import com.peldania.android.R;
import com.peldania.android.ui.ads.Addetails;
import com.peldania.android.ui.chat.ChatingActivity;
import com.peldania.android.ui.home.HomeScreen;
import com.peldania.android.ui.seller.FollowerListActivity;
import com.peldania.android.ui.seller.SellerProfile;
import io.socket.client.Socket;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** P40 (seller profile, followers) and P41 (the chat of an offer over the socket server). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class SellerChatJobsTest {
    /**
     * The other chat party's socket; it stays null in tests that never call asha, which is why
     * closeOther checks it.
     */
    private Socket other;

    @Before
    public void server() throws Exception {
        AppHost.startServer();
        AppHost.online();
    }

    @After
    public void closeOther() {
        if (other != null) {
            other.disconnect();
        }
    }

    private static boolean shows(Activity a, String... texts) {
        return AppHost.visibleTexts(a).containsAll(List.of(texts));
    }

    private static void waitFor(Activity a, String... texts) {
        assertTrue("not shown: " + List.of(texts) + " in " + AppHost.visibleTexts(a), AppHost.waitUntil(() -> shows(a, texts), 10000));
    }

    private static String text(Activity a, int id) {
        // The view with this id must be a TextView, or the cast throws.
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    private static String get(String path, String token) {
        try {
            // The base URL comes from the system property peldania.api.url, and the token is sent
            // as a bearer header. This lets a test read server state directly rather than through
            // the UI.
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("peldania.api.url") + path).openConnection();
            c.setRequestProperty("Authorization", "Bearer " + token);
            return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // IOException is rethrown unchecked so get can be called inside waitUntil lambdas.
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** The ad's details as the Home feed opens them, for the ad with this id. */
    private static Addetails details(int itemId) {
        // Extras id and myad false, as the Home feed uses them.
        return AppHost.launch(Addetails.class, new Intent(RuntimeEnvironment.getApplication(), Addetails.class).putExtra("id", itemId).putExtra("myad", false));
    }

    @Test
    public void sellerProfileFromAnAdShowsTheSellerFollowsSharesAndListsFollowers() throws Exception {
        // The signed-in viewer is a different user from the seller of ad 1.
        String token = MarketplaceDevice.signIn("9988776655"); // Meera Shah looks at Asha Verma's phone
        Addetails ad = details(1);
        waitFor(ad, "Samsung Galaxy S21", "Asha Verma");
        AppHost.tap(ad, "Seller");
        SellerProfile seller = (SellerProfile) AppHost.follow();
        // Ad 1's seller has user id 1, which the profile must carry.
        assertEquals(1, seller.getSellerUserId());
        waitFor(seller, "Asha Verma", "Samsung Galaxy S21", "Dell XPS 13"); // her office chair is still in review
        // Only the two listed ads are counted; the ad still in review is neither listed nor
        // counted.
        assertEquals("2", text(seller, R.id.productcount));
        assertEquals(View.VISIBLE, seller.findViewById(R.id.imgverified).getVisibility());
        // The follower count is read off the screen first, so the follow checks are relative to
        // it.
        int followers = Integer.parseInt(text(seller, R.id.followerCount));

        AppHost.tap(seller, "Follow");
        // Following switches the button to Followed and raises the count by one; unfollowing
        // restores both.
        assertTrue(AppHost.waitUntil(() -> shows(seller, "Followed") && text(seller, R.id.followerCount).equals(String.valueOf(followers + 1)), 10000));
        AppHost.tap(seller, "Followed");
        assertTrue(AppHost.waitUntil(() -> shows(seller, "Follow") && text(seller, R.id.followerCount).equals(String.valueOf(followers)), 10000));

        RecyclerView ads = seller.findViewById(R.id.sellerRecycle);
        ads.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.likebtn).performClick();
        // The like is confirmed on the server by polling get-favourite-item with the viewer's
        // token until the ad's name appears.
        assertTrue("the like did not reach the server", AppHost.waitUntil(() -> get("get-favourite-item", token).contains("Samsung Galaxy S21"), 10000));

        AppHost.tap(seller, "Share");
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Sharing starts a chooser whose inner intent carries the seller's link, ending in the
        // seller id 1, as EXTRA_TEXT.
        assertEquals("https://marketplace.example/seller/1", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        AppHost.tap(seller, "Follower");
        Activity list = AppHost.follow();
        assertTrue(list instanceof FollowerListActivity);
        // The follower list holds another seeded user, whose row opens that user's own
        // SellerProfile with their ads.
        waitFor(list, "Followers", "Ravi Kumar");
        AppHost.tap(list, "Ravi Kumar");
        SellerProfile ravi = (SellerProfile) AppHost.follow();
        waitFor(ravi, "Ravi Kumar", "iPhone 13", "Honda City 2018");
    }

    @Test
    public void aGuestWhoTapsFollowOrFollowersIsAskedToLogIn() {
        // loginCompleted false makes the app treat the session as a guest.
        ApplicationClass.tinyDB.putBoolean2("loginCompleted", false);
        SellerProfile seller = AppHost.launch(SellerProfile.class, new Intent(RuntimeEnvironment.getApplication(), SellerProfile.class).putExtra("userId", 2));
        waitFor(seller, "Ravi Kumar", "Follow");
        for (String words : new String[] {"Follow", "Follower"}) {
            Dialog before = ShadowDialog.getLatestDialog();
            AppHost.tap(seller, words);
            Dialog sheet = ShadowDialog.getLatestDialog();
            // Each tap must open a new, showing dialog that contains txtLogin. It is dismissed so
            // the next iteration compares against it.
            assertTrue(words, sheet != before && sheet.isShowing() && sheet.findViewById(R.id.txtLogin) != null);
            sheet.dismiss();
        }
        // Neither tap may start an activity.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A picked gallery image as the gallery app hands it over: a content Uri whose DATA column is the file (host stand-in). */
    public static final class Gallery extends ContentProvider {
        /**
         * Must be set before any query, because query reads its path unconditionally.
         */
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Uri, projection and selection are ignored: every query returns one row with a single
            // DATA column holding the file's absolute path.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {picture.getAbsolutePath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The other side of the chat: Asha Verma's own socket to the chat server, keeping what arrives per event. */
    private Map<String, List<JSONObject>> asha(String token) {
        // Concurrent collections are used because socket callbacks add entries off the main thread
        // while the test reads them.
        Map<String, List<JSONObject>> got = new java.util.concurrent.ConcurrentHashMap<>();
        other = MarketplaceDevice.otherDevice(token);
        // Each list is created before its listener is registered and before connect, so
        // got.get(event) is never null inside a callback.
        for (String event : new String[] {"sendMessage", "typing", "messageAcknowledge", "blockUnblock"}) {
            got.put(event, new CopyOnWriteArrayList<>());
            // Each event's first argument is taken to be a JSONObject.
            other.on(event, args -> got.get(event).add((JSONObject) args[0]));
        }
        other.connect();
        // Waiting for the connection means later emits and incoming events use an open socket.
        assertTrue(AppHost.waitUntil(other::connected, 10000));
        return got;
    }

    private void ashaSends(String event, String json) throws Exception {
        other.emit(event, new JSONObject(json));
    }

    private static boolean has(List<JSONObject> events, String text) {
        // Matching is by substring of the serialized JSON, which has no spaces, so fragments such
        // as "\"typing\":true" must be written without spaces.
        return events.stream().anyMatch(e -> e.toString().contains(text));
    }

    private static void touch(View view, int action) {
        // Down time and event time are both now, at point (10, 10) with no meta state; idle lets
        // the app's touch handling run.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, 10, 0));
        AppHost.idle();
    }

    /** The chat menu's block entry, then the dialog's button with these words. */
    private static void menuThenConfirm(ChatingActivity chat, String button) {
        // The overflow is found by its content description, and menu_block is invoked directly on
        // the latest popup menu. Block and UnBlock share this one menu entry and differ only in
        // the dialog button.
        AppHost.tap(chat, "More options");
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_block, 0);
        AppHost.idle();
        View ok = AppHost.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
        assertNotNull("no " + button + " button", ok);
        ok.performClick();
        AppHost.idle();
    }

    @Test
    public void buyerAndSellerChatAboutAnOffer() throws Exception {
        // The seller's token opens the other socket before the app signs in as the buyer.
        Map<String, List<JSONObject>> asha = asha(MarketplaceDevice.signUp("9876543210").get("token").getAsString());
        MarketplaceDevice.signIn("9123456780"); // Ravi Kumar offered on Asha's phone
        AppHost.launch(HomeScreen.class, null); // signs the app's socket in
        assertTrue(AppHost.waitUntil(() -> ApplicationClass.socketRepository.isSocketConnected(), 10000));
        // the Chat tab's Buying row for this offer opens the chat with these extras
        ChatingActivity chat = AppHost.launch(ChatingActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatingActivity.class)
                .putExtra("itemofferid", 1).putExtra("sellerId", 1).putExtra("from", "buy"));
        // These texts are the offer's seeded header and earlier messages.
        waitFor(chat, "Asha Verma", "Samsung Galaxy S21", "Is the phone still available?", "Yes, it is.");

        // typing and a text reach Asha; the text shows at once
        EditText input = chat.findViewById(R.id.messageEDT);
        input.setText("Can you do 21000?");
        AppHost.tap(chat, "Send");
        waitFor(chat, "Can you do 21000?");
        // A sent text must reach the other side both as a sendMessage event and with a typing
        // event whose typing is true.
        assertTrue(asha.toString(), AppHost.waitUntil(() -> has(asha.get("sendMessage"), "Can you do 21000?") && has(asha.get("typing"), "\"typing\":true"), 10000));

        // an empty message is not sent
        int sent = asha.get("sendMessage").size();
        // Whitespace-only text counts as empty: a toast appears and the other side's sendMessage
        // count stays the same.
        input.setText("   ");
        AppHost.tap(chat, "Send");
        assertEquals("Empty message not allowed", ShadowToast.getTextOfLatestToast());
        SystemClock.sleep(300);
        assertEquals(sent, asha.get("sendMessage").size());

        // Asha types and answers; the app shows both and acknowledges; her acknowledgement marks Ravi's message seen
        ashaSends("typing", "{\"item_offer_id\":1,\"typing\":true}");
        // An incoming typing event for this offer makes the status view visible.
        assertTrue(AppHost.waitUntil(() -> chat.findViewById(R.id.status).getVisibility() == View.VISIBLE, 10000));
        ashaSends("sendMessage", "{\"item_offer_id\":1,\"message\":\"21500 is my last price\",\"message_type\":\"message\"}");
        waitFor(chat, "21500 is my last price");
        // The app acknowledges the received message back to the other side.
        assertTrue(AppHost.waitUntil(() -> !asha.get("messageAcknowledge").isEmpty(), 10000));
        ashaSends("messageAcknowledge", "{\"item_offer_id\":1}");
        RecyclerView rows = chat.findViewById(R.id.chatMessageRV);
        // The row is found through the message text's parent, and the seen icon must change to
        // ic_chat_seen once the other side acknowledges.
        assertTrue("the seen tick did not follow the acknowledgement", AppHost.waitUntil(() -> {
            View mine = AppHost.shown(rows, "Can you do 21000?");
            ImageView seen = ((View) mine.getParent()).findViewById(R.id.seen);
            return shadowOf(seen.getDrawable()).getCreatedFromResId() == R.drawable.ic_chat_seen;
        }, 10000));

        // an image from the gallery goes through the upload and arrives as a message
        Gallery.picture = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(Gallery.picture)) {
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registers Gallery under the authority "gallery", which the content Uri below uses.
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        // Both permissions are granted up front so neither the attachment path nor the recording
        // path stops at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.RECORD_AUDIO);
        AppHost.tap(chat, "Attachment");
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick result carries the content Uri, which the app resolves through Gallery's DATA
        // column.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/images/1")));
        // The longer 15000 limit allows for the upload before the file message is emitted.
        assertTrue("the image did not arrive", AppHost.waitUntil(() -> has(asha.get("sendMessage"), "\"message_type\":\"file\""), 15000));

        // a voice note recorded with the record button goes the same way
        View record = chat.findViewById(R.id.record_button);
        // ACTION_DOWN starts recording and creates the audio file; 2048 zero bytes are then
        // written into it as the recording.
        touch(record, MotionEvent.ACTION_DOWN);
        assertNotNull(chat.getAudioFile());
        try (FileOutputStream out = new FileOutputStream(chat.getAudioFile())) {
            out.write(new byte[2048]); // what the microphone recorded
        }
        // The clock is advanced so ACTION_UP arrives two seconds after ACTION_DOWN by the app's
        // clock.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        touch(record, MotionEvent.ACTION_UP);
        assertTrue("the voice note did not arrive", AppHost.waitUntil(() -> has(asha.get("sendMessage"), "\"message_type\":\"audio\""), 15000));

        // block from the menu stops sending both ways; unblock restarts it
        menuThenConfirm(chat, "Block");
        // Blocking hides bottomLayout, which holds the input, shows the block text, and notifies
        // the other side.
        assertTrue(AppHost.waitUntil(() -> chat.findViewById(R.id.bottomLayout).getVisibility() == View.GONE, 10000));
        assertEquals("You have blocked this user", text(chat, R.id.blockTV));
        assertTrue(AppHost.waitUntil(() -> has(asha.get("blockUnblock"), "You have been blocked by this user"), 10000));
        // A message from the blocked party, which must not appear in the chat.
        ashaSends("sendMessage", "{\"item_offer_id\":1,\"message\":\"Hello?\",\"message_type\":\"message\"}");
        SystemClock.sleep(300);
        // The negated check passes as soon as the text is absent, so the preceding sleep gives a
        // delivered message time to show.
        assertTrue(AppHost.waitUntil(() -> !shows(chat, "Hello?"), 1000));
        menuThenConfirm(chat, "UnBlock");
        assertTrue(AppHost.waitUntil(() -> chat.findViewById(R.id.bottomLayout).getVisibility() == View.VISIBLE, 10000));

        // the header opens the ad
        AppHost.tap(chat, "Samsung Galaxy S21");
        Activity ad = AppHost.follow();
        assertTrue(ad instanceof Addetails);
        assertEquals(1, ad.getIntent().getIntExtra("id", 0));
    }

    @Test
    public void whenBothHaveBlockedUnblockingKeepsTheChatClosed() throws Exception {
        Map<String, List<JSONObject>> asha = asha(MarketplaceDevice.signUp("9876543210").get("token").getAsString());
        MarketplaceDevice.signIn("9123456780");
        AppHost.launch(HomeScreen.class, null);
        assertTrue(AppHost.waitUntil(() -> ApplicationClass.socketRepository.isSocketConnected(), 10000));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChatingActivity.class).putExtra("itemofferid", 1).putExtra("sellerId", 1).putExtra("from", "buy");
        ChatingActivity first = AppHost.launch(ChatingActivity.class, open);
        waitFor(first, "Asha Verma");
        menuThenConfirm(first, "Block");
        assertTrue(AppHost.waitUntil(() -> has(asha.get("blockUnblock"), "You have been blocked by this user"), 10000));
        // The other side blocks back, naming the app user's id from the "userid" preference.
        ashaSends("blockUnblock", "{\"action\":\"block\",\"item_offer_id\":1,\"blocked_user_id\":" + ApplicationClass.tinyDB.getPrefs().getInt("userid", 0) + "}");
        // The other side then gets the server's confirmation of its own block.
        assertTrue(AppHost.waitUntil(() -> has(asha.get("blockUnblock"), "You have blocked this user"), 10000));

        ChatingActivity chat = AppHost.launch(ChatingActivity.class, open); // both blocks hold as it opens
        assertTrue(AppHost.waitUntil(() -> chat.findViewById(R.id.blocktextLayout).getVisibility() == View.VISIBLE, 10000));
        menuThenConfirm(chat, "UnBlock");
        // Unblocking changes the block text, yet the input stays hidden because the other side's
        // block still holds.
        assertTrue(AppHost.waitUntil(() -> "You have unblocked this user".equals(text(chat, R.id.blockTV)), 10000));
        assertEquals("Asha still blocks", View.GONE, chat.findViewById(R.id.bottomLayout).getVisibility());
    }

    @Test
    public void chatRowsShowTheTimeTheServerGaveTheMessage() throws Exception {
        MarketplaceDevice.signIn("9123456780"); // Ravi Kumar's chat with Asha about her phone
        AppHost.launch(HomeScreen.class, null); // signs the app's socket in
        assertTrue(AppHost.waitUntil(() -> ApplicationClass.socketRepository.isSocketConnected(), 10000));
        ChatingActivity chat = AppHost.launch(ChatingActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatingActivity.class)
                .putExtra("itemofferid", 1).putExtra("sellerId", 1).putExtra("from", "buy"));
        waitFor(chat, "Yes, it is.");
        // The private messages field is read by reflection to get the raw created_at the server
        // sent.
        List<com.peldania.android.sockets.models.MessageDataList> messages = org.robolectric.util.ReflectionHelpers.getField(chat, "messages");
        String sent = messages.stream().filter(m -> "Yes, it is.".equals(m.getMessage())).findFirst().get().getCreated_at(); // with microseconds
        View row = (View) AppHost.shown(chat.findViewById(R.id.chatMessageRV), "Yes, it is.").getParent();
        // The expected time is created_at parsed as an Instant, then formatted as a 12-hour clock
        // with an AM/PM marker in the default locale and time zone. The raw value serves as the
        // failure message.
        assertEquals(sent, new java.text.SimpleDateFormat("hh:mm a", java.util.Locale.getDefault()).format(java.util.Date.from(java.time.Instant.parse(sent))),
                ((android.widget.TextView) row.findViewById(R.id.time)).getText().toString());
    }
}
