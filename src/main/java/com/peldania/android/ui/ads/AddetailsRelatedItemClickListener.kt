/*
 * Handles taps in the related-ads list by the id of the tapped view. The row root opens another
 * Addetails for that item through updateLauncher. The like button requests a favourite toggle when
 * the user is logged in, and shows the login dialog otherwise.
 */
package com.peldania.android.ui.ads

import android.content.Intent
import android.os.Parcelable
import android.view.View
import com.peldania.android.ApplicationClass
import com.peldania.android.R
import com.peldania.android.domain.model.ItemsDataResponse
import com.peldania.android.utils.Global

class AddetailsRelatedItemClickListener(private val activity: Addetails, private val response: ItemsDataResponse) : Function2<Int, View, Unit> {
    override fun invoke(position: Int, view: View) {
        val id = view.id
        if (id == R.id.rootLayout) {
            val intent = Intent(activity, Addetails::class.java)
            intent.putExtra("data",response.data.data[position] as Parcelable?)
            intent.putExtra("myad",false)
            activity.updateLauncher.launch(intent)
        }else if (id == R.id.likebtn) {
            if (ApplicationClass.tinyDB.getBoolean("loginCompleted"))
                // The !! throws if the item or its id is null.
                activity. dataViewModel.getMANAGEFAVOURITE(response.data.data[position]?.id!!)
            else
                Global.showLoginDialog(activity)
        }
    }
}
