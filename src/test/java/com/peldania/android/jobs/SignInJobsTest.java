/*
 * Runs the sign-in screens under Robolectric against a server started before each test. It checks
 * that invalid input starts no screen, and that a valid mobile number or e-mail address leads to
 * OtpScreen. It also checks that OtpScreen rejects a wrong code and accepts the issued one. The
 * OTP is read back through AppHost.otpFromLog under a key made of the channel and the address.
 * Success is judged by HomeScreen being started and by the login flag, token and user id saved in
 * ApplicationClass.tinyDB.
 */
package com.peldania.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.peldania.android.AppHost;
import com.peldania.android.ApplicationClass;
import com.peldania.android.ui.auth.LoginScreen;
import com.peldania.android.ui.auth.OtpScreen;
import com.peldania.android.ui.auth.SignupScreen;
import com.peldania.android.ui.home.HomeScreen;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** P4 and P5: signing in with a mobile number or an e-mail address through the OTP that the server issues. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    @Before
    public void server() throws Exception {
        AppHost.startServer();
    }

    /**
     * Looks at the next activity intent the application started, without removing it from the
     * queue, and compares its component class name; gives false when nothing has been started.
     */
    private static boolean started(Class<? extends Activity> type) {
        android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(type.getName());
    }


    /** OtpScreen: a wrong code is refused with the server's message, resend issues a new code, the right one signs in. */
    private static void verifyOtp(OtpScreen otp, String logKey) {
        String first = AppHost.otpFromLog(logKey);
        assertNotNull(first);
        // The wrong code always differs from the issued one: if the issued OTP is 000000 the test
        // enters 111111, otherwise it enters 000000.
        otp.binding.otpInput.setText(first.equals("000000") ? "111111" : "000000");
        AppHost.tap(otp, "Verify");
        assertTrue(AppHost.waitUntil(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // A refused code must leave loginCompleted false, so the later true value can only come
        // from the right code.
        assertFalse(ApplicationClass.tinyDB.getBoolean("loginCompleted"));

        otp.binding.otpInput.setText(AppHost.otpFromLog(logKey));
        AppHost.tap(otp, "Verify");
        assertTrue(AppHost.waitUntil(() -> started(HomeScreen.class), 10000));
        assertTrue(ApplicationClass.tinyDB.getBoolean("loginCompleted"));
        // Besides the flag, a successful verification must have saved a non-empty token and a
        // positive user id.
        assertFalse(ApplicationClass.tinyDB.getString("token").isEmpty());
        assertTrue(ApplicationClass.tinyDB.getUserId() > 0);
    }

    @Test
    public void mobileNumberSignsInThroughTheIssuedOtp() {
        LoginScreen login = AppHost.launch(LoginScreen.class, null);
        // 5876543210 is refused without leaving LoginScreen: after idling, no activity has been
        // started.
        login.binding.phoneEmailInput.setText("5876543210");
        AppHost.tap(login, "Continue");
        AppHost.idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        login.binding.phoneEmailInput.setText("9876543210");
        AppHost.tap(login, "Continue");
        assertTrue(AppHost.waitUntil(() -> started(OtpScreen.class), 10000));
        OtpScreen otp = (OtpScreen) AppHost.follow();
        // The log key carries the number with a +91 prefix, while the field was given only the ten
        // digits.
        String key = "mobile:+919876543210";
        String issued = AppHost.otpFromLog(key);

        // changeText is forced enabled before the click; the wait below passes only once the
        // logged OTP differs from the first one issued, which shows that a new code was sent.
        otp.binding.changeText.setEnabled(true);
        otp.binding.changeText.performClick();
        assertTrue(AppHost.waitUntil(() -> !AppHost.otpFromLog(key).equals(issued), 10000));
        verifyOtp(otp, key);
        // The mobile sign-in must produce user id 1, a stricter check than the positive-id check
        // in verifyOtp.
        assertEquals(1, ApplicationClass.tinyDB.getUserId());
    }

    @Test
    public void emailSignUpSignsInThroughTheEmailOtp() {
        SignupScreen signup = AppHost.launch(SignupScreen.class, null);
        AppHost.tap(signup, "Continue");
        // Continue with the e-mail field empty gives only the Enter email toast.
        assertEquals("Enter email", ShadowToast.getTextOfLatestToast());
        signup.binding.edtEmail.setText("not-an-address");
        AppHost.tap(signup, "Continue");
        // A value that is not an e-mail address is refused as well: after idling, no activity has
        // been started.
        AppHost.idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        signup.binding.edtEmail.setText("new.user@example.com");
        AppHost.tap(signup, "Continue");
        assertTrue(AppHost.waitUntil(() -> started(OtpScreen.class), 10000));
        verifyOtp((OtpScreen) AppHost.follow(), "email:new.user@example.com");
    }
}
