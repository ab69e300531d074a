/*
 * Drives the account screens end to end under Robolectric, against the server that AppHost starts
 * before each test. The flows covered are the intro pages, Google, password and mobile OTP
 * sign-in, the Profile tab's links, the theme switch, logout and deletion, profile editing with
 * OTP checks and a cropped photo, and the identity verification steps. Screens are reached by
 * tapping visible text through AppHost. Started screens are then taken with AppHost.follow or
 * next, or only inspected as intents through nextStarted. Where the platform or a library would
 * answer (account picker, gallery, crop, camera, CameraX), the helpers write small bitmaps and
 * feed results back with receiveResult.
 */
package com.peldania.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.camera.core.ImageCapture;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.peldania.android.AppHost;
import com.peldania.android.ApplicationClass;
import com.peldania.android.GoogleSignInHost;
import com.peldania.android.MainActivity;
import com.peldania.android.R;
import com.peldania.android.domain.model.Data;
import com.peldania.android.ui.auth.ForgetPassword;
import com.peldania.android.ui.auth.IntroActivity;
import com.peldania.android.ui.auth.LoginScreen;
import com.peldania.android.ui.auth.OtpScreen;
import com.peldania.android.ui.auth.SplashScreen;
import com.peldania.android.ui.auth.UpdateProfile;
import com.peldania.android.ui.auth.UserVerificationActivity;
import com.peldania.android.ui.auth.VerificationInfo;
import com.peldania.android.ui.auth.fragment.CaptureIdFragment;
import com.peldania.android.ui.auth.fragment.TakePhotoCallback;
import com.peldania.android.ui.home.HomeFragment;
import com.peldania.android.ui.home.HomeScreen;
import com.peldania.android.ui.location.AskLocation;
import com.peldania.android.ui.location.CountryList;
import com.peldania.android.ui.profile.BlogsActivity;
import com.peldania.android.ui.profile.ContactUsActivity;
import com.peldania.android.ui.profile.FaqActivity;
import com.peldania.android.ui.profile.FavoriteActivity;
import com.peldania.android.ui.profile.HtmlContentActivity;
import com.peldania.android.ui.profile.LanguageActivity;
import com.peldania.android.ui.profile.MyBoostAds;
import com.peldania.android.ui.profile.NotificationActivity;
import com.peldania.android.ui.profile.Subscription;
import com.peldania.android.ui.profile.TransactionHistory;
import com.peldania.android.utils.Global;
import com.yalantis.ucrop.UCrop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Collection;
import org.junit.Before;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** P3, P6, P8, P9, P10, P11, P19: the intro, Google and password sign-in, the account's pages and the Profile tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class AccountJobsTest {

    /**
     * Runs before every test, so each one finds the server up with its seeded accounts and
     * answers.
     */
    @Before
    public void server() throws Exception {
        AppHost.startServer();
    }

    /**
     * Reads the next intent started from the application without running its activity. Each call
     * takes that intent off the queue, so checking several taps in a row needs one call per tap.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Polls AppHost.follow for up to 10 seconds and keeps the first screen it returns. The
     * one-element array lets the lambda store that screen, since a lambda can only capture
     * effectively final locals. On timeout the test fails with "no screen opened".
     */
    private static Activity next() {
        Activity[] found = new Activity[1];
        assertTrue("no screen opened", AppHost.waitUntil(() -> (found[0] = AppHost.follow()) != null, 10000));
        return found[0];
    }

    /**
     * The text must appear whole among the activity's visible texts; a part of a longer text does
     * not match.
     */
    private static boolean shows(Activity activity, String text) {
        return AppHost.visibleTexts(activity).contains(text);
    }

    /** Taps the words on the dialog that shows last. */
    private static void onDialog(String words) {
        // Uses the dialog that Robolectric recorded last, so it must run after the wanted dialog
        // has shown; an earlier dialog's buttons can't be reached this way.
        AppHost.tapIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), words);
    }

    /** The OTP step that a changed mobile number or e-mail asks for: a wrong code is refused, the issued one verifies it. */
    private static void verifiesByOtp(UpdateProfile edit, String control, String key, BooleanSupplier verified) {
        // The tap asks for a code and opens the OTP dialog. The issued code is read back from the
        // server's log under key, for example mobile:+919811122233.
        AppHost.tap(edit, control);
        EditText code = otpField();
        String issued = AppHost.otpFromLog(key);
        // The first code surely differs from the issued one: 000000, unless that is the code
        // issued, in which case 111111.
        code.setText(issued.equals("000000") ? "111111" : "000000");
        onDialog("Submit");
        // The refusal shows on the edit screen itself, and the verified flag must still be false
        // afterwards.
        assertTrue(AppHost.waitUntil(() -> shows(edit, "Invalid OTP"), 10000));
        assertFalse(verified.getAsBoolean());
        // A second tap asks for a new code. The field is looked up again for the new dialog, and
        // the log is read again, since the code may have been reissued.
        AppHost.tap(edit, control);
        otpField().setText(AppHost.otpFromLog(key));
        onDialog("Submit");
        assertTrue(AppHost.waitUntil(verified, 10000));
    }

    /**
     * Counts HomeFragment instances in this manager and, recursively, in each fragment's child
     * manager, so a Home page nested inside another fragment counts too. For example, one
     * top-level host fragment holding one HomeFragment gives 0 + 1 = 1.
     */
    private static int homeFragments(FragmentManager manager) {
        int count = 0;
        for (Fragment fragment : manager.getFragments()) {
            count += (fragment instanceof HomeFragment ? 1 : 0) + homeFragments(fragment.getChildFragmentManager());
        }
        return count;
    }

    /** The code field of the OTP dialog once it shows. */
    private static EditText otpField() {
        // Waits until the latest dialog both shows and holds the OTP field, so that an older
        // dialog, or one not yet filled, is never used.
        assertTrue(AppHost.waitUntil(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.otpEditText) != null, 10000));
        return ShadowDialog.getLatestDialog().findViewById(R.id.otpEditText);
    }

    /** Signs in from LoginScreen with the Google account that the host hands back; returns Home on its Profile tab. */
    private static HomeScreen signInWithGoogle(String id, String email, String givenName, String familyName) throws Exception {
        // Each caller passes its own account id and address, so a test gets its own server-side
        // user, or a seeded one where it relies on the seed.
        LoginScreen login = AppHost.launch(LoginScreen.class, null);
        AppHost.tap(login, "Sign in with Google");
        GoogleSignInHost.pick(login, id, email, givenName, familyName);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the screen waits 200 ms before it posts the account
        // The cast fails the test if the first screen after sign-in is not Home.
        HomeScreen home = (HomeScreen) next();
        // Switches Home to its Profile tab in the same activity, which callers then read and tap
        // on.
        AppHost.tap(home, "My profile");
        return home;
    }

    @Test
    public void introPagesSwipeWithTheirIndicatorAndASecondStartGoesPastThem() {
        AppHost.launch(SplashScreen.class, null);
        // On this first start, the splash hands over to the intro.
        IntroActivity intro = (IntroActivity) AppHost.follow();
        intro.viewPager.setCurrentItem(1); // a swipe
        // Idles the main looper so that the page change reaches the tab indicator before its
        // position is read.
        AppHost.idle();
        assertEquals(1, intro.tabLayout.getSelectedTabPosition());
        assertTrue(shows(intro, "Publish your ad"));
        // Next moves the pager one page on, and the indicator follows to position 2.
        AppHost.tap(intro, "Next");
        assertEquals(2, intro.tabLayout.getSelectedTabPosition());
        AppHost.tap(intro, "Get started");
        assertTrue(AppHost.follow() instanceof LoginScreen);

        // A second start in the same test goes straight to login. Tapping Get started once is
        // therefore remembered across launches.
        AppHost.launch(SplashScreen.class, null);
        assertTrue(AppHost.follow() instanceof LoginScreen);
    }

    @Test
    public void googleSignInPostsTheAccountAndShowsHomeWhileACancelledOneStaysOnLogin() throws Exception {
        LoginScreen login = AppHost.launch(LoginScreen.class, null);
        AppHost.tap(login, "Sign in with Google");
        // A cancelled pick must leave login open and start no screen.
        GoogleSignInHost.cancel(login);
        assertFalse(login.isFinishing());
        assertNull(AppHost.follow());

        AppHost.tap(login, "Sign in with Google");
        GoogleSignInHost.pick(login, "g-101", "dev.rao@example.com", "Dev", "Rao");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        HomeScreen home = (HomeScreen) next();
        assertEquals(1, homeFragments(home.getSupportFragmentManager())); // one Home tab, no second one from the navigation graph
        // Sign-in is confirmed twice: by the stored loginCompleted flag, and by the user data
        // saved locally. That data holds the given and family names joined by a space, the type
        // google and the account id as firebase_id.
        assertTrue(ApplicationClass.tinyDB.getBoolean("loginCompleted"));
        Data user = Global.INSTANCE.loadUserData();
        assertEquals("Dev Rao", user.getName());
        assertEquals("google", user.getType());
        assertEquals("g-101", user.getFirebase_id());
    }

    @Test
    public void mainActivityShowsTheServersAnswerToItsPasswordLogin() {
        MainActivity main = AppHost.launch(MainActivity.class, null);
        // The refusal toast appears without any input, so the screen's own launch already makes a
        // login that the server refuses. A login with the seeded account then brings the
        // navigation toast.
        assertTrue(AppHost.waitUntil(() -> "Invalid email or password".equals(ShadowToast.getTextOfLatestToast()), 10000));
        main.viewModel.login("meera@example.com", "meera-pass");
        assertTrue(AppHost.waitUntil(() -> "Navigating...".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    @Test
    public void forgetPasswordLeadsToAskLocationWhichOpensTheLocationChooser() {
        ForgetPassword forget = AppHost.launch(ForgetPassword.class, null);
        AppHost.tap(forget, "Continue");
        Activity ask = AppHost.follow();
        assertTrue(ask instanceof AskLocation);
        AppHost.tap(ask, "Other location");
        // Only the started intent is checked; the country list is not launched.
        assertEquals(CountryList.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void profileTabShowsTheAccountOpensEachLinkKeepsTheThemeAndLogsOut() throws Exception {
        HomeScreen home = signInWithGoogle("g-102", "priya@example.com", "Priya", "Nair");
        assertTrue(shows(home, "Priya Nair") && shows(home, "priya@example.com"));
        // Each row pairs a visible label with the screen that its tap must start; both "Edit
        // profile" and "Edit" lead to UpdateProfile.
        Object[][] links = {{"Edit profile", UpdateProfile.class}, {"Edit", UpdateProfile.class}, {"My boosted ads", MyBoostAds.class}, {"Subscription", Subscription.class},
            {"Transactions", TransactionHistory.class}, {"Language", LanguageActivity.class}, {"Notifications", NotificationActivity.class},
            {"Blogs", BlogsActivity.class}, {"Favorites", FavoriteActivity.class}, {"FAQ", FaqActivity.class}, {"Contact us", ContactUsActivity.class}};
        for (Object[] link : links) {
            AppHost.tap(home, (String) link[0]);
            // The label is the assertion message, so a failure names the link that started the
            // wrong screen.
            assertEquals((String) link[0], ((Class<?>) link[1]).getName(), nextStarted().getComponent().getClassName());
        }
        // These four labels all open one HTML screen, told apart only by the htmlContent extra;
        // for example, "Privacy policy" must pass privacy_policy.
        String[][] pages = {{"About us", "about_us"}, {"Terms and conditions", "terms_conditions"}, {"Privacy policy", "privacy_policy"},
            {"Refund policy", "cancellation_refund_policy"}};
        for (String[] page : pages) {
            AppHost.tap(home, page[0]);
            Intent opened = nextStarted();
            assertEquals(HtmlContentActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(page[1], opened.getStringExtra("htmlContent"));
        }
        AppHost.tap(home, "Share");
        // Share wraps its intent in a chooser, so only the chooser action is checked.
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());

        // AppCompat's list of delegates still holds the screens of earlier tests in this run, which a change of night mode would
        // recreate: it is cleared, so the tap sets the mode alone; the screens opened next are drawn by day again.
        ((Collection<?>) ReflectionHelpers.getStaticField(AppCompatDelegate.class, "sActivityDelegates")).clear();
        AppHost.shown(home.getWindow().getDecorView(), "Dark theme").performClick(); // a switch toggles without a click listener
        // The switch sets the process-wide default night mode.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The mode is set back so that later screens draw by day. The switch on the new Home must
        // then come out checked from the stored choice, not from the current mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        HomeScreen again = AppHost.launch(HomeScreen.class, null);
        assertTrue(((SwitchCompat) again.getProfileFragment().requireView().findViewById(R.id.themeSwitch)).isChecked());

        // Logout runs on the first Home, not on the one launched for the switch check.
        AppHost.tap(home, "Logout");
        onDialog("Logout");
        assertTrue(next() instanceof LoginScreen);
        assertFalse(ApplicationClass.tinyDB.getBoolean("loginCompleted"));
        // After logout the flag is false and the token is an empty string.
        assertEquals("", ApplicationClass.tinyDB.getString("token"));
    }

    @Test
    public void deletingTheAccountSignsOut() throws Exception {
        HomeScreen home = signInWithGoogle("g-104", "sam@example.com", "Sam", "Iyer");
        // Deleting the account must end on login with the flag cleared, as logout does.
        AppHost.tap(home, "Delete account");
        onDialog("Delete");
        assertTrue(next() instanceof LoginScreen);
        assertFalse(ApplicationClass.tinyDB.getBoolean("loginCompleted"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the screens show the pictures through ImageDecoder
    public void updateProfileVerifiesTheNewMobileCropsThePhotoAndSavesTheName() throws Exception {
        HomeScreen home = signInWithGoogle("g-103", "kiran@example.com", "Kiran", "Rao");
        AppHost.tap(home, "Edit profile");
        Intent opened = nextStarted();
        // The intent that the Profile tab started is launched by hand. The edit screen thus gets
        // the extras Home put in it, and Home can later be handed its result.
        UpdateProfile edit = AppHost.launch(UpdateProfile.class, opened);
        assertEquals("Kiran Rao", edit.binding.nameField.getText().toString());
        assertEquals("kiran@example.com", edit.binding.emailField.getText().toString());

        // With an empty name and a mobile number not yet verified, Update shows the error under
        // the name field and a toast asking for mobile verification.
        edit.binding.nameField.setText("");
        AppHost.tap(edit, "Update");
        assertEquals(View.VISIBLE, edit.binding.nameErrorLabel.getVisibility());
        assertEquals("This field must not be empty", edit.binding.nameErrorLabel.getText().toString());
        assertEquals("Mobile Verification Required", ShadowToast.getTextOfLatestToast());

        // The key is the number as the server logs it: +91 before the ten digits typed below.
        String key = "mobile:+919811122233";
        edit.binding.phoneField.setText("9811122233");
        verifiesByOtp(edit, "Mobile verification", key, edit::getMobileVerified);

        // The gallery hands back a picture; the crop step writes its square to the output that the screen names.
        File picture = new File(edit.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppHost.tap(edit, "Edit photo");
        onDialog("Gallery");
        Intent gallery = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // Feeding back the gallery's result makes the screen start the crop, whose intent names
        // the file where the crop must write its output.
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(edit).getNextStartedActivity();
        Uri square = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // A 30 by 30 JPEG is written at that output path, as the crop activity would do, because
        // no crop activity runs here.
        try (FileOutputStream out = new FileOutputStream(square.getPath())) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, square));
        // The crop's result carries the same output Uri, which the screen keeps as its photo.
        assertTrue(edit.getPhotoUri() != null);

        edit.binding.nameField.setText("Kiran Kumar");
        AppHost.tap(edit, "Update");
        // Update with a verified mobile number and a name finishes the edit screen once the server
        // answers.
        assertTrue(AppHost.waitUntil(edit::isFinishing, 10000));
        // Robolectric does not route the finished screen's result back by itself, so it is handed
        // to Home with the intent that opened the edit screen.
        shadowOf(home).receiveResult(opened, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertTrue(shows(home, "Kiran Kumar"));
        Data saved = Global.INSTANCE.loadUserData();
        assertEquals("9811122233", saved.getMobile());
        // The saved profile path lies under /uploads/, so the cropped photo was uploaded with the
        // update.
        assertTrue(saved.getProfile().contains("/uploads/"));
        // The token is still set after the update, unlike after logout.
        assertNotEquals("", ApplicationClass.tinyDB.getString("token"));
    }

    @Test
    public void aNewEmailIsVerifiedByTheCodeSentToIt() throws Exception {
        LoginScreen login = AppHost.launch(LoginScreen.class, null); // a new user who signs in with a mobile number has no e-mail yet
        login.binding.phoneEmailInput.setText("9700000001");
        AppHost.tap(login, "Continue");
        // Waits until the server has logged the code, since the OTP screen needs the issued code
        // and it is read from the log.
        assertTrue(AppHost.waitUntil(() -> AppHost.otpFromLog("mobile:+919700000001") != null, 10000));
        // After Continue the login screen moves to the OTP screen for that number.
        OtpScreen otp = (OtpScreen) next();
        otp.binding.otpInput.setText(AppHost.otpFromLog("mobile:+919700000001"));
        AppHost.tap(otp, "Verify");
        HomeScreen home = (HomeScreen) next();
        // A new mobile user reaches Home, and from there the Profile tab and its edit screen, in
        // the same way as a Google user.
        AppHost.tap(home, "My profile");
        AppHost.tap(home, "Edit profile");
        UpdateProfile edit = AppHost.launch(UpdateProfile.class, nextStarted());

        String key = "email:nina@example.com";
        edit.binding.emailField.setText("nina@example.com");
        assertEquals("nina@example.com", edit.binding.emailField.getText().toString()); // an address keeps its small first letter
        verifiesByOtp(edit, "Email verification", key, edit::getEmailVerified);
        // Once verified, the e-mail field is locked.
        assertFalse(edit.binding.emailField.isEnabled());
    }

    @Test
    public void anEmailWithATrailingSpaceIsVerifiedByTheCodeSentToIt() throws Exception {
        LoginScreen login = AppHost.launch(LoginScreen.class, null);
        login.binding.phoneEmailInput.setText("9700000002");
        AppHost.tap(login, "Continue");
        assertTrue(AppHost.waitUntil(() -> AppHost.otpFromLog("mobile:+919700000002") != null, 10000));
        OtpScreen otp = (OtpScreen) next();
        otp.binding.otpInput.setText(AppHost.otpFromLog("mobile:+919700000002"));
        AppHost.tap(otp, "Verify");
        HomeScreen home = (HomeScreen) next();
        AppHost.tap(home, "My profile");
        AppHost.tap(home, "Edit profile");
        UpdateProfile edit = AppHost.launch(UpdateProfile.class, nextStarted());

        edit.binding.emailField.setText("mia@example.com "); // the keyboard's autocomplete adds the space
        AppHost.tap(edit, "Email verification");
        // The log key has no trailing space, so the code is found only if the screen trims the
        // address before it asks for a code.
        assertTrue("no code was sent", AppHost.waitUntil(() -> AppHost.otpFromLog("email:mia@example.com") != null, 10000));
        otpField().setText(AppHost.otpFromLog("email:mia@example.com"));
        onDialog("Submit");
        assertTrue(AppHost.waitUntil(edit::getEmailVerified, 10000));
    }

    /** Lets the pager's page change run to its end, so that only the new page shows. */
    private static void settle() {
        // One second of main-looper time covers the page change and its animation, so the index
        // read just after is the final one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The camera's part: writes a picture where the capture intent asks and answers it. */
    private static void takePhoto(Activity activity) throws Exception {
        // Fails unless the last activity that the screen started is an image capture.
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The picture goes to the Uri that the intent named in EXTRA_OUTPUT, through the content
        // resolver, so a content Uri works as well as a file Uri.
        try (OutputStream out = activity.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data, since the picture already sits at the output.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
    }

    /** CameraX's part for the ID step (Robolectric has no camera for it): hands a saved picture to the page's callback. */
    private static void captureId(UserVerificationActivity steps, String name) throws Exception {
        // The page now in view must be the capture page; the cast fails if the pager is anywhere
        // else.
        CaptureIdFragment page = (CaptureIdFragment) steps.fragments.get(steps.viewPager.getCurrentItem());
        File photo = new File(steps.getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Calls the same callback CameraX calls after saving, with this file's Uri as the saved
        // output.
        new TakePhotoCallback(page, photo).onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(photo)));
        AppHost.idle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void identityVerificationStepsSendTheImagesAndTheProfileShowsTheStatus() throws Exception {
        HomeScreen home = signInWithGoogle("g-105", "meera@example.com", "Meera", "Shah"); // a seeded user, whose profile is complete
        assertTrue(AppHost.waitUntil(() -> shows(home, "Get the verification badge"), 10000));
        AppHost.tap(home, "Get the verification badge");
        Activity info = AppHost.follow();
        assertTrue(info instanceof VerificationInfo);
        assertTrue(shows(info, "Identity verification")); // the screen's title
        AppHost.tap(info, "Start verification");
        UserVerificationActivity steps = (UserVerificationActivity) AppHost.follow();

        // Continue with no business name keeps page 0 and puts an error on the field.
        AppHost.tap(steps, "Continue");
        assertEquals(0, steps.viewPager.getCurrentItem());
        assertEquals("Please enter business name", ((EditText) steps.findViewById(R.id.etBusinessName)).getError().toString());
        ((EditText) steps.findViewById(R.id.etBusinessName)).setText("Shah Traders");
        AppHost.tap(steps, "Continue");
        settle();
        assertEquals(1, steps.viewPager.getCurrentItem());

        // The camera permission is granted first, so that Start now can go on to start the capture
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppHost.tap(steps, "Start now");
        takePhoto(steps);
        settle();
        assertEquals(2, steps.viewPager.getCurrentItem());
        // The second Start now only moves to the ID capture page; the picture there comes through
        // captureId.
        AppHost.tap(steps, "Start now");
        settle();
        assertEquals(3, steps.viewPager.getCurrentItem());
        captureId(steps, "front.jpg");
        settle();
        assertEquals(4, steps.viewPager.getCurrentItem());
        AppHost.tap(steps, "Next"); // only the front yet: back to the capture for the back side
        settle();
        assertEquals(3, steps.viewPager.getCurrentItem());
        captureId(steps, "back.jpg");
        settle();
        AppHost.tap(steps, "Next");
        // With both sides taken, Next sends the images, and the success dialog shows once the
        // server answers.
        assertTrue(AppHost.waitUntil(() -> steps.successDialog.getDialog().isShowing(), 10000));
        onDialog("OK");
        assertTrue(steps.isFinishing());

        Intent back = nextStarted(); // Home is singleTask: the running one takes the intent
        assertEquals(HomeScreen.class.getName(), back.getComponent().getClassName());
        // onNewIntent is called directly because Robolectric does not deliver the intent to the
        // running Home; the profile then shows the new status.
        home.onNewIntent(back);
        assertTrue(AppHost.waitUntil(() -> shows(home, "Under review"), 10000));
    }

    @Test
    public void aRejectedVerificationShowsItsReason() throws Exception {
        HomeScreen home = signInWithGoogle("g-106", "ravi@example.com", "Ravi", "Kumar"); // the seed holds his rejected request
        // Resubmit appears once the profile has loaded the rejected status, and tapping it opens a
        // dialog that holds the reason.
        assertTrue(AppHost.waitUntil(() -> shows(home, "Resubmit"), 10000));
        AppHost.tap(home, "Resubmit");
        assertTrue(AppHost.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "The ID photo is unreadable.") != null);
    }
}
