/*
 * Lists the user's own ads, each with price, status badge, title, view and like counts, featured
 * marker and image. onBindViewHolder reads one SectionData from the caller's list and maps its
 * free-text status to a badge label and colors by keyword. A tap on a row passes its bind-time
 * position to onAdClick.
 */
package com.peldania.android.ui.home.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.peldania.android.R
import com.peldania.android.domain.model.SectionData
import com.peldania.android.utils.Global

class MyAdItemAdapter(
   private val context: FragmentActivity,
    items: ArrayList<SectionData> ,
    val onAdClick: (Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The caller's list itself, not a copy.
     */
    private val ads: List<SectionData> = items

    override fun getItemCount() = ads.size

    /**
     * Holder for one ad row; every id looked up here must exist in myads_item, or creating the
     * holder throws.
     */
    inner class AdFilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val priceText: TextView = view.findViewById(R.id.tvItemPrice)
        val statusText: TextView = view.findViewById(R.id.tvStatus)
        val titleText: TextView = view.findViewById(R.id.tv_subtitle)
        val viewsText: TextView = view.findViewById(R.id.tvViews)
        val likesText: TextView = view.findViewById(R.id.tvLikes)
        val featuredText: TextView = view.findViewById(R.id.isFeaturedTxt)
        val imageView: ImageView = view.findViewById(R.id.ivPost)
        val rootLayout  : LinearLayout = view.findViewById(R.id.rootLayout)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AdFilterViewHolder
        val myAd = ads[position]
        // price is asserted non-null, so an ad without one throws while binding.
        holder.priceText.text = Global.formatCurrency(myAd.price!!)

        holder.featuredText.apply {
            // A null is_feature counts as not featured.
            if (myAd.is_feature == true)  {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }

        }

       // Every branch below sets both tint and text color, because a recycled row keeps the colors
       // of the status it showed before.
       with(myAd) {
            with(holder.statusText) {
                // The raw status stays as the text only when no keyword below matches.
                text = status

                // orEmpty turns a null status into an empty string that matches nothing. Keywords
                // are case-sensitive substrings tried in this order, and the first hit wins:
                // "rejected after review" shows Rejected, not Under Review, while "Approved" with
                // a capital letter matches nothing and falls to the default.
                if (status.orEmpty().contains("approved", ignoreCase = false)) {
                    text = "Approved"
                    backgroundTintList =ColorStateList.valueOf(ContextCompat.getColor(this@MyAdItemAdapter.context,R.color.light_green))
                    setTextColor(ContextCompat.getColor(this@MyAdItemAdapter.context,R.color.green))
                } else if (status.orEmpty().contains("rejected", ignoreCase = false)) {
                    text = "Rejected"
                    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this@MyAdItemAdapter.context,R.color.light_orange))
                    setTextColor(ContextCompat.getColor(this@MyAdItemAdapter.context,R.color.orange))
                } else if (status.orEmpty().contains("review", ignoreCase = false)) {
                    text = "Under Review"
                    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this@MyAdItemAdapter.context,R.color.lightblue))
                    setTextColor(ContextCompat.getColor(this@MyAdItemAdapter.context,R.color.blue))
                }
                else if (status.orEmpty().contains("inactive", ignoreCase = false)) {
                    text = "Inactive"
                    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this@MyAdItemAdapter.context,R.color.light_orange))
                    setTextColor(ContextCompat.getColor(this@MyAdItemAdapter.context,R.color.orange))
                } else if (status.orEmpty().contains("draft", ignoreCase = false)) {
                    text = "Draft"
                    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this@MyAdItemAdapter.context,R.color.lightblue))
                    setTextColor(ContextCompat.getColor(this@MyAdItemAdapter.context,R.color.blue))
                }else if (status.orEmpty().contains("expired", ignoreCase = false)) {
                    text = "Expired"
                    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this@MyAdItemAdapter.context,R.color.verifiedColor))
                    setTextColor(ContextCompat.getColor(this@MyAdItemAdapter.context,R.color.white))
                }else if (status.orEmpty().contains("sold out", ignoreCase = false)) {
                    text = "Sold Out"
                    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this@MyAdItemAdapter.context,R.color.light_orange2))
                    setTextColor(ContextCompat.getColor(this@MyAdItemAdapter.context,R.color.color_primary))
                }
                else {
                    // Default style
                    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this@MyAdItemAdapter.context,R.color.light_orange))
                    setTextColor(ContextCompat.getColor(this@MyAdItemAdapter.context,R.color.orange))
                }
            }

        }


        holder.titleText.text = "${myAd.name}"
        // The view count shown here comes from clicks.
        holder.viewsText.text = "Views : ${myAd.clicks}"
        holder.likesText.text = "Likes : ${myAd.total_likes}"

        // Glide.with ties the load to the hosting activity's lifecycle.
        Glide.with(context).load(myAd.image)
            .placeholder(R.drawable.placeholder_with_padding)
            .into(holder.imageView)

        // The placeholder color sits behind the image and shows through any transparent parts of
        // the placeholder or the loaded picture.
        holder.imageView.setBackgroundColor(
            context.resources.getColor(
                R.color.light_place_holder
            )
        )


        // The position is captured at bind time; if the list changes without a new bind, onAdClick
        // gets the old index.
        holder.rootLayout.setOnClickListener {
            onAdClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val adapterLayoutRes  = LayoutInflater.from(parent.context).inflate(R.layout.myads_item, parent, false)
        return AdFilterViewHolder(adapterLayoutRes)
    }

}
