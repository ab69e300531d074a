/*
 * Shows paged SectionData rows in one of two row layouts and reports taps to the caller. Paging
 * supplies items through getItem, and onBindViewHolder fills a ViewHolder from the item and wires
 * its taps. useGridLayout, read by getItemViewType, picks the layout that onCreateViewHolder
 * inflates. Row taps become ItemClick values with the position read at the moment of the tap;
 * heart taps go through ItemListingClickListener, which is given this adapter.
 */
package com.peldania.android.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.peldania.android.R
import com.peldania.android.domain.model.SectionData
import com.peldania.android.utils.Global

/**
 * Paging list of SectionData rows. Every click goes to onItemClick as an ItemClick that carries
 * the item and the row's position at the time of the click.
 */
class ItemListingPagingAdapter(
    val context: Context?,
    val onItemClick: ( ItemClick)->Unit
) : PagingDataAdapter<SectionData, ItemListingPagingAdapter.ViewHolder>(diffCallback) {

   /**
    * Read on every getItemViewType call; setting it calls no notify method, so rows already on
    * screen keep their layout until they are created again.
    */
   var useGridLayout: Boolean = false


    /**
     * All rows share one type at a time: 1 for the grid layout and 0 for the list layout, matched
     * by onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (useGridLayout) 1 else  0
    }

    /**
     * Sealed, so a when over the value received by onItemClick can cover both cases without an
     * else.
     */
    sealed class ItemClick(){
        data class OnRootClick(val sectionData: SectionData,val position: Int) : ItemClick()
        data class OnImageFavClick(val sectionData: SectionData,val position: Int) : ItemClick()
    }

    /**
     * Both layouts must contain every id looked up here; a missing one puts null into a non-null
     * property and throws when the holder is created.
     */
    class ViewHolder( view: View) : RecyclerView.ViewHolder(view) {
        val priceText: TextView = view.findViewById(R.id.txt_amount)
        val subtitleText: TextView = view.findViewById(R.id.tv_subtitle)
        val locationText: TextView = view.findViewById(R.id.txtLocation)
        val featuredImage: ImageView = view.findViewById(R.id.imgFeatured)
        val featuredText: TextView = itemView.findViewById(R.id.isFeaturedTxt)
        val rootLayout: LinearLayout = view.findViewById<LinearLayout>(R.id.rootLayout)
        val likeButton: ImageView = itemView.findViewById(R.id.likebtn)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // A null item, as paging gives for a placeholder, leaves the row showing whatever it
        // showed before.
        val item = getItem(position) ?: return

        viewHolder.apply {
            // price and is_liked are asserted non-null, so an item missing either one throws while
            // binding.
            priceText.text = Global.formatCurrency(item.price!!)
            locationText.text = item.address
            subtitleText.text = item.name

            // A null is_feature counts as not featured.
            featuredText.visibility = if (item.is_feature == true) View.VISIBLE else View.GONE

            Glide.with(itemView.context)
                .load(item.image)
                .placeholder(R.drawable.placeholder_with_padding)
                .into(featuredImage)

            // Uses the adapter's context, not the row's, and that context must be non-null by now.
            featuredImage.setBackgroundColor(
                context!!.resources.getColor(R.color.light_place_holder)
            )

            rootLayout.setOnClickListener {
                onItemClick.invoke(ItemClick.OnRootClick(item,bindingAdapterPosition))
            }

            likeButton.apply {
                setImageResource(
                    if (item.is_liked!!)
                        R.drawable.like_fill
                    else
                        R.drawable.like
                )

                // A signed-in user's tap turns the heart at once, as the server's toggle does. The
                // row's item and position are read at the tap, since paging can move a row without
                // binding it again.
                setOnClickListener { ItemListingClickListener(getItem(bindingAdapterPosition)!!, this@ItemListingPagingAdapter, bindingAdapterPosition).onClick(it) }
            }


        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutRes = if (viewType == 1)
            R.layout.layout_row_vertical_adapter
        else
            R.layout.row_list_items

        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return ViewHolder(view)
    }



    companion object {
        /**
         * areItemsTheSame compares whole objects while areContentsTheSame compares only id, so an
         * item with any changed field counts as a different item, and equal items are never bound
         * again.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<SectionData>() {
            override fun areItemsTheSame(oldItem: SectionData, newItem: SectionData) =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: SectionData, newItem: SectionData) =
                oldItem.id == newItem.id
        }
    }


}
