/*
 * Dispatches a view click by its kind code and casts target to the type that kind expects. Kind 0
 * opens BlockUserActivity from a ChatFragment, 1 forwards the click to a LinearLayout, 2 asks the
 * HomeScreen's home fragment to open add-post, and any other code finishes a PostedSinceActivity.
 * A target of the wrong type throws ClassCastException.
 */
package com.peldania.android.ui.home

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import com.peldania.android.R
import com.peldania.android.ui.home.activity.BlockUserActivity

class ViewClickDispatcher(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val chatFragment = target as ChatFragment
                chatFragment.startActivity(Intent(chatFragment.context, BlockUserActivity::class.java))
            }
            1 -> {
                (target as LinearLayout).performClick()
            }
            2 -> {
                val activity = target as HomeScreen
                try {
                    // checkNotNull throws if the nav host fragment is absent; the catch below logs
                    // that and skips openAddPost.
                    checkNotNull(activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home_navigation)).childFragmentManager
                    activity.homeFragment?.openAddPost()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                (target as PostedSinceActivity).finish()
            }
        }
    }
}
