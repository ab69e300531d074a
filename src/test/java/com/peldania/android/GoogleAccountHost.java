package com.peldania.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The host's part of Google sign-in for the shop app (Play services' account picker, which a phone has): answers the
 * sign-in intent that the screen started with the account a person picked.
 */
public final class GoogleAccountHost {
    private GoogleAccountHost() {}

    public static void pick(Activity activity, String id, String email, String givenName, String familyName) throws Exception {
        JSONObject account = new JSONObject().put("id", id).put("email", email).put("displayName", givenName + " " + familyName)
                .put("givenName", givenName).put("familyName", familyName)
                .put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600)).put("obfuscatedIdentifier", id)
                .put("grantedScopes", new JSONArray());
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zab(account.toString())));
        AppHost.idle();
    }
}
