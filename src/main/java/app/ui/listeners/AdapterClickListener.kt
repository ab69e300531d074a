/*
 * Routes a click on any RecyclerView row to the owning adapter's handler, using a single listener
 * class shared by many adapters. Each instance fixes the adapter, the row position and a numeric
 * type when it is created, and onClick switches on that type to pick the behaviour. Most types
 * cast the adapter to one adapter class and pass the position, or the item at that position, to
 * that adapter's callback. The banner type opens screens itself, and the filter and selection
 * types update the adapter's selection state and refresh rows before they call back.
 */
package app.ui.listeners

import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.peldania.android.ApplicationClass
import com.peldania.android.R
import com.peldania.android.ui.ads.Addetails
import com.peldania.android.ui.ads.adapter.ImageSliderAdapter
import com.peldania.android.ui.ads.adapter.ImageZoomSliderAdapter
import com.peldania.android.ui.home.AddListActivity
import com.peldania.android.ui.home.HomeScreen
import com.peldania.android.ui.home.adapter.BannerAdapter
import com.peldania.android.ui.home.adapter.BlocklistAdapter
import com.peldania.android.ui.home.adapter.ChatListAdapter
import com.peldania.android.ui.home.adapter.CitiesAdapter
import com.peldania.android.ui.home.adapter.CountryAdapter
import com.peldania.android.ui.home.adapter.FAQAdapter
import com.peldania.android.ui.home.adapter.FolloweListAdapter
import com.peldania.android.ui.home.adapter.MyAdFilterAdapter
import com.peldania.android.ui.home.adapter.MyAdItemAdapter
import com.peldania.android.ui.home.adapter.NotificationAdapter
import com.peldania.android.ui.home.adapter.ReportReasonAdapter
import com.peldania.android.ui.home.adapter.SoldoutListAdapter
import com.peldania.android.ui.home.adapter.StateAdapter
import com.peldania.android.ui.profile.Subscription
import com.peldania.android.ui.profile.adapter.CategoryVAdapter
import com.peldania.android.ui.profile.adapter.PackageAdapter
import com.peldania.android.ui.profile.adapter.PlansAdapter
import com.peldania.android.ui.profile.adapter.Tipsadapter
import com.peldania.android.utils.Global
import com.peldania.android.utils.SnackBarUtil

// Shared click listener; `type` selects which adapter the click belongs to.
class AdapterClickListener(
    val adapter: RecyclerView.Adapter<*>,
    val position: Int,
    val type: Int
) : View.OnClickListener {
    /**
     * The position is the one passed to the constructor, not the row's position at click time, so
     * a listener created before items move still reports its original index.
     */
    override fun onClick(view: View?) {
        // The type must match the adapter's real class, or the cast throws ClassCastException; any
        // value with no branch of its own, such as 13 or anything above 18, falls to else and is
        // cast to Tipsadapter.
        when (type) {
            // The !! throws NullPointerException if the images list or the image at this position
            // is null.
            0 ->{
                (adapter as ImageSliderAdapter).callback.invoke(position,adapter.images?.get(position)?.image!!)
            }
            1 ->{
                (adapter as ImageZoomSliderAdapter).callback.invoke(position,adapter.images?.get(position)?.image!!)
            }
            // Banner branches are tested in order and only the first match runs; for example, a
            // slider with appRedirection true, type "AdsListing" and a non-empty third_party_link
            // opens Subscription, not the link.
            2 -> {
                val adap = adapter as BannerAdapter
                val slider = adapter.sliderList[position]
                val context = adap.context
                when {
                    slider.appRedirection && slider.redirectionType == "AdsListing" -> {
                        // Both redirection types behave the same way: Subscription opens only when
                        // the stored "loginCompleted" flag is true, and otherwise the login dialog
                        // and a snackbar are shown.
                        if (ApplicationClass.getTinyDB().getBoolean("loginCompleted")) {
                            context.startActivity(Intent(context, Subscription::class.java))
                        } else {
                            Global.showLoginDialog(context)
                            SnackBarUtil.showSnackBar(
                                SnackBarUtil.getContentView(context),
                                context.getString(R.string.login_is_required_to_access_this_features)
                            )
                        }
                    }

                    slider.appRedirection && slider.redirectionType == "BoostAdsListing" -> {
                        if (ApplicationClass.getTinyDB().getBoolean("loginCompleted")) {
                            context.startActivity(Intent(context, Subscription::class.java))
                        } else {
                            Global.showLoginDialog(context)
                            SnackBarUtil.showSnackBar(
                                SnackBarUtil.getContentView(context),
                                context.getString(R.string.login_is_required_to_access_this_features)
                            )
                        }
                    }

                    // An empty string counts as "no link", so a blank third_party_link lets the
                    // category and ad branches below be tested.
                    slider.third_party_link != "" -> {
                        val link = slider.third_party_link
                        val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(link) }
                        context.startActivity(intent)
                    }

                    // A category with subcategories is handled only when the context is a
                    // HomeScreen, which records the id and asks its view model for categories with
                    // "" and 1; in any other context nothing happens.
                    slider.model_type.contains("Category") -> {
                        if (slider.model.subcategories_count > 0) {
                            val heading = slider.model?.name
                            val id = slider.model_id
                            if (context is HomeScreen) {
                                Global.showLoadingDialog(context)
                                context.selectedCategoryId = id!!.toString()
                                context.dataViewModel.getCategoriesRequest("", 1)
                            }
                        } else {
                            // A category with no subcategories opens AddListActivity with the id,
                            // the name as heading and "childcat" as the source.
                            val heading = slider.model?.name
                            val id = slider.model_id!!
                            context.startActivity(
                                Intent(
                                    context,
                                    AddListActivity::class.java
                                ).putExtra("catId", id).putExtra("heading", heading)
                                    .putExtra("from", "childcat")
                            )
                        }
                    }

                    // This is the last branch, so a slider that matches none of the branches does
                    // nothing.
                    slider.model_id != null -> {
                        val intent = Intent(context, Addetails::class.java)
                        intent.putExtra("id", slider.model_id)
                        context.startActivity(intent)
                    }
                }
            }
            // These types pass only the position, and the adapter's callback looks up the item
            // itself.
            3 -> (adapter as BlocklistAdapter).onItemClick.invoke(position)
            4 -> (adapter as ChatListAdapter).onItemClick.invoke(position)
            // The city, country and state types pass the item itself, read from the adapter's list
            // at the captured position.
            5 -> (adapter as CitiesAdapter).onCityClick.invoke(adapter.cities[position])
            6 -> (adapter as CountryAdapter).onCountryClick.invoke(adapter.countries[position])
            7 -> (adapter as FAQAdapter).onFaqClick.invoke(position)
            8 -> (adapter as FolloweListAdapter).onItemClick.invoke(position)
            // The filter behaves as a single choice: all filters are cleared, the clicked one is
            // marked, and the whole list is redrawn before the callback runs.
            9 -> {
                adapter as MyAdFilterAdapter
                adapter.filters.forEach { it.isSelected = false }
                adapter.filters[position].isSelected = true
                adapter.notifyDataSetChanged()
                adapter.onFilterClick.invoke(position)
            }

            10 -> (adapter as MyAdItemAdapter).onAdClick.invoke(position)
            11 -> (adapter as NotificationAdapter).onNotificationClick.invoke(position)
            // Only the old and new rows are notified, so only those two rebind; if the same row is
            // clicked again it is notified twice and stays selected.
            12 -> {
                adapter as ReportReasonAdapter
                val previousPosition = adapter.selectedPosition
                adapter.selectedPosition = position
                adapter.notifyItemChanged(previousPosition)
                adapter.notifyItemChanged(position)
                adapter.onReasonSelected.invoke(position)
            }

            // Uses the same two-row selection update as the report reasons, applied to the
            // sold-out list.
            14 -> {
                adapter as SoldoutListAdapter
                val previousPos = adapter.selectedPosition
                adapter.selectedPosition = position
                adapter.notifyItemChanged(previousPos)
                adapter.notifyItemChanged(position)
                adapter.onItemClick.invoke(position)
            }
            15 -> (adapter as StateAdapter).onItemClick.invoke(adapter.items[position])
            16 -> (adapter as CategoryVAdapter).onItemClick.invoke(position)
            17 -> (adapter as PackageAdapter).onItemClick.invoke(position)
            18 -> (adapter as PlansAdapter).onItemClick.invoke(position)
            else -> (adapter as Tipsadapter).onItemClick.invoke(position)
        }
    }

}
