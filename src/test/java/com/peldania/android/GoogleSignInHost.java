package com.peldania.android;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The host's part of Google sign-in (both programs), which Play services does on a phone: answers the sign-in intent that the app
 * started with the account that a person picked (its ID token a JWT whose subject is the account id), or cancels it.
 */
public final class GoogleSignInHost {
    private GoogleSignInHost() {}

    public static void pick(Activity activity, String id, String email, String givenName, String familyName) throws Exception {
        String claims = Base64.encodeToString(new JSONObject().put("sub", id).put("email", email).toString().getBytes(UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        JSONObject account = new JSONObject().put("id", id).put("tokenId", "e30." + claims + ".host").put("email", email)
                .put("displayName", givenName + " " + familyName).put("givenName", givenName).put("familyName", familyName)
                .put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600)).put("obfuscatedIdentifier", id).put("grantedScopes", new JSONArray());
        answer(activity, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zab(account.toString())));
    }

    public static void cancel(Activity activity) {
        answer(activity, Activity.RESULT_CANCELED, null);
    }

    private static void answer(Activity activity, int code, Intent data) {
        Intent signIn = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(signIn, code, data);
        AppHost.idle();
    }
}
