package com.lorvilia.mobikul.helper;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.constants.ApiConstants;

/**
 * Social sign-in: the page that started it (currentActivity) opens the sign-up form again,
 * prefilled with the account the provider returned.
 */
public class SocialLoginHelper {

    /** The sign-in or sign-up page whose social button was tapped. */
    public static Fragment currentActivity;

    /**
     * Opens the sign-up page with the Google account's data (request code 101, as for LinkedIn).
     */
    public static void saveAccount(GoogleSignInAccount account) {
        if (currentActivity == null || currentActivity.getContext() == null) {
            return;
        }
        Intent intent = new Intent(currentActivity.getContext(), LoginAndSignUpActivity.class);
        intent.putExtra("selectPage", ApiConstants.SIGN_UP_PAGE);
        intent.putExtra("isSocial", 1);
        intent.putExtra("googleUserData", account);
        currentActivity.startActivityForResult(intent, 101);
    }
}
