/*
 * Robolectric tests that drive the marketplace app's seller forms and a customer's return request
 * against the local stub shop server: the product form's images and downloadable files, the seller
 * profile's banner and logo, and a return with a cropped photo that the seller takes up and the
 * customer closes. Each test signs in through AppHost and opens screens by their visible words. It
 * then plays the host's side of permission prompts, the picker, the camera and the crop screen by
 * handing results back through Robolectric's shadows. The server starts before the app reads its
 * address and is started again on the same port after each test. FileProvider's cached roots are
 * cleared around each test.
 */
package com.peldania.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikulmp.activity.SellerAddProductActivity;
import com.lorvilia.mobikulmp.activity.SellerProductsListActivity;
import com.lorvilia.mobikulmp.activity.SellerProfileEditActivity;
import com.lorvilia.mobikulmp.helper.MarketplaceApplication;
import com.lorvilia.mobikulmp.model.seller.SellerProductItem;
import com.lorvilia.rma.activities.ReqNewRmaActivity;
import com.lorvilia.rma.activities.RmaDetailsActivity;
import com.peldania.android.AppHost;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.shop.ShopServer;

/** The shop's seller forms (product images and files, the shop's banner and logo) and the return's photos and closing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MarketplaceApplication.class, qualifiers = "w411dp-h1600dp")
public class ShopSellerFormsJobsTest {

    static {
        AppHost.startShopServer(); // ApiConstants.BASE_URL is read once, when the class loads: the server's address first
    }

    /** Robolectric gives each test its own files directory, while androidx's FileProvider keeps the roots it read first for the process. */
    @org.junit.Before
    @org.junit.After
    public void forgetFileProviderRoots() throws Exception {
        // The cache is a private static field, so it is reached by reflection, and get(null) reads
        // it without an instance; emptying it makes the next FileProvider lookup read its roots
        // again from this test's directories.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** Other jobs' tests read the seed's products, shop and returns. */
    @org.junit.After
    public void restartTheShopServer() throws Exception {
        // The port is kept so the address that the app read when the class loaded still points at
        // the server.
        ShopServer.start(new java.net.URL(ShopServer.baseUrl()).getPort());
    }

    /**
     * True once the latest toast's text equals the words exactly, false after 10 seconds;
     * text.equals(null) is false, so no toast yet simply keeps waiting.
     */
    private static boolean toast(String text) {
        return AppHost.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    /**
     * A substring match on any visible text, so a part such as "  Pending" with its leading spaces
     * matches the status at the end of a row.
     */
    private static boolean showsPart(Activity screen, String part) {
        return AppHost.waitUntil(() -> AppHost.visibleTexts(screen).stream().anyMatch(text -> text.contains(part)), 10000);
    }

    /** Chooses the words in the list dialog that the screen opened (the picture's source). */
    private static void choose(String words) {
        // The cast holds only if the screen's last dialog is an androidx AlertDialog.
        // getPositionForView turns the shown row into its adapter position, and performItemClick
        // with that position as both position and id runs the list's item listener as a tap would.
        ListView list = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        View row = AppHost.shown(list, words);
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, position);
        AppHost.idle();
    }

    /**
     * The host's part of a pick: the system grants the permission that the screen asked for, the picker returns the
     * picked item, the crop screen that the app then opens returns its cropped file of the given name.
     */
    private static void pickAndCrop(Activity screen, String fileName) throws Exception {
        // The grant comes first: the picker intent is looked up only after the permission has been
        // answered.
        grant(screen);
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The picked item's Uri goes back as the picker's result data and again as the crop
        // result's original Uri.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        AppHost.idle();
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        // A real 30 by 30 JPEG is written under the given name in the cache directory, so the
        // cropped file has content even when its name ends in .pdf.
        File cropped = new File(screen.getCacheDir(), fileName);
        try (OutputStream out = new FileOutputStream(cropped)) {
            android.graphics.Bitmap.createBitmap(30, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The crop result names the picked Uri as its source and the written file as its output,
        // with a null error, eight zero crop points, empty rectangles, rotation 0 and sample size
        // 1.
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(com.canhub.cropper.CropImage.CROP_IMAGE_EXTRA_RESULT,
                new com.canhub.cropper.CropImage.ActivityResult(picked, Uri.fromFile(cropped), null, new float[8], new android.graphics.Rect(), 0, new android.graphics.Rect(), 1)));
        AppHost.idle();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the picker and the crop screen have answered
    }

    /** The system grants the permission that the screen asked for. */
    private static void grant(Activity screen) {
        // Answers the screen's own callback with the last request's code and permissions and a
        // single PERMISSION_GRANTED result.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        AppHost.idle();
    }

    /** Saves the product form, then searches "My products" (after its first page) for the given words. */
    private static SellerProductsListActivity saveAndSearch(HomeActivity home, SellerAddProductActivity form, String name, String sku, String price, String search) {
        // The form's name, SKU and price inputs are filled just before Save; the toast must show
        // before "My products" is opened.
        form.binding.clearableInput.setText(name);
        form.binding.skuInput.setText(sku);
        form.binding.priceInput.setText(price);
        AppHost.tap(form, "Save");
        assertTrue(toast("The product has been saved."));
        SellerProductsListActivity list = (SellerProductsListActivity) AppHost.shopOpen(home, "My products");
        // "Sea Novel" is a seed product on the first page, so the search below starts only after
        // that page has shown.
        assertTrue(AppHost.waitUntil(() -> AppHost.visibleTexts(list).contains("Sea Novel"), 10000));
        list.binding.nameFilterInput.setText(search);
        // IME_ACTION_SEARCH runs the filter as the keyboard's search key would; callers wait for
        // the results themselves.
        list.binding.nameFilterInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        return list;
    }

    /**
     * The base image goes through the library picker and the crop step, fills slot 0 of the form's
     * image files, and the saved product's image path ends under the server's /product/ folder.
     */
    @Test
    public void sellerAddsABaseImageThroughTheCropStepAndTheSavedProductCarriesIt() throws Exception {
        HomeActivity home = AppHost.shopSignIn("anna@example.com");
        SellerAddProductActivity form = (SellerAddProductActivity) AppHost.shopOpen(home, "New product");
        // The form's controls are used only after its loaded form data is present.
        assertTrue(AppHost.waitUntil(() -> form.productFormData != null, 10000));
        AppHost.tap(form, "Base image");
        choose("Choose from library");
        pickAndCrop(form, "lake-cover.jpg");
        assertTrue(AppHost.waitUntil(() -> "lake-cover.jpg".equals(form.binding.getHandler().imageFiles[0]), 10000));
        assertEquals(View.VISIBLE, form.binding.baseImageLayout.getVisibility());
        SellerProductsListActivity list = saveAndSearch(home, form, "Lake Diary", "BK-30", "14", "Lake");
        // The adapter is null until the list's first answer, so the null check comes before the
        // search for the BK-30 row.
        assertTrue(AppHost.waitUntil(() -> list.adapter != null && list.adapter.productList.stream().anyMatch(p -> "BK-30".equals(p.sku)), 10000));
        SellerProductItem saved = list.adapter.productList.stream().filter(p -> "BK-30".equals(p.sku)).findFirst().get();
        // The image path is the failure message, so a failed check shows what the server returned.
        assertTrue(saved.image, saved.image.endsWith("/product/lake-cover.jpg"));
    }

    /**
     * A downloadable product gets two links and one sample. The second link's file and the
     * sample's file are uploaded, and the links are dragged into a new order. Reopening the saved
     * product shows the titles, the order and the uploaded file names.
     */
    @Test
    public void sellerUploadsTheFilesOfADownloadableProductReordersItsLinksAndTheProductKeepsThem() throws Exception {
        HomeActivity home = AppHost.shopSignIn("anna@example.com");
        SellerAddProductActivity form = (SellerAddProductActivity) AppHost.shopOpen(home, "New product");
        assertTrue(AppHost.waitUntil(() -> form.productFormData != null, 10000));
        form.binding.productTypeSpinner.setSelection(1); // Downloadable Product
        // Each tap adds one row: two link rows and one sample row, each with its own title input
        // and upload button.
        AppHost.tap(form, "Add link");
        AppHost.tap(form, "Add link");
        AppHost.tap(form, "Add sample");
        ((android.widget.EditText) form.binding.linksRv.getChildAt(0).findViewById(com.peldania.android.R.id.link_title)).setText("Part one");
        ((android.widget.EditText) form.binding.linksRv.getChildAt(1).findViewById(com.peldania.android.R.id.link_title)).setText("Part two");
        ((android.widget.EditText) form.binding.samplesRv.getChildAt(0).findViewById(com.peldania.android.R.id.link_title)).setText("Preview");
        // The upload is started from the second link's row, so the uploaded file belongs to "Part
        // two".
        AppHost.tapIn(form.binding.linksRv.getChildAt(1), "Upload file");
        pickAndCrop(form, "part2.pdf");
        assertTrue(toast("The file has been uploaded."));
        AppHost.tapIn(form.binding.samplesRv.getChildAt(0), "Upload file");
        pickAndCrop(form, "preview.pdf");
        // The stored sample file name ends in "_preview.pdf": the server puts a prefix before the
        // uploaded name.
        assertTrue(AppHost.waitUntil(() -> String.valueOf(form.productFormData.samples.get(0).file).endsWith("_preview.pdf"), 10000));

        // the seller drags the second link above the first
        androidx.recyclerview.widget.RecyclerView links = form.binding.linksRv;
        // The drag is played by calling the touch callback directly: onMove from adapter position
        // 1 to 0, then clearView for the row now at 0, as at the drag's end.
        form.itemTouchCallback.onMove(links, links.findViewHolderForAdapterPosition(1), links.findViewHolderForAdapterPosition(0));
        form.itemTouchCallback.clearView(links, links.findViewHolderForAdapterPosition(0));
        AppHost.idle();
        // The visible texts follow screen order, so the lower index means "Part two" now shows
        // above "Part one".
        assertTrue(AppHost.visibleTexts(form).indexOf("Part two") < AppHost.visibleTexts(form).indexOf("Part one"));

        SellerProductsListActivity list = saveAndSearch(home, form, "Lake Songs", "MU-31", "6", "Songs");
        assertTrue(AppHost.waitUntil(() -> AppHost.visibleTexts(list).contains("Lake Songs"), 10000));
        // Opening the saved product from its list row gives the same form type, loaded with the
        // product's stored data.
        SellerAddProductActivity edit = (SellerAddProductActivity) AppHost.shopOpen(list, "Lake Songs");
        assertTrue(AppHost.waitUntil(() -> edit.productFormData != null, 10000));
        assertEquals("downloadable", edit.productFormData.productType);
        // The reorder was saved: link 0 is "Part two", carrying the file uploaded from its row,
        // and "Part one" moves to index 1.
        assertEquals("Part two", edit.productFormData.links.get(0).title);
        assertTrue(edit.productFormData.links.get(0).file.endsWith("_part2.pdf"));
        assertEquals("Part one", edit.productFormData.links.get(1).title);
        assertEquals("Preview", edit.productFormData.samples.get(0).title);
    }

    /**
     * A camera photo is handed to the crop step from the camera's output Uri, and cancelling the
     * crop leaves the small image slot hidden and empty.
     */
    @Test
    public void aProductPhotoFromTheCameraIsCroppedFromItsFileAndACancelledCropLeavesTheSlotEmpty() {
        SellerAddProductActivity form = (SellerAddProductActivity) AppHost.shopOpen(AppHost.shopSignIn("anna@example.com"), "New product");
        assertTrue(AppHost.waitUntil(() -> form.productFormData != null, 10000));
        AppHost.tap(form, "Small image");
        choose("Take a photo");
        grant(form);
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        // The camera intent carries the output Uri that the photo is written to.
        Uri photo = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null); // the camera wrote the photo to its output, no data comes back
        Intent crop = shadowOf(form).getNextStartedActivityForResult().intent;
        // With no data in the camera's answer, the crop's source must be that output Uri.
        assertEquals(photo, crop.getBundleExtra(com.canhub.cropper.CropImage.CROP_IMAGE_EXTRA_BUNDLE).getParcelable(com.canhub.cropper.CropImage.CROP_IMAGE_EXTRA_SOURCE));
        shadowOf(form).receiveResult(crop, Activity.RESULT_CANCELED, null);
        AppHost.idle();
        // Slot 1 of the image files belongs to the small image; after the cancelled crop it stays
        // null and its preview stays GONE.
        assertEquals(View.GONE, form.binding.smallImageLayout.getVisibility());
        assertEquals(null, form.binding.getHandler().imageFiles[1]);
    }

    /**
     * Saving the seller profile with an empty shop title puts an error on the title field.
     */
    @Test
    public void anEmptyShopTitleIsRefused() {
        SellerProfileEditActivity form = (SellerProfileEditActivity) AppHost.shopOpen(AppHost.shopSignIn("anna@example.com"), "Seller profile");
        assertTrue(AppHost.waitUntil(() -> form.profileFormData != null, 10000));
        form.binding.shopTitleInput.setText("");
        AppHost.tap(form, "Save");
        // String.valueOf turns a missing error into "null", so the check fails instead of
        // throwing.
        assertEquals("Please fill in the information.", String.valueOf(form.binding.shopTitleInput.getError()));
    }

    /**
     * The banner and logo both go through the picker and the crop step before Save. Reopening the
     * profile shows their stored paths under the server's /banner/ and /logo/ folders.
     */
    @Test
    public void sellerChangesTheBannerAndLogoThroughTheCropStepAndSeesThemOnReopening() throws Exception {
        HomeActivity home = AppHost.shopSignIn("anna@example.com");
        SellerProfileEditActivity form = (SellerProfileEditActivity) AppHost.shopOpen(home, "Seller profile");
        assertTrue(AppHost.waitUntil(() -> form.profileFormData != null, 10000));
        AppHost.tap(form, "Change banner");
        choose("Choose from library");
        pickAndCrop(form, "banner-sea.jpg");
        AppHost.tap(form, "Change logo");
        choose("Choose from library");
        pickAndCrop(form, "logo-book.jpg");
        AppHost.tap(form, "Save");
        assertTrue(toast("Your profile has been saved."));
        // A condition that is never true makes this a fixed 1.5 second pause; its result is
        // ignored.
        AppHost.waitUntil(() -> false, 1500); // the two pictures' uploads answer
        SellerProfileEditActivity again = (SellerProfileEditActivity) AppHost.shopOpen(home, "Seller profile");
        assertTrue(AppHost.waitUntil(() -> again.profileFormData != null, 10000));
        assertTrue(again.profileFormData.bannerImage.endsWith("/banner/banner-sea.jpg"));
        assertTrue(again.profileFormData.logoImage.endsWith("/logo/logo-book.jpg"));
    }

    /**
     * Unlike the small image test, the camera answers with an empty Intent rather than null, and
     * the crop must still take its source from the camera's output Uri.
     */
    @Test
    public void aLogoFromACameraThatAnswersWithAnEmptyIntentIsCroppedFromItsFile() {
        SellerProfileEditActivity form = (SellerProfileEditActivity) AppHost.shopOpen(AppHost.shopSignIn("anna@example.com"), "Seller profile");
        assertTrue(AppHost.waitUntil(() -> form.profileFormData != null, 10000));
        AppHost.tap(form, "Change logo");
        choose("Take a photo");
        grant(form);
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        Uri photo = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent()); // the photo is in its output; the answer carries no data
        Intent crop = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(photo, crop.getBundleExtra(com.canhub.cropper.CropImage.CROP_IMAGE_EXTRA_BUNDLE).getParcelable(com.canhub.cropper.CropImage.CROP_IMAGE_EXTRA_SOURCE));
    }

    /**
     * A customer files a return with a cropped photo. The seller sets it to processing from her
     * own return list. The customer then finds the photo on the request, is refused an empty
     * message and closes the request. Each status change shows in the matching list.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the new request's thumbnails decode the cropped files
    public void customerSendsAReturnWithACroppedPhotoTheSellerTakesItUpThenTheCustomerClosesIt() throws Exception {
        // Bob signs in as the customer; the new request form is opened from his returns panel.
        Activity panel = AppHost.shopOpen(AppHost.shopSignIn("bob@example.com"), "My returns");
        ReqNewRmaActivity form = (ReqNewRmaActivity) AppHost.shopOpen(panel, "New RMA Request");
        // The order spinner has a first entry besides the orders, so more than one entry means the
        // orders have arrived.
        assertTrue(AppHost.waitUntil(() -> form.binding.orderSpinner.getCount() > 1, 10000));
        form.binding.orderSpinner.setSelection(2); // #100002, Sea Novel
        AppHost.waitUntil(() -> false, 2000); // the order's items load (the spinner reports its choice on layout)
        assertTrue(AppHost.waitUntil(() -> form.binding.resolutionSpinner.getCount() > 1, 10000));
        form.binding.resolutionSpinner.setSelection(2);
        // Another fixed pause, after the resolution choice, as the order choice above needed.
        AppHost.waitUntil(() -> false, 1000);
        // The item row's text has the product name, the SKU in brackets, two spaces and the
        // quantity; tapping it picks the item to return.
        AppHost.tap(form, "Sea Novel (BK-11)  x1");
        form.binding.messageInput.setText("Wrong edition.");
        AppHost.tap(form, "Add image");
        choose("Choose from library");
        pickAndCrop(form, "torn-cover.jpg");
        // The cropped photo adds exactly one entry to the form's image list.
        assertEquals(1, form.binding.imagesRv.getAdapter().getItemCount());
        AppHost.tap(form, "Submit");
        // The form finishing is the sign that the submit succeeded.
        assertTrue(AppHost.waitUntil(form::isFinishing, 10000));

        // Pausing and resuming the panel stands in for coming back to it from the finished form.
        back(panel);
        assertTrue(showsPart(panel, "  Pending"));
        // The last visible text that starts with "#R" and ends in "Pending" is taken as the new
        // request's row; get throws if none shows.
        String row = AppHost.visibleTexts(panel).stream().filter(text -> text.startsWith("#R") && text.endsWith("Pending")).reduce((a, b) -> b).get();

        // the seller, on her own device, takes the request up: her list shows its new status
        panel.getSharedPreferences(SessionPrefs.CUSTOMER_PREFERENCE, android.content.Context.MODE_PRIVATE).edit().clear().commit();
        // The customer preferences were cleared just before, which signs Bob out, so Anna's
        // sign-in starts a fresh session.
        Activity sellerPanel = AppHost.shopOpen(AppHost.shopSignIn("anna@example.com"), "Seller returns");
        // The seller opens the same request by the same row text that the customer saw.
        RmaDetailsActivity seller = (RmaDetailsActivity) AppHost.shopOpen(sellerPanel, row);
        assertTrue(AppHost.waitUntil(() -> seller.rmaData != null, 10000));
        // Choosing spinner entry 1 changes the status at once; no save tap follows.
        seller.binding.statusSpinner.setSelection(1);
        assertTrue(toast("The return request is now processing."));
        back(sellerPanel);
        // The seller's row is expected to read as the customer's did, with only the status word
        // changed.
        String taken = row.replace("Pending", "Processing");
        assertTrue(AppHost.waitUntil(() -> AppHost.visibleTexts(sellerPanel).contains(taken), 10000));

        // the customer again: the photo is on the request, and he closes it
        seller.getSharedPreferences(SessionPrefs.CUSTOMER_PREFERENCE, android.content.Context.MODE_PRIVATE).edit().clear().commit();
        Activity customerPanel = AppHost.shopOpen(AppHost.shopSignIn("bob@example.com"), "My returns");
        RmaDetailsActivity details = (RmaDetailsActivity) AppHost.shopOpen(customerPanel, taken);
        assertTrue(AppHost.waitUntil(() -> details.rmaData != null, 10000));
        // The first stored image path ends in the cropped file's name, and the details screen
        // lists that one image.
        assertTrue(details.rmaData.getImages().get(0).endsWith("/torn-cover.jpg"));
        assertEquals(1, details.binding.imagesRv.getAdapter().getItemCount());
        AppHost.tap(details, "Send");
        assertTrue(toast("Please fill in the information.")); // an empty message is not sent
        // Closing after the refused message shows that the refusal left the request open.
        AppHost.tap(details, "Close RMA");
        assertTrue(toast("The return request is now closed."));
        assertTrue(showsPart(details, "  Closed"));
        back(customerPanel);
        // The closed request shows in the customer's list as the original row with "Closed" as its
        // status.
        assertTrue(AppHost.waitUntil(() -> AppHost.visibleTexts(customerPanel).contains(row.replace("Pending", "Closed")), 10000));
    }

    /** The screen comes to the front again once the one it opened has finished. */
    private static void back(Activity screen) {
        // A screen goes through pause and then resume when the one above it finishes; calling both
        // through Instrumentation and then idling lets the work done on resume run.
        android.app.Instrumentation host = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        host.callActivityOnPause(screen);
        host.callActivityOnResume(screen);
        AppHost.idle();
    }
}
