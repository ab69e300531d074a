/*
 * Serves as one click listener for many screens, adapters and dialogs. The constructor's action
 * number picks a branch, and target and extra carry the objects that branch casts to its expected
 * types. Branches open screens with intent extras, copy text, dismiss dialogs, run callbacks, or
 * submit a new ad from the location screen. If action does not match the types of target or extra,
 * the click ends in a ClassCastException. Any action outside 0 to 12 falls to the snackbar branch.
 */
package com.peldania.android.ui.ads

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.peldania.android.R
import com.peldania.android.domain.model.AddPostIntentItems
import com.peldania.android.domain.model.BlogsList
import com.peldania.android.domain.model.CategoriesListData
import com.peldania.android.domain.model.FeaturesListingCustomField
import com.peldania.android.domain.model.PackageList
import com.peldania.android.ui.ads.adapter.AdsDetailsAdapter
import com.peldania.android.ui.home.AddListActivity
import com.peldania.android.ui.home.HomeFragment
import com.peldania.android.ui.home.activity.SubCategoriesActivity
import com.peldania.android.ui.home.adapter.CategoriesHorizontalAdapter
import com.peldania.android.ui.location.CountryList
import com.peldania.android.ui.profile.CategoryListVerticle
import com.peldania.android.ui.profile.HtmlContentActivity
import com.peldania.android.ui.profile.PackageListActivity
import com.peldania.android.ui.profile.Subscription
import com.peldania.android.ui.profile.ZoomPintchActivity
import com.peldania.android.ui.profile.adapter.BlogPagingAdapter
import com.peldania.android.ui.profile.adapter.TransactionAdapter
import com.peldania.android.utils.AskLocationDialog
import com.peldania.android.utils.BuyNowDialog
import com.peldania.android.utils.Global
import com.peldania.android.utils.LottieLoadingDialog
import com.peldania.android.utils.LottiePostSuccessDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar

import kotlin.jvm.internal.Ref

import org.json.JSONObject

// Shared click listener; the action value selects which handler runs.
class MultiActionClickListener(
    val action: Int,
    val target: Any?,
    val extra: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {

        when (action) {

            // ---------- AdPostDynamicActivity ----------

            0 -> {
                // Action 0 only restyles this button to primary-light with white text; nothing
                // here resets the colors of other buttons.
                val button = target as Button
                val activity = extra as AdPostDynamicActivity
                button.setBackgroundColor(
                    ContextCompat.getColor(activity, R.color.color_primarylight)
                )
                button.setTextColor(
                    ContextCompat.getColor(activity, R.color.white)
                )
            }

            // ---------- AddPostLocationActivity ----------

            1 -> {
                // Action 1 takes the location activity as target and the collected ad fields as
                // extra. The extra is asserted non-null only after the address check passes, so a
                // null extra is tolerated while no address is set.
                val activity     = target as AddPostLocationActivity
                val addPostItems = extra  as AddPostIntentItems?

                try {
                    // A null address list stops submission with a toast. An empty but non-null
                    // list passes and still reaches createPostNew.
                    if (activity.addresses == null) {
                        Toast.makeText(activity, "Please select any location", Toast.LENGTH_SHORT).show()
                    } else {
                        addPostItems!!
                        val jsonObject = JSONObject().apply {
                            put("name",              addPostItems.adTitle)
                            put("slug",              Global.toSlug(addPostItems.adTitle))
                            put("description",       addPostItems.adDesctiption)
                            put("category_id",       addPostItems.category_id)
                            put("price",             addPostItems.adPrice)
                            put("contact",           addPostItems.adPhone)
                            put("video_link",        addPostItems.adVideo)
                            put("all_category_ids",  addPostItems.all_category_ids)
                            put("custom_fields",     activity.customFields)

                            // Address fields come from the first address only and only when one
                            // exists. A missing sub-locality or country becomes an empty string,
                            // while city and state are put as they are.
                            if (activity.addresses?.isNotEmpty() == true) {
                                val loc          = activity.addresses!![0]
                                val city         = loc.locality
                                val state        = loc.adminArea
                                val address      = loc.subLocality ?: ""
                                val country      = activity.addresses!![0].countryName ?: ""

                                put("address",   address)
                                put("city",      city)
                                put("state",     state)
                                put("country",   country)
                                put("latitude",  loc.latitude)
                                put("longitude", loc.longitude)
                            }

                            put("show_only_to_premium", 1)
                        }

                        // Null custom fields and files are replaced by an empty JSONObject and an
                        // empty HashMap before being passed to the view model.
                        val customFieldsObject = activity.customFields ?: JSONObject()
                        val safeAddresses      = activity.addresses!!
                        val customFiles        = activity.customFiles ?: HashMap()

                        // The loading dialog is stored on the activity and shown before the
                        // request starts, unless it is already showing.
                        activity.loadingDialog = LottieLoadingDialog(activity).apply {
                            if (!dialog.isShowing) dialog.show()
                        }

                        activity.itemViewModel.createPostNew(
                            activity,
                            addPostItems,
                            customFieldsObject,
                            safeAddresses,
                            customFiles,
                            activity.create
                        )
                    }
                } catch (e: Exception) {
                    // Any exception in this branch, including a null ad-items extra, is printed
                    // and not rethrown.
                    e.printStackTrace()
                }
            }

            // ---------- AdsDetailsAdapter ----------

            2 -> {
                // Action 2 opens the zoom screen with the field's first value as the image extra.
                // A null or empty value list, or a first value that is not a String, throws here
                // because this branch has no try.
                val adapter      = target as AdsDetailsAdapter
                val checkBoxList = extra  as FeaturesListingCustomField

                val context  = adapter.context
                val intent   = Intent(context, ZoomPintchActivity::class.java)
                intent.putExtra(
                    "image",
                    checkBoxList.value!![0] as String
                )
                context.startActivity(intent)
            }

            // ---------- CategoriesHorizontalAdapter ----------

            3 -> {
                // Action 3 reads the category through the reference's element at click time, so it
                // sees whatever value the reference holds then.
                val model3       = target as Ref.ObjectRef<CategoriesListData>
                val adapter      = extra  as CategoriesHorizontalAdapter

                val subcategories = (model3.element).subcategories
                val subcategoryCount = subcategories?.size
                val context = adapter.context

                // A category with subcategories opens the subcategory screen with addPost set to
                // 2. One with none opens the ad list for its id and name, with from set to
                // maincat. A null subcategories list throws on the assertion.
                if (subcategoryCount!! > 0) {
                    val intent = Intent(context, SubCategoriesActivity::class.java)
                        .putExtra("dataPassCategory", model3.element as Parcelable)
                        .putExtra("addPost", 2)
                    context?.startActivity(intent)
                } else {
                    val intent1 = Intent(context, AddListActivity::class.java)
                        .putExtra("catId",   (model3.element).id)
                        .putExtra("heading", (model3.element).name)
                        .putExtra("from",    "maincat")
                    context?.startActivity(intent1)
                }
            }

            // ---------- PackageListActivity ----------

            4 -> {
                (target as PackageListActivity).onPayButtonClicked(
                    extra as PackageList,
                    view
                )
            }

            // ---------- Subscription ----------

            5 -> {
                // Action 5 starts the vertical category list through the launcher passed as extra,
                // so the result goes to that launcher's registered callback.
                val subscription           = target as Subscription
                val categoryLauncher       = extra as ActivityResultLauncher<Intent>
                categoryLauncher.launch(
                    Intent(subscription, CategoryListVerticle::class.java)
                )
            }

            // ---------- BlogPagingAdapter ----------

            6 -> {
                // Action 6 sends the blog entry's description as HTML content and the Blogs string
                // as the fromView label.
                val adapter             = target as BlogPagingAdapter
                val position            = extra  as Ref.ObjectRef<BlogsList>

                val context     = adapter.context
                val htmlIntent  = Intent(context, HtmlContentActivity::class.java)
                htmlIntent.putExtra("htmlContent", position.element.description)
                htmlIntent.putExtra("fromView", context.resources.getString(R.string.Blogs))
                context.startActivity(htmlIntent)
            }

            // ---------- TransactionAdapter ----------

            7 -> {
                // Action 7 copies the holder's transaction id text to the clipboard under the
                // label "label".
                val adapter = target as TransactionAdapter
                val holder  = extra  as TransactionAdapter.AdFilterViewHolder

                val context         = adapter.context
                val clipboard       = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip            = ClipData.newPlainText("label", holder.transactionId.text.toString())
                clipboard.setPrimaryClip(clip)
                // The toast shows only below API 33; from API 33 on this code shows no
                // confirmation.
                if (Build.VERSION.SDK_INT < 33)
                    Global.showToast(context, "Copied to Clipboard")
            }

            // ---------- AskLocationDialog ----------

            8 -> {
                // Action 8 acts only when the fragment is a HomeFragment; for any other fragment
                // the dialog stays as it is and nothing runs.
                val fragment                  = target as Fragment
                val askLocationDialog         = extra  as AskLocationDialog

                (fragment as? HomeFragment)?.let { homeFragment ->
                    askLocationDialog.dialog?.takeIf { it.isShowing }?.dismiss()
                    // The GPS prompt runs even when the dialog was null or already hidden.
                    homeFragment.promptEnableGps()
                }
            }

            9 -> {
                // Action 9 dismisses the dialog if it is showing, then uses the context given as
                // extra to open the country list with showCurrentLocation false.
                val askLocationDialog = target as AskLocationDialog
                val context           = extra  as Context

                askLocationDialog.dialog?.takeIf { it.isShowing }?.dismiss()
                val intent = Intent(context, CountryList::class.java)
                intent.putExtra("showCurrentLocation", false)
                context.startActivity(intent)
            }

            // ---------- BuyNowDialog ----------

            10 -> {
                // Action 10 builds the package-list intent from the first entry of the response
                // data. A null entry or null category throws inside the try and is only printed,
                // so nothing opens.
                val buyNowDialog = target as BuyNowDialog
                val context      = extra  as Context
                val response     = buyNowDialog.response

                if (response.data != null
                    && response.data!!.isNotEmpty()
                    && response.data!!.size > 0
                ) {
                    try {
                        val intent = Intent(context, PackageListActivity::class.java)
                        intent.putExtra("catId",   response.data!![0]!!.category!!.id)
                        intent.putExtra("catName", response.data!![0]!!.category!!.name)
                        intent.putExtra("city",    response.data!![0]!!.city)
                        intent.putExtra("country", response.data!![0]!!.country)
                        intent.putExtra("state",   response.data!![0]!!.state)
                        intent.putExtra("isGotoHome", true)
                        // The context must be an AddPostLocationActivity, which is finished after
                        // the package list starts. For any other type the cast throws after
                        // startActivity, and the exception is printed.
                        context.startActivity(intent)
                        (context as AddPostLocationActivity).finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // ---------- BottomSheetDialog ----------

            11 -> {
                // Action 11 runs the optional retry callback first, then dismisses the bottom
                // sheet. A null callback just dismisses it.
                val retry       = target as (() -> Unit)?
                val dialog      = extra  as BottomSheetDialog

                retry?.invoke()
                dialog.dismiss()
            }

            // ---------- LottiePostSuccessDialog ----------

            12 -> {
                // Action 12 opens the first posted item's details in preview mode, then finishes
                // the location activity. It does nothing when error is true or null, or when data
                // is null or empty. A null itemUpdateResponse throws before any check.
                val postSuccessDialog = target           as LottiePostSuccessDialog
                val context           = extra  as Context
                val ctx               = context
                val response          = postSuccessDialog.itemUpdateResponse!!

                if (response.error == false) {
                    response.data?.takeIf { it.isNotEmpty() }?.let {
                        val detailIntent = Intent(ctx, Addetails::class.java)
                        detailIntent.putExtra("data",        response.data!![0])
                        detailIntent.putExtra("myad",        false)
                        detailIntent.putExtra("fromPreview", true)
                        (ctx as Activity).startActivity(detailIntent)
                        (ctx as AddPostLocationActivity).finish()
                    }
                }
            }

            // ---------- Snackbar ----------

            else -> {
                // The else branch covers every other action. The target must be the snackbar, and
                // extra the listener that receives the same clicked view.
                val snackbar       = target as Snackbar
                val actionListener = extra  as View.OnClickListener
                // The action runs, then the snackbar is dismissed, as Snackbar.setAction does.
                actionListener.onClick(view)
                snackbar.dismiss()
            }
        }
    }
}
