/*
 * Opens a screen from the home fragment by action code. Codes 0 and 1 start AddListActivity with
 * an empty heading and a from extra of search or filerImage, and any other code starts the country
 * list.
 */
package com.peldania.android.ui.home

import android.content.Intent
import android.view.View
import com.peldania.android.ui.location.CountryList

class HomeClickListener(private val fragment: HomeFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.startActivity(Intent(fragment.context, AddListActivity::class.java)
                    .putExtra("heading","")
                    .putExtra("from","search"))
            }

            1 -> {
                fragment.startActivity(Intent(fragment.context, AddListActivity::class.java)
                    .putExtra("heading","")
                    .putExtra("from","filerImage"))
            }

            else -> {
                // Every code other than 0 or 1 lands here, and no extras are passed.
                fragment.startActivity(Intent(fragment.context, CountryList::class.java))
            }
        }
    }
}
