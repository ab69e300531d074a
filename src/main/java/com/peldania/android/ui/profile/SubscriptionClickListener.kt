/*
 * Routes taps on the subscription screen by action code: 0 closes it, 1 opens the package list for
 * the chosen category and place, and any other code opens the country picker with from set to
 * package.
 */
package com.peldania.android.ui.profile

import android.content.Intent
import android.view.View
import com.peldania.android.ui.location.CountryList
import com.peldania.android.utils.Global

class SubscriptionClickListener(private val subscription: Subscription, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                subscription.finish()
            }
            // Show the packages once a category and a location are chosen
            1 -> {
                // A categoryId of 0 means no category is chosen; the location check reads Global's
                // cached location, while the extras below come from the subscription's own city,
                // state and country fields.
                if (subscription.categoryId != 0 && Global.getCachedLocation()?.city != null
                ) {
                    val dialogIntent = Intent(subscription, PackageListActivity::class.java)
                    dialogIntent.putExtra("catId", subscription.categoryId)
                    dialogIntent.putExtra("catName", subscription.categoryName)
                    dialogIntent.putExtra("city", subscription.city)
                    dialogIntent.putExtra("state", subscription.state)
                    dialogIntent.putExtra("country", subscription.country)
                    subscription.startActivity(dialogIntent)
                } else Global.showToast(subscription, "please choose category and location")
            }
            else -> {
                val intent = Intent(subscription, CountryList::class.java)
                intent.putExtra("from", "package")
                subscription.startActivity(intent)
            }
        }
    }
}
