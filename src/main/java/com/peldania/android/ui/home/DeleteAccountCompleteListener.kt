/*
 * Shows the result of an account-deletion task as a short toast on the given HomeScreen.
 * ReauthCompleteListener attaches it to the delete task once re-authentication succeeds.
 */
package com.peldania.android.ui.home

import android.widget.Toast
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class DeleteAccountCompleteListener(val screen: HomeScreen) :
    OnCompleteListener<Void?> {
    override fun onComplete(deleteTask: Task<Void?>) {
        if (deleteTask.isSuccessful) {
            Toast.makeText(screen, "Account deleted successfully", Toast.LENGTH_SHORT).show()
        } else {
            // On failure the exception message is added to the text. A null exception produces the
            // word "null" in the toast.
            Toast.makeText(
                screen,
                "Failed to delete account: " + deleteTask.exception?.message,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
