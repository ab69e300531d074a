package com.peldania.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.provider.FirebaseInitProvider;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of the push token, which Play services does on a phone: answers Firebase's registration request (and a
 * topic subscription) with a token for the app instance that asked, made from its installation id and sender.
 */
@Implements(value = Rpc.class, isInAndroidSdk = false)
public class PushTokenHost {
    /** The topics that the app instance subscribed to, as Play services keeps them. */
    public static final java.util.Set<String> topics = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** Play services installed, and the app's process started as Android starts it (its manifest's FirebaseInitProvider). */
    public static void install() {
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.requestedPermissions = new String[] {"com.google.android.c2dm.permission.SEND"};
        gms.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(packages).installPackage(gms);
        ResolveInfo tokenRequest = new ResolveInfo();
        tokenRequest.activityInfo = new ActivityInfo();
        tokenRequest.activityInfo.packageName = gms.packageName;
        tokenRequest.activityInfo.name = "TokenRequestReceiver";
        shadowOf(packages).addResolveInfoForIntent(new Intent("com.google.iid.TOKEN_REQUEST").setPackage(gms.packageName), tokenRequest);
        Robolectric.setupContentProvider(FirebaseInitProvider.class, RuntimeEnvironment.getApplication().getPackageName() + ".firebaseinitprovider");
    }

    @Implementation
    protected Task<Bundle> send(Bundle request) {
        if (request.getString("gcm.topic") != null) {
            topics.add(request.getString("gcm.topic"));
        }
        Bundle answer = new Bundle();
        answer.putString("registration_id", request.getString("appid") + ":" + request.getString("sender"));
        return Tasks.forResult(answer);
    }
}
