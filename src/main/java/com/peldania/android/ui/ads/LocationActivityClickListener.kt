/*
 * Handles a tap on the location screen: action 0 closes that activity, and any other value opens
 * the country list with from set to addPost.
 */
package com.peldania.android.ui.ads

import android.content.Intent
import android.view.View

import com.peldania.android.ui.location.CountryList

class LocationActivityClickListener(
    val activity: AddPostLocationActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.finish()

            else -> {
                val intent = Intent(activity, CountryList::class.java)
                intent.putExtra("from", "addPost")
                activity.startActivity(intent)
            }
        }
    }
}
