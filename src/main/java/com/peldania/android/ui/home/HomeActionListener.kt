/*
 * Acts as both the pull-to-refresh listener and the bottom-navigation listener, and target is cast
 * differently for each role. onRefresh casts target to AddListActivity when kind is 0 and to
 * MyAdsFragment otherwise. onNavigationItemSelected ignores kind and always casts to HomeScreen,
 * so a mismatched target throws ClassCastException. Navigation hides the screen's currentFragment,
 * shows the chosen one in a single transaction, then stores it as currentFragment for the next
 * switch. Chat and My Ads are open only when tinyDB holds a true "loginCompleted" flag.
 */
package com.peldania.android.ui.home

import android.view.MenuItem
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.peldania.android.ApplicationClass
import com.peldania.android.R
import com.peldania.android.utils.Global
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.launch

class HomeActionListener(private val target: Any, private val kind: Int) :
    SwipeRefreshLayout.OnRefreshListener,
    BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onRefresh() {
        when (kind) {
            0 -> (target as AddListActivity).apply {
                // While a filter is applied a refresh is declined, and the spinner the swipe
                // gesture started is cleared at once.
                if (!isFilterApplied) {
                    getBinding().swipeRefresh.isRefreshing = true
                    // lifecycleScope ties this coroutine to the activity, so it is cancelled if
                    // the activity is destroyed; loadData() is called right after launch returns.
                    lifecycleScope.launch { this@apply.resetPagingOnRefresh() }
                    loadData()
                } else {
                    getBinding().swipeRefresh.isRefreshing = false
                }
            }

            else -> (target as MyAdsFragment).apply {
                binding.swipeRefreshLayout.isRefreshing = true
                // isLoading and currentPage go back to their start values before page 1 is
                // requested, so paging counts again from the first page.
                isLoading = false
                currentPage = 1
                loadPage(1)
                // reloadMyAdsPage gets the fragment itself and runs in the fragment's own
                // lifecycleScope.
                lifecycleScope.launch { reloadMyAdsPage(this@apply) }
            }
        }
    }

    /**
     * Returning true lets the bottom bar mark the item as selected; false keeps the previous tab
     * highlighted.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val screen = target as HomeScreen
        return with(item.itemId) {
            when (this) {
                R.id.nav_home -> {
                    val targetFragment = screen.homeFragment
                    // Hide and show run in one transaction; if the target is already current, it
                    // is hidden and shown again and stays visible.
                    screen.supportFragmentManager.commit {
                        hide(screen.currentFragment)
                        show(targetFragment)
                    }
                    // The screen's currentFragment must be updated, or the next selection would
                    // hide the wrong fragment.
                    screen.currentFragment = targetFragment
                    screen.setHomeFragmentActive(true)
                    true
                }

                R.id.nav_chat -> {
                    // If login is not complete, a login dialog opens and false is returned, so the
                    // tab does not change.
                    if (ApplicationClass.tinyDB.getBoolean("loginCompleted")) {
                        val targetFragment = screen.chatFragment
                        screen.supportFragmentManager.commit {
                            hide(screen.currentFragment)
                            show(targetFragment)
                            // Detaching and attaching in the same transaction destroys and
                            // rebuilds the fragment's view, so chat is redrawn on each selection,
                            // unlike home, which is only shown.
                            detach(targetFragment)
                            attach(targetFragment)
                        }
                        screen.currentFragment = targetFragment
                        screen.setHomeFragmentActive(false)
                        true
                    } else {
                        Global.showLoginDialog(screen)
                        false
                    }
                }

                R.id.nav_my_ads -> {
                    if (ApplicationClass.tinyDB.getBoolean("loginCompleted")) {
                        val targetFragment = screen.myAdsFragment
                        screen.supportFragmentManager.commit {
                            hide(screen.currentFragment)
                            show(targetFragment)
                            detach(targetFragment)
                            attach(targetFragment)
                        }
                        screen.currentFragment = targetFragment
                        screen.setHomeFragmentActive(false)
                        true
                    } else {
                        Global.showLoginDialog(screen)
                        false
                    }
                }

                R.id.nav_profile -> {
                    val targetFragment = screen.profileFragment
                    screen.supportFragmentManager.commit {
                        hide(screen.currentFragment)
                        show(targetFragment)
                        detach(targetFragment)
                        attach(targetFragment)
                    }
                    // The type check guards the cast, so requestVerification runs only when
                    // profileFragment really is a ProfileFragment.
                    if (targetFragment is ProfileFragment) {
                        targetFragment.requestVerification()
                    }
                    screen.currentFragment = targetFragment
                    screen.setHomeFragmentActive(false)
                    true
                }

                else -> {
                    item.itemId.toString()
                    false
                }
            }
        }

    }
}
