/*
 * Robolectric tests walk through posting an ad step by step, the validation on each step, drafts
 * beyond the free limit, editing, a buyer's view of an ad with likes, share, report, offers and
 * chat, and the owner's renew, boost, sold, deactivate and delete actions. Each test starts the
 * app server and signs in through the server, which also reconnects the app's chat socket for that
 * user. Helpers find views by text, hint or type. They press Compose nodes through their
 * semantics, and they answer camera or gallery requests by feeding results back with picture files
 * made in the cache directory. Ads and offers from other devices go straight to the server's API
 * or a second socket, and outcomes are checked both on screen and through the server's API.
 */
package com.peldania.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.peldania.android.domain.model.AddPostIntentItems;
import com.peldania.android.domain.model.AdditemIntentModel;
import com.peldania.android.domain.model.PostCustomFieldsData;
import com.peldania.android.domain.model.SectionData;
import com.peldania.android.ui.chat.ChatingActivity;
import com.peldania.android.ui.profile.MyBoostAds;
import com.peldania.android.ui.profile.PackageListActivity;
import com.peldania.android.ui.profile.WebViewActivity;
import com.peldania.android.ui.profile.ZoomPintchActivity;
import com.peldania.android.ui.seller.SellerProfile;
import java.util.ArrayList;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.peldania.android.AppHost;
import com.peldania.android.MarketplaceDevice;
import com.peldania.android.LocationHost;
import com.peldania.android.ApplicationClass;
import com.peldania.android.R;
import com.peldania.android.sockets.repo.SocketRepository;
import com.peldania.android.domain.requests.LocationModel;
import com.peldania.android.ui.ads.AdPostDynamicActivity;
import com.peldania.android.ui.ads.AddPostLocationActivity;
import com.peldania.android.ui.ads.Addetails;
import com.peldania.android.ui.ads.MarkSoldOut;
import com.peldania.android.ui.home.AddPostActivity;
import com.peldania.android.ui.home.HomeScreen;
import com.peldania.android.utils.Global;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** P22-P25: posting an ad, editing it, and its details as a buyer and as the owner. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp", shadows = {LocationHost.MapViews.class, LocationHost.Map.class})
public class PostingJobsTest {

    @Before
    public void server() throws Exception {
        AppHost.startServer();
        AppHost.online();
    }

    /** Signs the device in as the user with this mobile number (through the server's OTP), as OtpScreen keeps it. */
    private static String signIn(String mobile) throws Exception {
        String token = MarketplaceDevice.signIn(mobile);
        // The socket repository is static, so a test that signs in a second user replaces the
        // first user's socket. Chat and offers then run as the user signed in last.
        ApplicationClass.socketRepository = new SocketRepository(com.peldania.android.sockets.Socket.INSTANCE.getSocket(token)); // as the app starts signed in
        ApplicationClass.socketRepository.connectSocket();
        return token;
    }

    private static boolean shows(Activity activity, String text) {
        return AppHost.visibleTexts(activity).contains(text);
    }

    private static boolean shows(Dialog dialog, String text) {
        // Returns false rather than throwing when no dialog has been shown yet or when the dialog
        // is already dismissed.
        return dialog != null && dialog.isShowing() && AppHost.shown(dialog.getWindow().getDecorView(), text) != null;
    }

    private static <T extends Activity> T next(Class<T> type) {
        // The one-slot array carries the found activity out of the lambda, which can only capture
        // effectively final locals.
        Activity[] found = new Activity[1];
        AppHost.waitUntil(() -> (found[0] = AppHost.follow()) != null, 10000);
        // If nothing started within the wait, found[0] stays null, isInstance is false, and the
        // message reports "got null".
        assertTrue("expected " + type.getSimpleName() + ", got " + found[0], type.isInstance(found[0]));
        return type.cast(found[0]);
    }

    /** Taps the Compose element that shows the words (category screens are drawn with Compose). */
    private static void tapCompose(Activity activity, String words) {
        // The lookup is retried inside the wait because the Compose tree may not be composed yet.
        // The first matching node is clicked once, and the lambda then reports success so the wait
        // ends.
        assertTrue("no \"" + words + "\" on " + activity, AppHost.waitUntil(() -> {
            // Compose content sits in a view that implements ViewRootForTest. Its semantics owner
            // gives the root node of the tree searched below.
            SemanticsNode node = composeNode(((ViewRootForTest) find(activity.getWindow().getDecorView(), ViewRootForTest.class))
                    .getSemanticsOwner().getRootSemanticsNode(), words);
            if (node == null) {
                return false;
            }
            ((kotlin.jvm.functions.Function0<?>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
            return true;
        }, 10000));
        AppHost.idle();
    }

    private static SemanticsNode composeNode(SemanticsNode node, String words) {
        // A node matches only if it has both a click action and a text entry, and one of its texts
        // equals the words exactly. A plain label without a click action is skipped, and its
        // clickable ancestor or descendant is found instead.
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (Object text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                if (text.toString().equals(words)) {
                    return node;
                }
            }
        }
        // The search is depth first in child order, and the first match wins.
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = composeNode(child, words);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Object find(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        // The loop condition stops at once for a leaf view, so only view groups are searched. The
        // first view of the type in depth-first order is returned, or null if none.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            Object found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A picture file, as a camera or the gallery leaves it. */
    private static File picture(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A 40 by 30 picture of one solid colour, written as JPEG at quality 90. A file with the
        // same name is overwritten.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The other app (camera or gallery) that the activity started for a result answers with data. */
    private static void answer(Activity activity, Intent data) {
        // Takes, and so removes, the next intent started for a result. It answers that intent with
        // RESULT_OK and the given data, which may be null, as with the camera.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, data);
        AppHost.idle();
    }

    private static void chooseItem(Dialog dialog, String words) {
        // Only works on an appcompat AlertDialog with a list. Items are compared through
        // String.valueOf, and a missing item fails with an AssertionError.
        ListView list = ((androidx.appcompat.app.AlertDialog) dialog).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (words.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // The item's view comes from the adapter, so the click runs the dialog's item
                // listener as a real tap would.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                AppHost.idle();
                return;
            }
        }
        throw new AssertionError("no item " + words);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types into the field that shows the hint. */
    private static void type(Activity activity, String hint, String text) {
        View field = hinted(activity.getWindow().getDecorView(), hint);
        assertNotNull("no field " + hint, field);
        ((EditText) field).setText(text);
    }

    private static View hinted(View root, String hint) {
        // String.valueOf turns a missing hint into "null", so a field without a hint never matches
        // a real hint. The first hinted field in depth-first order wins.
        if (root instanceof EditText && hint.equals(String.valueOf(((EditText) root).getHint()))) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = hinted(((ViewGroup) root).getChildAt(i), hint);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the control of the dialog that shows the words. */
    private static void tap(Dialog dialog, String words) {
        View view = AppHost.shown(dialog.getWindow().getDecorView(), words);
        assertNotNull("the dialog shows no " + words, view);
        // Climbs from the matched text to the first ancestor with a click listener, but stops at
        // the dialog's root view, which is then clicked even without a listener.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppHost.idle();
    }

    /** Presses the control itself that shows the words (check boxes and chips toggle without a listener). */
    private static void press(Activity activity, String words) {
        View view = AppHost.shown(activity.getWindow().getDecorView(), words);
        assertNotNull("no " + words + ": " + AppHost.visibleTexts(activity), view);
        // Unlike the dialog tap, this clicks the matched view itself, because check boxes and
        // chips toggle without an attached listener.
        view.performClick();
        AppHost.idle();
    }

    @Test
    public void postAnAdFromItsCategoryToThePreviewThatTheServerLists() throws Exception {
        signIn("9000000301");
        // Location and camera permissions are granted up front, so the home screen and the picture
        // step run without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        Global.INSTANCE.saveLocation(new LocationModel("Bengaluru", "Karnataka", "India", 12.97, 77.59, "", "", 0));
        HomeScreen home = AppHost.launch(HomeScreen.class, null);
        // The add button is pressed only after the home screen has its categories, which the
        // category screens that follow depend on.
        assertTrue(AppHost.waitUntil(() -> home.getHomeFragment().getCategoriesData() != null, 15000));
        home.findViewById(R.id.fab_add).performClick();
        AppHost.idle();
        tapCompose(next(com.peldania.android.ui.home.activity.CategoryListActivity.class), "Vehicles");
        tapCompose(next(com.peldania.android.ui.home.activity.SubCategoriesActivity.class), "Cars");
        AddPostActivity form = next(AddPostActivity.class);

        type(form, R.id.etTitle, "Maruti Swift 2019");
        type(form, R.id.etDescription, "Single owner, serviced.");
        EditText price = form.findViewById(R.id.etPrice);
        // Shows the price field's live grouping. "4500." keeps its point as "4,500.", appending 0
        // and then 5 gives "4,500.05", and a whole 450000 becomes "450,000".
        price.setText("4500.");
        assertEquals("4,500.", price.getText().toString()); // a decimal point stays as it is typed
        price.append("0");
        price.append("5");
        assertEquals("4,500.05", price.getText().toString());
        type(form, R.id.etPrice, "450000");
        assertEquals("450,000", ((EditText) form.findViewById(R.id.etPrice)).getText().toString()); // grouped as it is typed
        type(form, R.id.etVideoLink, "https://www.youtube.com/watch?v=abc123");
        AppHost.tap(form, "Main picture");
        chooseItem(ShadowDialog.getLatestDialog(), "Camera");
        // Peeked, not taken, so answer() below still finds this request and answers it.
        Intent camera = shadowOf(form).peekNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        // The camera's answer on the next line carries no intent data. The picture exists only as
        // this file in the cache directory.
        picture("captured_image.jpg", 0xff3366cc);
        answer(form, null);
        assertEquals(View.VISIBLE, form.binding.mainImageLayout.getVisibility());
        AppHost.tap(form, "Other pictures");
        Intent gallery = new Intent();
        // A gallery answer with several pictures uses ClipData, one item per picture: here two
        // file URIs.
        gallery.setClipData(new ClipData("pictures", new String[] {"image/jpeg"}, new ClipData.Item(Uri.fromFile(picture("g1.jpg", 0xffcc3333)))));
        gallery.getClipData().addItem(new ClipData.Item(Uri.fromFile(picture("g2.jpg", 0xff33cc33))));
        answer(form, gallery);
        assertTrue(AppHost.waitUntil(() -> form.getImageUris().size() == 3, 10000)); // two pictures and the add-more tile
        AppHost.tap(form, "Next");

        AdPostDynamicActivity fields = next(AdPostDynamicActivity.class);
        // The second step shows the custom fields the server has for Cars.
        assertTrue(shows(fields, "Condition") && shows(fields, "Year") && shows(fields, "Fuel"));
        press(fields, "Used");
        type(fields, "Enter Year", "2019");
        press(fields, "Petrol");
        AppHost.tap(fields, "Next");

        AddPostLocationActivity place = next(AddPostLocationActivity.class);
        AppHost.tap(place, "Somewhere else");
        // Country, then state, then city, each on its own screen. The city screen answers by
        // starting the location step again with the choice.
        AppHost.tap(next(com.peldania.android.ui.location.CountryList.class), "India");
        AppHost.tap(next(com.peldania.android.ui.location.StateActivity.class), "Karnataka");
        Activity cities = next(com.peldania.android.ui.location.CityActivity.class);
        assertTrue(AppHost.waitUntil(() -> shows(cities, "Bengaluru"), 10000));
        AppHost.tap(cities, "Bengaluru");
        Intent chosen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddPostLocationActivity.class.getName(), chosen.getComponent().getClassName());
        // The city's intent is delivered to the open location step as a new intent, as a
        // single-task activity gets it, instead of launching a second copy.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(place, chosen); // single-task: the open step takes the place
        assertTrue(shows(place, "Bengaluru") && shows(place, "Karnataka"));
        AppHost.tap(place, "Post");
        assertTrue(AppHost.waitUntil(() -> shows(ShadowDialog.getLatestDialog(), "Preview ad"), 15000));
        assertTrue(shows(ShadowDialog.getLatestDialog(), "Posted as one of your 5 free ads"));
        tap(ShadowDialog.getLatestDialog(), "Preview ad");

        Addetails preview = next(Addetails.class);
        assertTrue(AppHost.visibleTexts(preview).toString(), shows(preview, "Maruti Swift 2019") && shows(preview, Global.INSTANCE.formatCurrency(450000.0)));
        // The ad is checked as the server lists it. Search by city and title, then take the first
        // item of the page.
        JsonObject listed = MarketplaceDevice.call("GET", "v1/get-item", null, "city", "Bengaluru", "search", "Maruti").getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(450000, listed.get("price").getAsInt());
        assertEquals(2, listed.getAsJsonArray("gallery_images").size());
        assertTrue(listed.get("image").getAsString().contains("/uploads/"));
        // Custom field values come back as JSON arrays, compared here as their JSON text.
        assertEquals("[\"Petrol\"]", customValue(listed, "Fuel"));
        assertEquals("[\"2019\"]", customValue(listed, "Year"));
        // Page 3 of the gallery is the video link, after the cover and the two gallery pictures.
        slide(preview, 3); // cover, two gallery pictures, then the video link
        Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("https://www.youtube.com/watch?v=abc123", video.getStringExtra("url"));
    }

    /** Taps the picture on page n of the details' gallery. */
    private static void slide(Addetails details, int n) {
        ViewPager2 pager = details.binding.imageViewPager;
        // Jumps straight to the page without a smooth scroll, so no animation has to finish before
        // the page is bound.
        pager.setCurrentItem(n, false);
        AppHost.idle();
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, where each page's
        // holder can be reached by position.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        assertTrue(AppHost.waitUntil(() -> pages.findViewHolderForAdapterPosition(n) != null, 5000));
        pages.findViewHolderForAdapterPosition(n).itemView.findViewById(R.id.bannerImage).performClick();
        AppHost.idle();
    }

    /** An ad that a seller posted from another device (form fields; the picture by name). */
    private static JsonObject postFromAnotherDevice(String token, String name, String price, String... more) throws Exception {
        // Default form fields for a Furniture ad in category 8, with custom field 2 set to
        // ["New"]. Name and price come from the caller.
        String[] pairs = {"name", name, "category_id", "8", "price", price, "image", "furniture.png", "description", "Solid wood.", "contact", "9000000999",
                "city", "Bengaluru", "state", "Karnataka", "country", "India", "latitude", "12.97", "longitude", "77.59", "custom_fields", "{\"2\":[\"New\"]}"};
        // The extra name and value pairs are appended after the defaults, so "more" must hold an
        // even count, for example "video_link" and its URL.
        String[] all = java.util.Arrays.copyOf(pairs, pairs.length + more.length);
        System.arraycopy(more, 0, all, pairs.length, more.length);
        // Returns the first item of the answer's data array, the ad just created.
        return MarketplaceDevice.call("POST", "v1/add-item", token, all).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    private static JsonObject item(int id) throws Exception {
        // Fetched without a token, as any visitor sees the item, including counters such as clicks
        // and total_likes.
        return MarketplaceDevice.call("GET", "v1/get-item", null, "id", String.valueOf(id)).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** Opens the ad's details with its data, as the feed and My Ads do. */
    private static Addetails details(JsonObject ad, boolean mine) {
        // Gson maps the server's JSON onto the SectionData model passed as the data extra. The
        // myad flag chooses the owner's view or the buyer's.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Addetails.class)
                .putExtra("data", new Gson().fromJson(ad, SectionData.class)).putExtra("myad", mine);
        Addetails details = AppHost.launch(Addetails.class, intent);
        assertTrue(AppHost.waitUntil(() -> shows(details, ad.get("name").getAsString()), 5000));
        return details;
    }

    private static Intent started() {
        // Runs posted work first, so a start made after a click is queued. Then takes that intent,
        // or null if none started.
        AppHost.idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String toast() {
        AppHost.idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void stepsOneAndTwoRefuseEmptyOrWrongFieldsAndACategoryWithoutFieldsSkipsStepTwo() throws Exception {
        signIn("9000000311");
        AdditemIntentModel category = new AdditemIntentModel("8", "8", "Furniture", "", "");
        AddPostActivity form = AppHost.launch(AddPostActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddPostActivity.class)
                .putExtra("categoryId", category).putExtra("create", true));
        // The phone is cleared so that all four required-field messages appear on the first Next.
        type(form, R.id.etPhone, "");
        AppHost.tap(form, "Next");
        for (String message : new String[] {"Please enter a title", "Please enter a description", "Please enter a price", "Please enter your mobile number"}) {
            assertTrue(message + " in " + AppHost.visibleTexts(form), shows(form, message));
        }
        // "Sofa!" has a character the title check refuses, and a price of 0 is below the allowed
        // range. Both errors land on their fields, not as toasts.
        type(form, R.id.etTitle, "Sofa!");
        type(form, R.id.etDescription, "Three seats.");
        type(form, R.id.etPrice, "0");
        type(form, R.id.etPhone, "9000000311");
        AppHost.tap(form, "Next");
        assertEquals("Special characters are not allowed", String.valueOf(form.binding.titleEdit.getError()));
        assertEquals("Enter an amount greater than 0", String.valueOf(form.binding.priceEdit.getError()));
        type(form, R.id.etTitle, "Sofa");
        type(form, R.id.etPrice, "8000");
        AppHost.tap(form, "Next");
        // With the fields valid, the only thing missing is a main picture, which a dialog reports.
        assertTrue(shows(ShadowDialog.getLatestDialog(), "Please add at least one image")); // no main picture yet
        tap(ShadowDialog.getLatestDialog(), "OK");
        AppHost.tap(form, "Other pictures");
        // Six gallery pictures, one more than the five allowed, are refused with a message.
        Intent six = new Intent();
        six.setClipData(new ClipData("pictures", new String[] {"image/jpeg"}, new ClipData.Item(Uri.fromFile(picture("s0.jpg", 0xff000000)))));
        for (int i = 1; i < 6; i++) {
            six.getClipData().addItem(new ClipData.Item(Uri.fromFile(picture("s" + i + ".jpg", 0xff000000 + i))));
        }
        answer(form, six);
        assertTrue(shows(form, "You can upload only five images"));
        AppHost.tap(form, "Main picture");
        chooseItem(ShadowDialog.getLatestDialog(), "Photo Gallery");
        answer(form, new Intent().setData(Uri.fromFile(picture("sofa.jpg", 0xff996633))));
        AppHost.tap(form, "Next");
        // Furniture has the custom field Condition, so Next from step one opens the custom fields
        // step.
        assertTrue("Furniture has the field Condition", next(AdPostDynamicActivity.class) != null);

        AdPostDynamicActivity fields = AppHost.launch(AdPostDynamicActivity.class, new Intent(RuntimeEnvironment.getApplication(), AdPostDynamicActivity.class)
                .putExtra("create", true).putExtra("addPostIntentItems", new AddPostIntentItems())
                .putParcelableArrayListExtra("payment-transactions", new ArrayList<>(List.of(new Gson().fromJson(
                        MarketplaceDevice.call("GET", "get-customfields", null, "category_ids", "5,6").get("data"), PostCustomFieldsData[].class)))));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppHost.tap(fields, "Next");
        assertTrue(shows(fields, "Please select from Fuel"));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // a category for which the server has no custom fields goes from the first step to the place
        form = AppHost.launch(AddPostActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddPostActivity.class)
                .putExtra("categoryId", new AdditemIntentModel("99", "99", "Services", "", "")).putExtra("create", true));
        // The condition never holds, so this only lets a full second of waiting pass before the
        // fields are filled.
        AppHost.waitUntil(() -> false, 1000);
        type(form, R.id.etTitle, "Sofa");
        type(form, R.id.etDescription, "Three seats.");
        type(form, R.id.etPrice, "8000");
        AppHost.tap(form, "Main picture");
        chooseItem(ShadowDialog.getLatestDialog(), "Photo Gallery");
        answer(form, new Intent().setData(Uri.fromFile(picture("sofa.jpg", 0xff996633))));
        AppHost.tap(form, "Next");
        // Category 99 has no custom fields on the server, so Next skips step two and starts the
        // location step.
        assertEquals(AddPostLocationActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void anAdBeyondTheFreeLimitIsKeptAsADraftAndBuyNowOpensThePackages() throws Exception {
        String token = signIn("9000000321");
        // Five ads first, to use up the free allowance the posting dialog names, so the sixth goes
        // over it.
        for (int i = 1; i <= 5; i++) {
            postFromAnotherDevice(token, "Stool " + i, "900");
        }
        // The earlier steps' answers are set directly on the model, so the test starts at the
        // location step.
        AddPostIntentItems items = new AddPostIntentItems();
        items.setAdTitle("Stool 6");
        items.setAdDesctiption("Pine.");
        items.setAdPrice("950.0");
        items.setAdPhone("9000000321");
        items.setCategory_id("8");
        items.setAll_category_ids("8");
        items.setAdMainImage(Uri.fromFile(picture("stool.jpg", 0xff663300)));
        AddPostLocationActivity place = AppHost.launch(AddPostLocationActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddPostLocationActivity.class)
                .putExtra("create", true).putExtra("addPostIntentItems", items));
        AppHost.tap(place, "Post");
        // Posting with no place chosen only shows a toast.
        assertEquals("Please select any location", toast());
        LocationModel bengaluru = new LocationModel("Bengaluru", "Karnataka", "India", 12.97, 77.59, "", "", 0);
        // The place is delivered as the city screen would, through a new intent marked
        // updateLocation.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(place, new Intent(place, AddPostLocationActivity.class)
                .putExtra("intetype", "updateLocation").putExtra("locationModel", bengaluru));
        AppHost.tap(place, "Post");
        assertTrue(AppHost.waitUntil(() -> shows(ShadowDialog.getLatestDialog(), "You have reached your ad limit. Please buy a package"), 15000));
        tap(ShadowDialog.getLatestDialog(), "Buy now");
        Intent packages = started();
        assertEquals(PackageListActivity.class.getName(), packages.getComponent().getClassName());
        // Buy now starts the package screen for the ad's category, 8, and its city, and closes the
        // location step.
        assertEquals(8, packages.getIntExtra("catId", 0));
        assertEquals("Bengaluru", packages.getStringExtra("city"));
        assertTrue(place.isFinishing());
        // The refused ad is kept on the server as a draft under the owner's items.
        JsonObject draft = MarketplaceDevice.call("GET", "my-items", token, "status", "draft").getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Stool 6", draft.get("name").getAsString());

        // the owner posts the draft from its details: still no package, so the packages open
        Addetails details = details(draft, true);
        assertTrue(shows(details, "Draft"));
        AppHost.tap(details, "Post Now");
        // Posting the draft from its details is refused the same way while the owner has no
        // package, and the packages open.
        assertTrue(AppHost.waitUntil(() -> "No active package. Please buy a package".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(PackageListActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void editAnAdFromItsDetailsAndTheDetailsShowTheChange() throws Exception {
        String token = signIn("9000000601");
        Addetails details = details(postFromAnotherDevice(token, "Study table", "5000"), true);
        AppHost.tap(details, "Edit");
        AddPostActivity form = next(AddPostActivity.class);
        assertEquals("Study table", form.binding.titleEdit.getText().toString());
        // The form is filled from the ad, with the price shown grouped: 5000 becomes "5,000".
        assertEquals("5,000", form.binding.priceEdit.getText().toString());
        type(form, R.id.etTitle, "Study table with drawer");
        type(form, R.id.etPrice, "4500");
        AppHost.tap(form, "Next");
        AdPostDynamicActivity fields = next(AdPostDynamicActivity.class);
        // The chip is checked because the ad was posted with custom field 2 set to ["New"].
        assertTrue(((com.google.android.material.chip.Chip) AppHost.shown(fields.getWindow().getDecorView(), "New")).isChecked());
        AppHost.tap(fields, "Next");
        AddPostLocationActivity place = next(AddPostLocationActivity.class);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(place, new Intent(place, AddPostLocationActivity.class)
                .putExtra("intetype", "updateLocation").putExtra("locationModel", new LocationModel("Bengaluru", "Karnataka", "India", 12.97, 77.59, "", "", 0)));
        AppHost.tap(place, "Post");
        assertTrue(AppHost.waitUntil(() -> shows(ShadowDialog.getLatestDialog(), "Preview ad"), 15000));
        tap(ShadowDialog.getLatestDialog(), "Preview ad");
        Addetails changed = next(Addetails.class);
        assertTrue(shows(changed, "Study table with drawer") && shows(changed, Global.INSTANCE.formatCurrency(4500.0)));
    }

    @Test
    public void aBuyerLooksAtAnAdLikesSharesReportsCallsAndMakesAnOffer() throws Exception {
        String seller = signIn("9000000402");
        MarketplaceDevice.call("POST", "update-profile", seller, "name", "Kiran Rao");
        JsonObject ad = postFromAnotherDevice(seller, "Teak bookshelf", "12500", "video_link", "https://youtu.be/xyz789");
        // Signing in the buyer second makes the buyer the current user, so the details below are
        // seen from the buyer's side.
        String buyer = signIn("9000000401");
        Global.INSTANCE.saveLocation(new LocationModel("Bengaluru", "Karnataka", "India", 12.97, 77.59, "", "", 0));
        Addetails details = details(ad, false);
        for (String text : new String[] {Global.INSTANCE.formatCurrency(12500.0), "Solid wood.", "Condition", "New", "Bengaluru, Karnataka, India", "Kiran Rao"}) {
            assertTrue(text + " in " + AppHost.visibleTexts(details), shows(details, text));
        }
        assertTrue(AppHost.waitUntil(() -> details.getRelatedItems().stream().anyMatch(it -> "Teak dining table".equals(it.getName())), 10000)); // same category and place
        // The related list holds other ads of the same category and place, never the ad being
        // viewed.
        assertTrue(details.getRelatedItems().stream().noneMatch(it -> "Teak bookshelf".equals(it.getName()))); // not the ad itself
        // Opening the details once raises the server's view counter to 1.
        assertEquals(1, item(ad.get("id").getAsInt()).get("clicks").getAsInt()); // the view counter

        slide(details, 0);
        Intent zoom = started();
        assertEquals(ZoomPintchActivity.class.getName(), zoom.getComponent().getClassName());
        // Tapping the first gallery page opens the zoom screen with the ad's two images.
        assertEquals(2, zoom.getParcelableArrayListExtra("images").size());
        slide(details, 1);
        assertEquals("https://youtu.be/xyz789", started().getStringExtra("url"));

        details.binding.likebtn.performClick();
        assertTrue(AppHost.waitUntil(() -> shadowOf(details.binding.likebtn.getDrawable()).getCreatedFromResId() == R.drawable.like_fill, 10000));
        assertEquals(1, item(ad.get("id").getAsInt()).get("total_likes").getAsInt());
        details.binding.share.performClick();
        // Sharing goes through a chooser, which carries the actual share intent in EXTRA_INTENT.
        // Its text ends with the ad's product-details link.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/product-details/" + ad.get("slug").getAsString()));
        AppHost.tap(details, "Call");
        // Call and Message use the seller's signed-in mobile number, 9000000402, not the ad's
        // contact field, 9000000999.
        assertEquals("tel:9000000402", started().getDataString());
        AppHost.tap(details, "Message");
        assertEquals("smsto:9000000402", started().getDataString());

        AppHost.tap(details, "Report this ad");
        assertTrue(AppHost.waitUntil(() -> shows(ShadowDialog.getLatestDialog(), "Wrong category"), 10000));
        Dialog report = ShadowDialog.getLatestDialog();
        tap(report, "Wrong category");
        // The chosen reason is marked by its text colour changing to the primary colour.
        assertEquals(details.getColor(R.color.color_primary), ((android.widget.TextView) AppHost.shown(report.getWindow().getDecorView(), "Wrong category")).getCurrentTextColor()); // the chosen reason
        tap(report, "OK");
        assertTrue(AppHost.waitUntil(() -> "Report submitted".equals(ShadowToast.getTextOfLatestToast()) && !report.isShowing(), 10000));
        AppHost.tap(details, "Report this ad");
        // A second report needs a new dialog, different from the first. The server then refuses
        // the repeat with a toast.
        assertTrue(AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != report && shows(ShadowDialog.getLatestDialog(), "Spam or scam"), 10000));
        Dialog again = ShadowDialog.getLatestDialog();
        tap(again, "OK");
        assertTrue(AppHost.waitUntil(() -> "You have already reported this item".equals(ShadowToast.getTextOfLatestToast()), 10000)); // refused

        AppHost.tap(details, "Seller");
        Intent sellerPage = started();
        assertEquals(SellerProfile.class.getName(), sellerPage.getComponent().getClassName());
        // The seller's page is opened with the ad owner's user id.
        assertEquals(ad.getAsJsonObject("user").get("id").getAsInt(), sellerPage.getIntExtra("userId", 0));

        AppHost.tap(details, "Make an offer");
        // Making an offer first shows safety tips. Continue then opens the amount dialog.
        assertTrue(AppHost.waitUntil(() -> shows(ShadowDialog.getLatestDialog(), "1. Meet in a safe public place."), 10000));
        tap(ShadowDialog.getLatestDialog(), "Continue");
        Dialog offer = ShadowDialog.getLatestDialog();
        EditText amount = offer.findViewById(R.id.offerEDT);
        // 0 is refused as not above zero, and 13000 as above the 12500 price. 11000 is accepted.
        amount.setText("0");
        tap(offer, "OK");
        assertEquals("Amount must be greater than zero.", toast());
        amount.setText("13000");
        tap(offer, "OK");
        assertEquals("Amount should be less than or equal to the actual price.", toast());
        amount.setText("11000");
        tap(offer, "OK");
        Intent[] chat = new Intent[1];
        assertTrue(AppHost.waitUntil(() -> (chat[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 15000));
        assertEquals(ChatingActivity.class.getName(), chat[0].getComponent().getClassName());
        assertEquals("buy", chat[0].getStringExtra("from"));
        assertTrue(shows(details, "Chat")); // the offer button now opens the chat
        assertEquals(ad.getAsJsonObject("user").get("id").getAsInt(), chat[0].getIntExtra("sellerId", 0));
        JsonObject offered = MarketplaceDevice.call("GET", "v1/get-item", buyer, "id", ad.get("id").getAsString()).getAsJsonArray("data").get(0).getAsJsonObject();
        // The chat is opened with the id of the offer the server stored, and that offer holds the
        // amount 11000.
        assertEquals(chat[0].getIntExtra("itemofferid", 0), offered.getAsJsonArray("item_offers").get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(11000, offered.getAsJsonArray("item_offers").get(0).getAsJsonObject().get("amount").getAsInt());

        // The new chat, with no earlier messages, shows what is sent in it.
        ChatingActivity chatting = AppHost.launch(ChatingActivity.class, chat[0]);
        ((EditText) chatting.findViewById(R.id.messageEDT)).setText("Is it still there?");
        AppHost.tap(chatting, "Send");
        assertTrue(AppHost.waitUntil(() -> shows(chatting, "Is it still there?"), 10000));
    }

    @Test
    public void anOfferJustBelowAFractionalPriceIsTaken() throws Exception {
        JsonObject ad = postFromAnotherDevice(signIn("9000000403"), "Pine stool", "499.9");
        signIn("9000000404");
        Addetails details = details(ad, false);
        AppHost.tap(details, "Make an offer");
        assertTrue(AppHost.waitUntil(() -> shows(ShadowDialog.getLatestDialog(), "1. Meet in a safe public place."), 10000));
        tap(ShadowDialog.getLatestDialog(), "Continue");
        Dialog offer = ShadowDialog.getLatestDialog();
        ((EditText) offer.findViewById(R.id.offerEDT)).setText("499.5");
        tap(offer, "OK");
        Intent[] chat = new Intent[1];
        // On failure the message shows the latest toast, which holds the reason the offer was
        // refused.
        assertTrue("refused: " + ShadowToast.getTextOfLatestToast(), AppHost.waitUntil(() -> (chat[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 15000));
        assertEquals(ChatingActivity.class.getName(), chat[0].getComponent().getClassName());
    }

    @Test
    public void anOwnerWithAnAdvertisementPackageBoostsAnAdAndSeesTheBoostedAds() throws Exception {
        // An existing server user who holds an advertisement package, so Boost features the ad at
        // once instead of opening the packages.
        String token = signIn("9876543210"); // Asha Verma, who holds a Spotlight package
        Addetails details = details(postFromAnotherDevice(token, "Bean bag", "2500"), true);
        AppHost.tap(details, "Boost");
        Intent[] boosted = new Intent[1];
        assertTrue(AppHost.waitUntil(() -> (boosted[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10000));
        assertEquals(MyBoostAds.class.getName(), boosted[0].getComponent().getClassName());
        assertTrue(details.isFinishing());
        assertEquals("Ad is featured", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOwnerRenewsAnExpiredAd() throws Exception {
        String token = signIn("9988776655"); // Meera Shah, whose wardrobe ad ran out 15 days ago
        // The first of this user's expired ads, as the server lists them.
        JsonObject old = MarketplaceDevice.call("GET", "my-items", token, "status", "expired").getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
        Addetails details = details(old, true);
        assertTrue(shows(details, "Expired") && shows(details, "Remove"));
        AppHost.tap(details, "Renew");
        Intent[] home = new Intent[1];
        assertTrue(AppHost.waitUntil(() -> (home[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10000));
        assertEquals("myad", home[0].getStringExtra("goto"));
        assertTrue(details.isFinishing());
        // Renew sends the owner to My Ads and sets the ad's status on the server back to approved.
        assertEquals("approved", item(old.get("id").getAsInt()).get("status").getAsString());
    }

    /** The buyer's offer from another device, through the chat server. */
    private static void offerFromAnotherDevice(String token, int itemId, double amount) throws Exception {
        // A second socket as the buyer's other device, separate from the app's own socket
        // repository.
        io.socket.client.Socket socket = MarketplaceDevice.otherDevice(token);
        java.util.concurrent.CountDownLatch answered = new java.util.concurrent.CountDownLatch(1);
        // The handlers are registered before connect, so the connect event and the server's
        // itemOffer answer cannot be missed.
        socket.on("itemOffer", args -> answered.countDown());
        socket.on(io.socket.client.Socket.EVENT_CONNECT, args -> socket.emit("itemOffer", new org.json.JSONObject(java.util.Map.of("item_id", itemId, "amount", amount))));
        socket.connect();
        // Waits up to 10 seconds for the server to answer the offer. After that, the offer is
        // stored, and the owner's sold screen can list the buyer.
        assertTrue(answered.await(10, java.util.concurrent.TimeUnit.SECONDS));
        socket.close();
    }

    @Test
    public void theOwnerSeesTheStatusMarksSoldDeactivatesDeletesAndBoosts() throws Exception {
        String buyer = signIn("9000000502");
        MarketplaceDevice.call("POST", "update-profile", buyer, "name", "Nila Das");
        int buyerId = ApplicationClass.tinyDB.getUserId();
        String token = signIn("9000000501");
        JsonObject chair = postFromAnotherDevice(token, "Rocking chair", "7000"), lamp = postFromAnotherDevice(token, "Floor lamp", "1500");
        // The offer gives the chair a buyer to choose when it is marked as sold.
        offerFromAnotherDevice(buyer, chair.get("id").getAsInt(), 6500);

        Addetails details = details(chair, true);
        // The owner's view shows the status and Edit, and no offer button.
        assertTrue(shows(details, "Approved") && shows(details, "Edit") && !shows(details, "Make an offer"));
        AppHost.tap(details, "Mark as sold");
        Activity sold = next(MarkSoldOut.class);
        assertTrue(shows(sold, "Rocking chair") && shows(sold, Global.INSTANCE.formatCurrency(7000.0)));
        AppHost.tap(sold, "Mark as sold");
        // Marking as sold with no buyer picked is refused with a toast.
        assertEquals("Please choose buyer from above list.", toast());
        assertTrue(AppHost.waitUntil(() -> shows(sold, "Nila Das"), 10000));
        AppHost.tap(sold, "Nila Das");
        AppHost.tap(sold, "Mark as sold");
        Intent[] home = new Intent[1];
        assertTrue(AppHost.waitUntil(() -> (home[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10000));
        assertEquals("myad", home[0].getStringExtra("goto"));
        assertEquals("sold out", item(chair.get("id").getAsInt()).get("status").getAsString());
        // The server records the chosen buyer's id on the sold item.
        assertEquals(buyerId, item(chair.get("id").getAsInt()).get("sold_to").getAsInt());

        details = details(lamp, true);
        // Without an advertisement package, Boost opens the package screen instead.
        AppHost.tap(details, "Boost"); // no advertisement package
        Intent[] packages = new Intent[1];
        assertTrue(AppHost.waitUntil(() -> (packages[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10000));
        assertEquals(PackageListActivity.class.getName(), packages[0].getComponent().getClassName());
        details.binding.menu.performClick();
        org.robolectric.shadows.ShadowPopupMenu menu = shadowOf(org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu());
        // The popup's own click listener is called with the deactivate item, as a tap on that menu
        // entry would.
        menu.getOnMenuItemClickListener().onMenuItemClick(org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.menu_deactive));
        Intent[] myAds = new Intent[1];
        assertTrue(AppHost.waitUntil(() -> (myAds[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10000));
        assertEquals("myad", myAds[0].getStringExtra("goto"));
        JsonObject inactive = MarketplaceDevice.call("GET", "my-items", token, "status", "inactive").getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Floor lamp", inactive.get("name").getAsString());

        Addetails again = details(inactive, true);
        // An inactive ad shows its status and no Edit.
        assertTrue(shows(again, "Inactive") && !shows(again, "Edit"));
        AppHost.tap(again, "Remove");
        assertTrue(AppHost.waitUntil(again::isFinishing, 10000));
        // Remove finishes the details with the deleted ad's id in the result data.
        assertEquals(lamp.get("id").getAsInt(), shadowOf(again).getResultIntent().getIntExtra("deletedProductId", 0));
        // After the lamp is deleted, the owner's items total 1, the sold chair.
        assertEquals(1, MarketplaceDevice.call("GET", "my-items", token).getAsJsonObject("data").get("total").getAsInt()); // the sold chair alone
    }


    // Returns the value of the named custom field as JSON text, for example "[\"Petrol\"]", or
    // null if the item has no field with that name.
    private static String customValue(JsonObject item, String field) {
        for (com.google.gson.JsonElement f : item.getAsJsonArray("custom_fields")) {
            if (f.getAsJsonObject().get("name").getAsString().equals(field)) {
                return f.getAsJsonObject().get("value").toString();
            }
        }
        return null;
    }
}
