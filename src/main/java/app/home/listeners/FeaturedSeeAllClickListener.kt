/*
 * Handles a tap on a featured section's "see all" control. It builds an intent for SeeAllActivity
 * carrying the section's id and title, then hands it to the hosting HomeScreen to forward to its
 * home fragment instead of starting the activity directly.
 */
package app.home.listeners

import android.content.Context
import android.content.Intent
import android.view.View
import com.peldania.android.domain.model.FeaturesListingData
import com.peldania.android.ui.home.HomeScreen
import com.peldania.android.ui.home.activity.SeeAllActivity

/**
 * Clicking throws if featuredListing has no non-null entry at position, because of the !!
 * dereference, or if context is not a HomeScreen, because of the cast.
 */
class FeaturedSeeAllClickListener(
    private val context: Context,
    private val featuredListing: List<FeaturesListingData?>,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Kind 0 and every other value build identical intents, so kind does not change the
        // outcome.
        when (kind) {
            0 -> {
                val intent = Intent(context, SeeAllActivity::class.java)
                intent.putExtra("sectionId", featuredListing[position]!!.id)
                intent.putExtra("sectionName", featuredListing[position]!!.title)
                (context as HomeScreen).forwardIntentToHomeFragment(intent)
            }
            else -> {
                val intent = Intent(context, SeeAllActivity::class.java)
                intent.putExtra("sectionId", featuredListing[position]!!.id)
                intent.putExtra("sectionName", featuredListing[position]!!.title)
                (context as HomeScreen).forwardIntentToHomeFragment(intent)
            }
        }
    }
}
