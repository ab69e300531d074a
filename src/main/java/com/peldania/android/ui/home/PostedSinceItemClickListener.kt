/*
 * Returns the tapped posted-since option to the caller. Its value goes into the result intent
 * under result_key with RESULT_OK, and then the activity finishes.
 */
package com.peldania.android.ui.home

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.Toast

class PostedSinceItemClickListener(val activity: PostedSinceActivity) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // position indexes postedSinceItems directly, so the list must be in the same order as the
        // rows shown.
        val item = activity.postedSinceItems.get(position)
        Log.d(
            "ListViewClick",
            "Index: " + position + ", Status: " + item.status + ", Value: " + item.value
        )
        Toast.makeText(activity, "Selected: " + item.status, Toast.LENGTH_SHORT).show()
        // value must be non-null. The !! throws before any result is set or the activity closes.
        val result = item.value!!

        val returnIntent = Intent()
        returnIntent.putExtra("result_key", result) // Pass data
        activity.setResult(Activity.RESULT_OK, returnIntent)
        activity.finish() // Close Activity
    }
}
