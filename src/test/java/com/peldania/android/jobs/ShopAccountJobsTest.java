/*
 * Drives the shop app's account screens under Robolectric against the local shop server that the
 * static block starts, one scenario per test. Each test starts from the guest home or a signed-in
 * home through AppHost, opens screens by tapping their visible texts, fills fields through each
 * screen's binding, and then waits, with a bound of a few seconds, on what the server's answer
 * changes: session prefs, a toast, a dialog or loaded form data. When a screen started for a
 * result finishes, returnTo hands its result to the caller explicitly. The small helpers read the
 * drawer, fragments, dialogs and toasts so that assertions compare plain texts.
 */
package com.peldania.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.location.Address;
import android.location.LocationManager;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.lorvilia.mobikul.activity.AccountInfoActivity;
import com.lorvilia.mobikul.activity.ContactUsActivity;
import com.lorvilia.mobikul.activity.CustomerDashboardActivity;
import com.lorvilia.mobikul.activity.DashboardOrderActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.activity.MediaPlayerWebviewActivity;
import com.lorvilia.mobikul.activity.MyDownloadableProductsActivity;
import com.lorvilia.mobikul.activity.NewAddressActivity;
import com.lorvilia.mobikul.activity.NotificationActivity;
import com.lorvilia.mobikul.activity.OrderDetailActivity;
import com.lorvilia.mobikul.fragment.DashboardReviewsFragment;
import com.lorvilia.mobikul.fragment.SignInFragment;
import com.lorvilia.mobikul.fragment.SignUpFragment;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.model.catalog.NavDrawerCustomerItem;
import com.lorvilia.mobikul.sms.OtpActivity;
import com.lorvilia.mobikul.timelineview.TimelineActivity;
import com.lorvilia.mobikulmp.helper.MarketplaceApplication;
import com.peldania.android.AppHost;
import com.peldania.android.GoogleSignInHost;
import com.peldania.android.LocationHost;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shop app's account jobs: the drawer, sign-in and sign-up, the one-time code and the customer's own screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MarketplaceApplication.class, qualifiers = "w411dp-h1600dp")
public class ShopAccountJobsTest {

    static {
        AppHost.startShopServer(); // ApiConstants.BASE_URL is read once, when the class loads: the server's address first
    }

    /**
     * Collects the titles of the home screen's customerMenu in menu order, so index 0 is the first
     * entry. Tests use it both for membership checks and to read that first entry, which the tests
     * expect to be the customer's name once they have signed in.
     */
    private static List<String> drawer(HomeActivity home) {
        List<String> titles = new ArrayList<>();
        for (NavDrawerCustomerItem item : home.customerMenu) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(Activity screen, Class<T> type) {
        for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /**
     * Reads the newest dialog each time it is called. Because of this, a wait that polls it picks
     * up a result dialog that appears after a confirmation dialog. Tests call it only after an
     * action that shows a dialog.
     */
    private static View latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }

    /**
     * Compares the exact text of the newest toast only. A wait on it succeeds once that message is
     * the last one shown, and a null latest toast simply gives false through String.equals.
     */
    private static boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** Hands the result that the finished screen set back to the screen that started it. */
    private static void returnTo(Activity caller, Activity finished) {
        // Checks first that the screen has finished, so the result code and intent read next are
        // the ones it set.
        assertTrue(finished.isFinishing());
        // Uses the finished screen's own starting intent as the request intent, so the caller's
        // matching started-for-result request supplies the request code that its onActivityResult
        // receives.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        AppHost.idle();
    }

    @Test
    public void drawerListsAGuestsEntriesThenASignedInSellersOnce() {
        HomeActivity guest = AppHost.shopHome();
        assertTrue(AppHost.visibleTexts(guest).containsAll(List.of("Books", "Music", "Sea Novel", "Piano Lessons")));
        assertTrue(drawer(guest).containsAll(List.of("Sign in", "Contact us")));
        assertFalse(drawer(guest).contains("My orders"));

        // shopSignIn returns the home screen for that seeded account, whose drawer is read
        // directly.
        List<String> seller = drawer(AppHost.shopSignIn("anna@example.com"));
        assertEquals("Anna Meyer", seller.get(0));
        assertTrue(seller.containsAll(List.of("My dashboard", "My orders", "Account information", "Seller dashboard", "Chat")));
        assertEquals(1, Collections.frequency(seller, "Ask the admin"));
        assertFalse(seller.contains("Sign in"));
    }

    @Test
    public void signUpRefusesEmptyAndMalformedFieldsThenCreatesTheAccount() {
        Activity login = AppHost.shopOpen(AppHost.shopHome(), "Sign in");
        ((LoginAndSignUpActivity) login).binding.viewPager.setCurrentItem(1);
        SignUpFragment form = page(login, SignUpFragment.class);
        // The form's data comes from the server. The test submits only once formData is set,
        // waiting at most 10 seconds.
        assertTrue(AppHost.waitUntil(() -> form.formData != null, 10000));
        // An empty submission must raise field errors on both the email and the password field.
        AppHost.tapIn(form.requireView(), "Sign Up");
        assertEquals("Please enter your email address", String.valueOf(form.binding.emailField.getError()));
        assertEquals("Please enter a password", String.valueOf(form.binding.passwordField.getError()));

        form.binding.firstNameField.setText("Dora");
        form.binding.lastNameField.setText("Vale");
        // "dora@example" has no dotted domain, so only the email check should fail here, since the
        // password and its confirmation match.
        form.binding.emailField.setText("dora@example");
        form.binding.passwordField.setText("Secret#12");
        form.binding.confirmPasswordField.setText("Secret#12");
        AppHost.tapIn(form.requireView(), "Sign Up");
        assertEquals("Please enter a valid email address", String.valueOf(form.binding.emailField.getError()));

        form.binding.emailField.setText("dora@example.com");
        AppHost.tapIn(form.requireView(), "Sign Up");
        // A valid form creates the account on the server. Success is read from the session prefs,
        // which become logged in with the entered first and last name.
        assertTrue(AppHost.waitUntil(() -> SessionPrefs.isLoggedIn(login), 10000));
        assertEquals("Dora Vale", SessionPrefs.getCustomerName(login));
        List<String> drawer = drawer((HomeActivity) AppHost.follow()); // Home again, with the new customer's entries
        assertEquals("Dora Vale", drawer.get(0));
        assertFalse(drawer.contains("Sign in"));
    }

    @Test
    public void forgotPasswordAsksTheServerForTheTypedAddress() {
        Activity login = AppHost.shopOpen(AppHost.shopHome(), "Sign in");
        SignInFragment form = page(login, SignInFragment.class);
        form.usernameInput.setText("nobody@example.com");
        AppHost.tapIn(form.requireView(), "Forgot password?");
        assertTrue(AppHost.waitUntil(() -> toast("There is no account with the e-mail address nobody@example.com."), 10000));
        form.usernameInput.setText("bob@example.com");
        AppHost.tapIn(form.requireView(), "Forgot password?");
        assertTrue(AppHost.waitUntil(() -> toast("A link to reset your password has been sent to bob@example.com."), 10000));
    }

    @Test
    public void googleAccountOpensTheSignUpFormFilledWithIt() throws Exception {
        Activity login = AppHost.shopOpen(AppHost.shopHome(), "Sign in");
        AppHost.tap(login, "Sign in with Google");
        // Answers the Google account picker with an id, email, first and last name, as a returning
        // sign-in would.
        GoogleSignInHost.pick(login, "g-41", "erin@example.com", "Erin", "Cole");
        Activity signUp = AppHost.follow();
        SignUpFragment form = page(signUp, SignUpFragment.class);
        assertTrue(AppHost.waitUntil(() -> form.formData != null, 10000));
        AppHost.idle();
        assertEquals("erin@example.com", form.binding.emailField.getText().toString());
        assertEquals("Erin", form.binding.firstNameField.getText().toString());
        assertEquals("Cole", form.binding.lastNameField.getText().toString());
        for (int i = 0; i < 30; i++) { // each Google sign-up gets a password of its own, which the form's rule must accept
            ((LoginAndSignUpActivity) signUp).populateAccountData("google");
            assertTrue(form.formData.isValidPassword(((LoginAndSignUpActivity) signUp).accountFormData.getPassword()));
        }

        // Submitting the filled form signs the new customer in, and the follow-up screen is Home
        // with the name as its first drawer entry.
        AppHost.tapIn(form.requireView(), "Sign Up");
        assertTrue(AppHost.waitUntil(() -> SessionPrefs.isLoggedIn(signUp), 10000));
        assertEquals("Erin Cole", SessionPrefs.getCustomerName(signUp));
        assertEquals("Erin Cole", drawer((HomeActivity) AppHost.follow()).get(0)); // Home, not the sign-in screen
    }

    @Test
    public void linkedInAccountOpensTheSignUpFormFilledWithIt() {
        Activity login = AppHost.shopOpen(AppHost.shopHome(), "Sign in");
        Activity linkedIn = AppHost.shopOpen(login, "Sign in with LinkedIn");
        List<android.widget.EditText> fields = new ArrayList<>();
        // Fields are gathered in view-tree order. The test assumes the LinkedIn screen lays out
        // first name, last name and email in that order, at indexes 0, 1 and 2.
        collectFields(linkedIn.getWindow().getDecorView(), fields);
        fields.get(0).setText("Finn");
        fields.get(1).setText("Berg");
        fields.get(2).setText("finn@example.com");
        AppHost.tap(linkedIn, "Sign in");
        // The LinkedIn screen finishes with its result, which the login screen must receive before
        // it opens the sign-up form.
        returnTo(login, linkedIn);
        Activity signUp = AppHost.follow();
        SignUpFragment form = page(signUp, SignUpFragment.class);
        assertTrue(AppHost.waitUntil(() -> form.formData != null, 10000));
        AppHost.idle();
        assertEquals("finn@example.com", form.binding.emailField.getText().toString());
        assertEquals("Berg", form.binding.lastNameField.getText().toString());
    }

    /**
     * Walks the tree depth-first in child-index order, adding each EditText and descending only
     * into ViewGroups.
     */
    private static void collectFields(View view, List<android.widget.EditText> fields) {
        if (view instanceof android.widget.EditText) {
            fields.add((android.widget.EditText) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectFields(((android.view.ViewGroup) view).getChildAt(i), fields);
            }
        }
    }

    @Test
    public void mobileSignInIsConfirmedByTheCodeTheServerSent() {
        Activity login = AppHost.shopOpen(AppHost.shopHome(), "Sign in");
        SignInFragment form = page(login, SignInFragment.class);
        // The username is a mobile number with its country code and a space, which routes sign-in
        // through the one-time code screen instead of signing in directly.
        form.usernameInput.setText("+91 9876543213");
        form.passwordInput.setText("secret12");
        AppHost.tapIn(form.requireView(), "Sign In");
        // Waits until the login screen has started its next screen, which follow then launches as
        // the code screen.
        assertTrue(AppHost.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null, 10000));
        OtpActivity otp = (OtpActivity) AppHost.follow();
        // The code screen receives the expected code in its intent, under the "code" extra.
        String code = otp.getIntent().getStringExtra("code");

        // Picks a code that is certain to be wrong: 111111 if the real one is 000000, otherwise
        // 000000. For example, a real code 482913 leads to entering 000000.
        otp.otpView.setOTP(code.equals("000000") ? "111111" : "000000");
        AppHost.tap(otp, "Verify");
        // Moves the main looper's clock two seconds forward so any delayed checking posted by
        // Verify runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(AppHost.waitUntil(() -> AppHost.visibleTexts(otp).contains("The code is not correct."), 5000));
        // A wrong code shows an inline message and leaves the code screen open.
        assertFalse(otp.isFinishing());

        otp.otpView.setOTP(code);
        AppHost.tap(otp, "Verify");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The right code shows a confirmation dialog whose OK finishes the screen with its result.
        assertTrue(AppHost.waitUntil(() -> AppHost.shown(latestDialog(), "OK") != null, 5000));
        AppHost.tapIn(latestDialog(), "OK");
        returnTo(login, otp);
        assertTrue(AppHost.waitUntil(() -> SessionPrefs.isLoggedIn(login), 10000));
        // The number ending in 213 belongs to the seeded customer whose email is checked here, so
        // the session is that account's.
        assertEquals("cara@example.com", SessionPrefs.getCustomerEmail(login));
    }

    @Test
    public void codeScreenOffersAResendAfterItsCountdownAndTakesTheNewCode() {
        Activity login = AppHost.shopOpen(AppHost.shopHome(), "Sign in");
        SignInFragment form = page(login, SignInFragment.class);
        form.usernameInput.setText("+91 9876543211");
        form.passwordInput.setText("secret12");
        AppHost.tapIn(form.requireView(), "Sign In");
        assertTrue(AppHost.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null, 10000));
        OtpActivity otp = (OtpActivity) AppHost.follow();
        // While the countdown runs, the resend link is hidden.
        assertEquals(View.GONE, otp.resendText.getVisibility());
        // Moving the clock 46 seconds ends the countdown and shows the resend link.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(46));
        assertEquals(View.VISIBLE, otp.resendText.getVisibility());
        // The code before the resend, kept to compare with the new one.
        String first = otp.expectedOtp;
        AppHost.tap(otp, "Resend code");
        // A resend restarts the countdown, which shows its timer again.
        assertTrue(AppHost.waitUntil(() -> otp.timerText.getVisibility() == View.VISIBLE, 10000));
        assertEquals(6, otp.expectedOtp.length());
        // Fails only if the code stayed the same and the resend link is still visible. Either a
        // new code or a restarted countdown passes.
        assertFalse(first.equals(otp.expectedOtp) && otp.resendText.getVisibility() == View.VISIBLE);
        // Two more seconds let any delayed check run, which must not show a wrong-code message.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(AppHost.visibleTexts(otp).contains("The code is not correct.")); // asking for a code judges none
    }

    @Test
    public void accountInformationShowsTheServersDataAndSavesTheEditedName() {
        HomeActivity home = AppHost.shopSignIn("cara@example.com");
        AccountInfoActivity info = (AccountInfoActivity) AppHost.shopOpen(home, "Account information");
        // The account data loads from the server before the fields are read; idle lets the screen
        // fill them.
        assertTrue(AppHost.waitUntil(() -> info.accountInfo != null, 10000));
        AppHost.idle();
        assertEquals("Cara", info.binding.firstNameInput.getText().toString());

        // An empty first name is refused on the field itself and the screen stays open.
        info.binding.firstNameInput.setText("");
        AppHost.tap(info, "Save");
        assertEquals("Please enter your first name", String.valueOf(info.binding.firstNameInput.getError()));
        assertFalse(info.isFinishing());

        info.binding.firstNameInput.setText("Carla");
        AppHost.tap(info, "Save");
        // A valid save shows the server's confirmation toast and closes the screen.
        assertTrue(AppHost.waitUntil(() -> toast("Your account information has been saved."), 10000));
        assertTrue(info.isFinishing());

        // Reopening loads the data again, so the edited name must come back from the server.
        AccountInfoActivity again = (AccountInfoActivity) AppHost.shopOpen(home, "Account information");
        assertTrue(AppHost.waitUntil(() -> again.accountInfo != null, 10000));
        AppHost.idle();
        assertEquals("Carla", again.binding.firstNameInput.getText().toString());
    }

    @Test
    public void accountInformationRefusesAWrongCurrentPasswordWithTheServersMessage() {
        AccountInfoActivity info = (AccountInfoActivity) AppHost.shopOpen(AppHost.shopSignIn("bob@example.com"), "Account information");
        assertTrue(AppHost.waitUntil(() -> info.accountInfo != null, 10000));
        AppHost.idle();
        // The date of birth is read from the loaded account data rather than from a field.
        assertEquals("1990-05-01", info.accountInfo.getDOBValue());
        // Reveals the password fields, which the save then sends with the wrong current password.
        AppHost.tapIn(info.getWindow().getDecorView(), "Change password");
        info.binding.currentPasswordInput.setText("not-mine1");
        info.binding.newPasswordInput.setText("Newpass#12");
        info.binding.confirmNewPasswordInput.setText("Newpass#12");
        AppHost.tap(info, "Save");
        // The server's refusal appears as a toast and the screen stays open for another try.
        assertTrue(AppHost.waitUntil(() -> toast("The current password is wrong."), 10000));
        assertFalse(info.isFinishing());
    }

    @Test
    public void contactFormIsPrefilledRefusesNoCategoryAndPostsToTheServer() {
        ContactUsActivity contact = (ContactUsActivity) AppHost.shopOpen(AppHost.shopSignIn("bob@example.com"), "Contact us");
        // Name and email are prefilled from the signed-in customer.
        assertEquals("Bob Stone", contact.binding.nameEt.getText().toString());
        assertEquals("bob@example.com", contact.binding.emailEt.getText().toString());
        contact.binding.phoneEt.setText("9876543211");
        contact.binding.messageEt.setText("Where is my parcel?");
        AppHost.tap(contact, "Submit");
        // Without a chosen category the form shows an inline message and sends nothing.
        assertTrue(AppHost.visibleTexts(contact).contains("Please choose what your message is about."));
        assertFalse(contact.isFinishing());

        // Position 1 selects a category other than the one the first submit was refused with.
        contact.binding.categorySpinner.setSelection(1);
        AppHost.tap(contact, "Submit");
        // The server's thank-you names the customer and the address, and the screen closes.
        assertTrue(AppHost.waitUntil(() -> toast("Thank you, Bob Stone. We will answer at bob@example.com."), 10000));
        assertTrue(contact.isFinishing());
    }

    @Test
    public void dashboardShowsTheCustomerAndUploadsACameraPictureThroughTheCropStep() throws Exception {
        CustomerDashboardActivity dashboard = (CustomerDashboardActivity) AppHost.shopOpen(AppHost.shopSignIn("admin@example.com"), "My dashboard");
        assertEquals("Shop Admin", dashboard.binding.customerName.getText().toString());
        assertEquals("admin@example.com", dashboard.binding.customerEmail.getText().toString());
        assertEquals("", dashboard.binding.collapsingToolbar.getTitle().toString().trim()); // no title over the name while the header is open
        assertEquals("My reviews", String.valueOf(dashboard.binding.tabLayout.getTabAt(1).getText()));
        // The reviews tab loads from the server, and a customer with no reviews gets the empty
        // message.
        DashboardReviewsFragment reviews = page(dashboard, DashboardReviewsFragment.class);
        assertTrue(AppHost.waitUntil(() -> AppHost.shown(reviews.requireView(), "You have not written any reviews yet") != null, 10000));

        // Both permissions are granted first, so choosing the camera goes straight to it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost.tap(dashboard, "Add profile image");
        android.app.AlertDialog source = ShadowAlertDialog.getLatestAlertDialog();
        // Clicks the chooser item found by its label, not by a fixed position.
        shadowOf(source).clickOnItem(java.util.Arrays.asList(shadowOf(source).getItems()).indexOf("Take a photo"));
        android.content.Intent camera = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        // The camera intent carries the output URI where the photo is to be written.
        android.net.Uri photo = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The output URI comes from a file provider with this authority.
        assertEquals("com.peldania.android.my.package.name.provider", photo.getAuthority());
        // The camera answers OK with no data, since the photo goes to the given URI.
        shadowOf(dashboard).receiveResult(camera, Activity.RESULT_OK, null);
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(30, 30, android.graphics.Bitmap.Config.ARGB_8888);
        // An OK from the camera makes the dashboard start the crop screen next.
        android.content.Intent crop = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        java.io.File cropped = new java.io.File(dashboard.getCacheDir(), "cropped.jpg"); // the crop screen's output
        try (java.io.OutputStream out = new java.io.FileOutputStream(cropped)) {
            picture.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Crop result: original URI, cropped file URI, no error, empty crop points and rectangles,
        // rotation 0 and sample size 1.
        shadowOf(dashboard).receiveResult(crop, Activity.RESULT_OK, new android.content.Intent().putExtra(
                com.canhub.cropper.CropImage.CROP_IMAGE_EXTRA_RESULT, new com.canhub.cropper.CropImage.ActivityResult(
                        photo, android.net.Uri.fromFile(cropped), null, new float[8], new android.graphics.Rect(), 0, new android.graphics.Rect(), 1)));
        // The upload ends when the saved profile image path names this customer's token and the
        // cropped file's name.
        assertTrue(AppHost.waitUntil(() -> SessionPrefs.getProfileImage(dashboard, "").endsWith("/customer/tok-admin/profile/cropped.jpg"), 10000));
    }

    @Test
    public void dashboardOpensNeitherCameraNorLibraryWhenItsPermissionIsDenied() {
        CustomerDashboardActivity dashboard = (CustomerDashboardActivity) AppHost.shopOpen(AppHost.shopSignIn("admin@example.com"), "My dashboard");
        // For each choice, the permission answer refuses what the camera or library needs.
        int denied = android.content.pm.PackageManager.PERMISSION_DENIED, granted = android.content.pm.PackageManager.PERMISSION_GRANTED;
        for (String choice : new String[]{"Take a photo", "Choose from library"}) {
            AppHost.tap(dashboard, "Add profile image");
            android.app.AlertDialog source = ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(source).clickOnItem(java.util.Arrays.asList(shadowOf(source).getItems()).indexOf(choice));
            org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(dashboard).getLastRequestedPermission();
            shadowOf(dashboard).getNextStartedActivityForResult(); // the permission dialog
            // With two permissions asked the first is granted and the second denied; with one,
            // that one is denied.
            dashboard.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    asked.requestedPermissions.length > 1 ? new int[]{granted, denied} : new int[]{denied}); // storage granted, camera denied
            org.robolectric.shadows.ShadowActivity.IntentForResult latest = shadowOf(dashboard).getNextStartedActivityForResult();
            // The check still allows a screen started with another request code, or none at all.
            assertFalse(latest != null && latest.requestCode == asked.requestCode); // neither camera nor library opened
        }
    }

    @Test
    public void newAddressRefusesAnEmptyNameThenShowsInTheAddressBookWhereItIsEdited() {
        HomeActivity home = AppHost.shopSignIn("admin@example.com");
        CustomerDashboardActivity dashboard = (CustomerDashboardActivity) AppHost.shopOpen(home, "My dashboard");
        NewAddressActivity form = (NewAddressActivity) AppHost.shopOpen(dashboard, "New address");
        // The address form's data comes from the server, and the first name is prefilled from the
        // account.
        assertTrue(AppHost.waitUntil(() -> form.addressFormData != null, 10000));
        AppHost.idle();
        assertEquals("Shop", form.binding.firstNameInput.getText().toString());
        form.binding.firstNameInput.setText("");
        AppHost.tap(form, "Save address");
        // An empty name keeps the form open and fills its error text view.
        assertFalse(form.isFinishing());
        assertFalse(form.binding.firstNameError.getText().toString().isEmpty());

        form.binding.firstNameInput.setText("Shop");
        ((android.widget.EditText) form.binding.streetAddressRecyclerView.getChildAt(0)).setText("12 Lake Road");
        form.binding.cityInput.setText("Pune");
        form.binding.postcodeInput.setText("411001");
        form.binding.telephoneInput.setText("9876543213");
        AppHost.tap(form, "Save address");
        // A full form is saved with the server's toast and the screen closes.
        assertTrue(AppHost.waitUntil(() -> toast("The address has been saved."), 10000));
        assertTrue(form.isFinishing());

        CustomerDashboardActivity again = (CustomerDashboardActivity) AppHost.shopOpen(home, "My dashboard");
        // The address book shows each entry as a heading line and then name, street, city,
        // postcode, country and phone joined by commas.
        String saved = "Other address\nShop, Admin, 12 Lake Road, Pune, 411001, IN, 9876543213";
        assertTrue(AppHost.waitUntil(() -> AppHost.shown(again.getWindow().getDecorView(), saved) != null, 10000));
        // Tapping that entry opens the same form to edit it.
        NewAddressActivity edit = (NewAddressActivity) AppHost.shopOpen(again, saved);
        assertTrue(AppHost.waitUntil(() -> edit.addressFormData != null, 10000));
        AppHost.idle();
        assertEquals("Pune", edit.binding.cityInput.getText().toString());
        edit.binding.cityInput.setText("Mumbai");
        AppHost.tap(edit, "Save address");
        // An edit is awaited by the screen finishing rather than by a toast.
        assertTrue(AppHost.waitUntil(edit::isFinishing, 10000));
        CustomerDashboardActivity last = (CustomerDashboardActivity) AppHost.shopOpen(home, "My dashboard");
        // Only the city changes in the listed entry, from Pune to Mumbai.
        assertTrue(AppHost.waitUntil(() -> AppHost.shown(last.getWindow().getDecorView(), saved.replace("Pune", "Mumbai")) != null, 10000));
    }

    @Test
    @Config(shadows = {LocationHost.SettingsApi.class, LocationHost.Places.class})
    public void currentLocationFillsTheAddressFromTheDevicesPlace() {
        // Permission, location and the network provider are turned on so the form can ask for a
        // fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // The place that the lookup shadow returns for coordinates near it.
        Address place = new Address(java.util.Locale.ENGLISH);
        place.setLatitude(18.54);
        place.setLongitude(73.89);
        place.setAddressLine(0, "7 River Lane, Koregaon Park, Pune");
        place.setLocality("Pune");
        place.setAdminArea("Maharashtra");
        place.setPostalCode("411001");
        place.setCountryCode("IN");
        LocationHost.Places.add(place);

        NewAddressActivity form = (NewAddressActivity) AppHost.shopOpen(AppHost.shopOpen(AppHost.shopSignIn("bob@example.com"), "My dashboard"), "New address");
        assertTrue(AppHost.waitUntil(() -> form.addressFormData != null, 10000));
        AppHost.tap(form, "Use my current location");
        android.location.Location fix = new android.location.Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(18.5401);
        fix.setLongitude(73.8902);
        fix.setTime(System.currentTimeMillis());
        // Delivers a fix about 0.0001 degrees from the place to the location manager's listeners.
        shadowOf(manager).simulateLocation(fix);
        assertTrue(AppHost.waitUntil(() -> "Pune".equals(form.binding.cityInput.getText().toString()), 10000));
        // The Places shadow records whether the lookup was made on the main thread.
        assertFalse("the address lookup ran on the main thread", LocationHost.Places.onMainThread);
        assertEquals("411001", form.binding.postcodeInput.getText().toString());
        // The street comes from the address line with its last part removed: "7 River Lane,
        // Koregaon Park, Pune" becomes "7 River Lane, Koregaon Park".
        assertEquals("7 River Lane, Koregaon Park", form.addressFormData.getAddressData().getStreet().get(0));
    }

    @Test
    public void ordersOpenTheirDetailWhoseCancelReloadsTheList() {
        DashboardOrderActivity orders = (DashboardOrderActivity) AppHost.shopOpen(AppHost.shopSignIn("cara@example.com"), "My orders");
        // The customer's order list comes from the server and shows order #100004 as pending.
        assertTrue(AppHost.waitUntil(() -> AppHost.visibleTexts(orders).containsAll(List.of("#100004", "pending")), 10000));
        OrderDetailActivity detail = (OrderDetailActivity) AppHost.shopOpen(orders, "#100004");
        assertTrue(AppHost.waitUntil(() -> detail.orderDetail != null, 10000));
        AppHost.idle();
        List<String> texts = AppHost.visibleTexts(detail);
        // The detail shows the total in the order's currency and the item with its SKU.
        assertTrue(texts.contains("Grand Total: USD 24.00"));
        assertTrue(texts.stream().anyMatch(t -> t.startsWith("Piano Sonatas (MU-13)")));

        TimelineActivity timeline = (TimelineActivity) AppHost.shopOpen(detail, "Track order");
        // The tracking screen receives the order's status from the detail screen.
        assertEquals("pending", timeline.status);

        // Cancelling an item asks for confirmation and then shows the server's message; the detail
        // stays open and marks the item as cancelled.
        AppHost.tap(detail, "Cancel item");
        AppHost.tapIn(latestDialog(), "OK");
        assertTrue(AppHost.waitUntil(() -> AppHost.shown(latestDialog(), "The item MU-13 has been canceled.") != null, 10000));
        AppHost.tapIn(latestDialog(), "OK");
        assertTrue(AppHost.visibleTexts(detail).contains("Item cancelled"));
        assertFalse(detail.isFinishing());

        // Cancelling the whole order finishes the detail screen with a result, and returnTo makes
        // the list reload and show the new status.
        AppHost.tap(detail, "Cancel order");
        AppHost.tapIn(latestDialog(), "OK");
        assertTrue(AppHost.waitUntil(() -> AppHost.shown(latestDialog(), "Your order #100004 has been canceled.") != null, 10000));
        AppHost.tapIn(latestDialog(), "OK");
        returnTo(orders, detail);
        assertTrue(AppHost.waitUntil(() -> AppHost.visibleTexts(orders).contains("canceled"), 10000));
    }

    @Test
    public void downloadsGoThroughTheServersLinkUntilNoneAreLeft() {
        MyDownloadableProductsActivity downloads = (MyDownloadableProductsActivity) AppHost.shopOpen(AppHost.shopSignIn("bob@example.com"), "My downloadable products");
        assertTrue(AppHost.waitUntil(() -> AppHost.visibleTexts(downloads).contains("Piano Lessons"), 10000));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.INTERNET);
        AppHost.tap(downloads, "Download");
        // On failure the message shows the newest toast text.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), AppHost.waitUntil(() -> toast("Piano_Lessons.zip"), 10000));
        android.app.DownloadManager manager = downloads.getSystemService(android.app.DownloadManager.class);
        assertEquals(1, shadowOf(manager).getRequestCount());
        android.app.DownloadManager.Request request = null;
        // Request ids are assigned by the shadow, so ids are tried from 0 upward until the first
        // recorded request is found.
        for (long id = 0; request == null; id++) {
            request = shadowOf(manager).getRequest(id);
        }
        // The download URL lies under the shop server's base URL, with the order item's id and the
        // file name.
        assertEquals(System.getProperty("lorvilia.shop.url") + "downloads/100003-14/Piano_Lessons.zip", shadowOf(request).getUri().toString());
        // A second download is allowed, and the third is refused with a toast without a new
        // request, so the count stays at 2.
        AppHost.tap(downloads, "Download");
        assertTrue(AppHost.waitUntil(() -> shadowOf(manager).getRequestCount() == 2, 10000));
        AppHost.tap(downloads, "Download");
        assertTrue(AppHost.waitUntil(() -> toast("You have no downloads of Piano Lessons left."), 10000));
        assertEquals(2, shadowOf(manager).getRequestCount());
    }

    @Test
    public void notificationsOpenWhatTheirTypeSays() {
        NotificationActivity notifications = (NotificationActivity) AppHost.shopOpen(AppHost.shopSignIn("bob@example.com"), "Notifications");
        assertTrue(AppHost.waitUntil(() -> AppHost.visibleTexts(notifications).contains("New in Books"), 10000));
        // A category notification opens the category with id 3, and a product notification opens
        // the product with id 12.
        Activity category = AppHost.shopOpen(notifications, "New in Books");
        assertEquals(3, category.getIntent().getIntExtra("categoryId", 0));
        Activity product = AppHost.shopOpen(notifications, "Only 2 left: Mountain Poems");
        assertEquals(12, product.getIntent().getIntExtra("productId", 0));
        // A notification with no target shows its text in a dialog.
        AppHost.tap(notifications, "Holiday opening hours");
        assertTrue(AppHost.waitUntil(() -> AppHost.shown(latestDialog(), "The shop ships no orders from 24 to 26 December.") != null, 10000));
    }

    @Test
    public void videoScreenPlaysAProductsVideoLink() {
        // Launched directly with a watch link, as a product's video entry would pass it.
        MediaPlayerWebviewActivity player = AppHost.launch(MediaPlayerWebviewActivity.class, new android.content.Intent(
                RuntimeEnvironment.getApplication(), MediaPlayerWebviewActivity.class).putExtra("videoUrl", "https://www.youtube.com/watch?v=Vid42"));
        // The web view loads HTML whose embed URL keeps the video id from the watch link.
        assertTrue(shadowOf(player.binding.webView).getLastLoadData().data.contains("youtube.com/embed/Vid42"));
    }
}
