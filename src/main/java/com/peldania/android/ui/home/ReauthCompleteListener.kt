/*
 * Continues account deletion after re-authentication. On success it calls user.delete() and hands
 * that task to DeleteAccountCompleteListener, so deletion starts only after re-authentication has
 * succeeded. On failure it shows the error in a toast and deletes nothing.
 */
package com.peldania.android.ui.home

import android.widget.Toast
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseUser

class ReauthCompleteListener(
    val user: FirebaseUser,
    val screen: HomeScreen,
) : OnCompleteListener<Void?> {
    override fun onComplete(authTask: Task<Void?>) {
        if (authTask.isSuccessful) {
            user.delete().addOnCompleteListener(
                DeleteAccountCompleteListener(screen)
            )
        } else {
            Toast.makeText(
                screen,
                "Re-authentication failed: " + authTask.exception?.message,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
