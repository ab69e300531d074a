/*
 * Handles the result of a Firebase sign-in with a Google credential. On success it stores the
 * signed-in user's uid in the login screen's phoneNumber field and starts the screen's
 * firebaseAuthWithGoogle in its lifecycle scope. On failure it only logs the exception.
 */
package com.peldania.android.ui.auth

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.launch

class GoogleSignInCompleteListener  (private val loginScreen: LoginScreen): OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) {
        if (task.isSuccessful) {
            val user = FirebaseAuth.getInstance().currentUser
            loginScreen.phoneNumber  = user?.uid!!

            // An empty uid skips the login step, but the uid is still logged.
            if (loginScreen.phoneNumber.isNotEmpty()) {
                loginScreen.lifecycleScope.launch { loginScreen.firebaseAuthWithGoogle()}
            }
            Log.d("FIREBASE_UID", "User ID: ${loginScreen.phoneNumber}")
        } else {
            Log.w("FIREBASE_AUTH", "signInWithCredential:failure", task.exception)
        }
    }
}
