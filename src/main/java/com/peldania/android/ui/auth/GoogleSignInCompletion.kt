/*
 * Finishes a Google sign-in by sending the account details to the backend. When Firebase reports
 * success, GoogleSignInCompleteListener copies the Firebase uid into the activity and starts
 * completeGoogleSignIn in the activity's lifecycleScope. That function builds the request from
 * fields the activity has already filled, and LoginScreen handles the response. If the task fails,
 * nothing happens.
 */
package com.peldania.android.ui.auth

import androidx.lifecycle.lifecycleScope
import com.peldania.android.ApplicationClass
import com.peldania.android.domain.requests.SignInUpRequest
import com.peldania.android.utils.Global
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Waits briefly, then sends the Google account details to the backend sign-in/sign-up call
suspend fun completeGoogleSignIn(activity: LoginScreen) {
    // The 200 ms delay suspends the coroutine rather than blocking, and the loading dialog appears
    // only after it ends.
    delay(200)
    Global.showLoadingDialog(activity)
    // The positional arguments send the Firebase uid in the phone slot and the stored push token,
    // along with the email, display name, Google id, Android id and device name. Every field is
    // read when this request is built.
    val resendUserData = SignInUpRequest(
        "",
        "${activity.phoneNumber}",
        "google",
        "android",
        ApplicationClass.tinyDB.getString("firebaseToken"),
        "",
        activity.email,
        activity.displayName,
        "",
        true,
        activity.googleId,
        Global.getAndroidId(activity),
        Global.getDeviceName(),
    )
    // The response comes back through viewModel.singSignupFlow, which LoginScreen collects.
    activity.viewModel.signInSignUp(resendUserData)
}

class GoogleSignInCompleteListener(private val activity: LoginScreen) : OnCompleteListener<AuthResult> {
    /**
     * On failure the uid is not set and no request is sent.
     */
    override fun onComplete(task: Task<AuthResult>) {
        // The Firebase uid is sent as firebase_id (phoneNumber holds it).
        if (task.isSuccessful) activity.phoneNumber = FirebaseAuth.getInstance().currentUser?.uid ?: ""
        if (task.isSuccessful) activity.lifecycleScope.launch { completeGoogleSignIn(activity) }
    }
}
