/*
 * Dispatches the ad details screen's toolbar and menu buttons by action number, all working on the
 * shared Addetails instance through its adData, dataViewModel, adItemIntent and dialog. Most
 * actions either start another activity with ad fields as extras or call a dataViewModel method.
 * The delete, renew, post-draft and featured calls show the global loading dialog first. The
 * favourite and report actions need a login and otherwise show the login dialog, and action 9 or
 * any unknown value dismisses addetails.dialog.
 */
package com.peldania.android.ui.ads

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.View
import android.widget.PopupMenu
import com.peldania.android.R
import com.peldania.android.ui.home.AddPostActivity
import com.peldania.android.ui.home.HomeScreen
import com.peldania.android.ui.seller.SellerProfile
import com.peldania.android.utils.Global

class AddetailsMenuClickListener(
    private val addetails: Addetails,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The popup is anchored to the back image, and its item clicks go to
                // AdMenuItemClickListener with action 0.
                val popupMenu = PopupMenu(addetails, addetails.binding.backImage)
                popupMenu.menuInflater.inflate(R.menu.approved_ad_menu, popupMenu.menu)

                popupMenu.setOnMenuItemClickListener(AdMenuItemClickListener(addetails, 0))
                popupMenu.show()
            }

            1 -> {
                if (Global.checkLoginAvailable()) {
                    // When adData or its id is null, id 0 is sent.
                    addetails.dataViewModel.getMANAGEFAVOURITE(addetails.adData?.id ?: 0)
                } else {
                    Global.showLoginDialog(addetails)
                }
            }

            2 -> {
                val data = addetails.adData
                // Kotlin's String?.equals returns false for a null receiver here, so a null status
                // or null adData counts as active and opens MarkSoldOut. The matching is
                // case-sensitive: for example, "active" opens MarkSoldOut while "expired" deletes
                // the item.
                if (!data?.status.equals("sold out") && !data?.status.equals("rejected") && !data?.status.equals(
                        "inactive"
                    ) && !data?.status.equals("review") && !data?.status.equals("expired") && !data?.status.equals(
                        "draft"
                    )
                ) {

                    addetails.startActivity(
                        Intent(
                            addetails, MarkSoldOut::class.java
                        ).putExtra("item_id", data?.id).putExtra("name", data?.name).putExtra(
                            "profile",
                            data?.image
                        ).putExtra("price", data?.price)
                    )
                }else{
                    Global.showLoadingDialog(addetails)
                    // Deletion needs a non-null ad id.
                    addetails.dataViewModel.DeleteItem(data?.id!!)
                }
            }

            3 -> {
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    // The shared text is a product-page address ending in the ad's slug. Any
                    // exception while building or starting the chooser is caught and ignored, so
                    // nothing is shown.
                    intent.putExtra("android.intent.extra.TEXT", "https://marketplace.example/product-details/"+addetails.adData?.slug)
                    addetails.startActivity(Intent.createChooser(intent, "choose one"))
                } catch (e: Exception) {
                }
            }

            4 -> {
                // From a preview, HomeScreen starts with intetype "reloadUI" before leaving.
                // Otherwise a pending reloadList returns RESULT_OK with the flag and the ad to the
                // caller, and a plain back is used when there is none.
                if (addetails.fromPreview) {
                    addetails.startActivity(
                        Intent(
                            addetails, HomeScreen::class.java
                        ).putExtra("intetype", "reloadUI")
                    )
                    addetails.onBackPressed()
                } else {
                    if (addetails.reloadList) {
                        val resultIntent = Intent()
                        resultIntent.putExtra("reloadList", addetails.reloadList)
                        resultIntent.putExtra("data", addetails.adData)
                        addetails.setResult(RESULT_OK, resultIntent)
                        addetails.finish()
                    } else {
                        addetails.onBackPressed()
                    }
                }
            }

            5 -> {
                if (Global.checkLoginAvailable()) {
                    addetails.dataViewModel.getReportReasons(addetails)
                } else {
                    Global.showLoginDialog(addetails)
                }
            }

            6 -> {
                // The comparison is case-sensitive. Expired ads are renewed in place, and any
                // other status opens AddPostActivity in edit mode with create set to false.
                if (addetails.adData?.status.equals("expired", false)) {
                    Global.showLoadingDialog(addetails)
                    addetails.dataViewModel.RenewItem(addetails.adData?.id!!)
                } else {
                    // adItemIntent, adData and its name must be non-null. parentCategory takes the
                    // ad's name, subCategory is cleared, and categoriesId is the string form of
                    // all_category_ids.
                    addetails.adItemIntent!!.childCateId = addetails.adData?.category_id.toString()
                    addetails.adItemIntent!!.parentCategory= addetails.adData!!.name!!
                    addetails.adItemIntent!!.subCategory = ""
                    val allCategoryName = addetails.adData?.all_category_ids
                    val categoryId = addetails.adData?.name
                    val listindata = addetails.adData?.category_id
                    val passPostinfo = addetails.adData!!
                    addetails.adItemIntent!!.categoriesId = passPostinfo.all_category_ids.toString()
                    addetails.startActivity(
                        Intent(
                            addetails, AddPostActivity::class.java
                        ).putExtra("categoryId", addetails.adItemIntent)
                            .putExtra("create", false)
                            .putExtra("passPostinfo", passPostinfo)
                    )
                }
            }

            7 -> {
                val intent = Intent(addetails, SellerProfile::class.java)
                intent.putExtra("userId", addetails.adData?.user?.id)
                intent.putExtra("name", addetails.adData?.user?.name)
                intent.putExtra("profile", addetails.adData?.user?.profile)
                // It is started through editLauncher, so its result returns to the screen's
                // registered callback.
                addetails.editLauncher.launch(intent)
            }

            8 -> {
                Global.showLoadingDialog(addetails)
                // Draft ads are posted and any other ad is made featured; both need a non-null id,
                // and the loading dialog is shown first.
                if (addetails.adData?.status.equals("draft", false)) {
                    addetails.dataViewModel.PostdraftItem(addetails.adData!!.id!!)
                } else {
                    addetails.dataViewModel.makeItemFeaturedFun(addetails.adData?.id!!)
                }
            }

            else -> {
                // This serves as the offer dialog's cancel button, which is created with action 9.
                addetails.dialog!!.dismiss()
            }
        }
    }

}
