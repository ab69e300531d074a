/*
 * Shows long snackbars in the app's colours. getContentView lets callers that hold only a Context
 * reach the activity's content view to pass to showSnackBar.
 */
package com.peldania.android.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.peldania.android.R

object SnackBarUtil {

    fun showSnackBar(view: View, message: String?) {
        // A null message falls back to the generic error string; an empty one is shown as it is.
        val snackbar = Snackbar.make(view, message ?: view.context.getString(R.string.somethingwentwrong), Snackbar.LENGTH_LONG)
        snackbar.view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.snackbar_background))
        snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
            ?.setTextColor(ContextCompat.getColor(view.context, R.color.snackbar_text))
        snackbar.show()
    }

    /** The content view of the activity behind the context. */
    fun getContentView(context: Context): View {
        var current = context
        // Wrappers are peeled off until an Activity appears; a context with no Activity underneath
        // fails the cast.
        while (current !is Activity && current is ContextWrapper) current = current.baseContext
        return (current as Activity).findViewById(android.R.id.content)
    }
}
