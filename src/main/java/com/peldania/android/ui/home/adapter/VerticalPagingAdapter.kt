/*
 * Renders paged SectionData listings in a single-column list, each row showing a formatted price,
 * a name, an address, a featured badge, an image and a like heart. Paging supplies the items
 * through getItem. The DiffUtil callback treats items with the same id as the same row and uses
 * full equality to decide whether that row's content changed. A row tap becomes an
 * ItemClick.OnRootClick sent to onItemClick, while the heart gets a VerticalPagingClickListener
 * built from the item, this adapter and the position.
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

class VerticalPagingAdapter(
    private val viewType: Int,
   private val context:Context?,
   val onItemClick:(ItemClick) -> Unit
) : PagingDataAdapter<SectionData, RecyclerView.ViewHolder>(diffCallback) {

    val ids = setOf(viewType)

    abstract class ItemClick {

        data class OnRootClick(val sectionData: SectionData, val position: Int) : ItemClick()
        data class OnImageFavClick(val sectionData: SectionData, val position: Int) : ItemClick()
    }
    /**
     * Every row reports the constructor's viewType, so one adapter holds a single kind of row.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.layout_row_vertical_adapter, parent, false)
        val viewHolder = ViewHolder(view)
        // The views are looked up once here and cached in the holder's lateinit fields, which
        // onBindViewHolder reads; a field left unassigned would throw when it is read.
        viewHolder.amountText = viewHolder.itemView.findViewById(R.id.txt_amount)
        viewHolder.subtitleText = viewHolder.itemView.findViewById(R.id.tv_subtitle)
        viewHolder.locationText = viewHolder.itemView.findViewById(R.id.txtLocation)
        viewHolder.featuredText = viewHolder.itemView.findViewById(R.id.isFeaturedTxt)

        viewHolder.featuredImage = viewHolder.itemView.findViewById(R.id.imgFeatured)
        viewHolder.likeButton = viewHolder.itemView.findViewById(R.id.likebtn)
        viewHolder.rootLayout = viewHolder.itemView.findViewById(R.id.rootLayout)

        return viewHolder

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder

        val sectionData = getItem(position)!!

        val data = sectionData
        // price must be non-null here; Global.formatCurrency turns it into the displayed amount.
        val price = data.price!!
        val priceWithCurrency = Global.formatCurrency(price)
        viewHolder.amountText.text = priceWithCurrency
        viewHolder.locationText.text = data.address
        viewHolder.subtitleText.setText(data.name)

        // is_feature is compared with true, so a null value counts as not featured and hides the
        // badge.
        val isFeatured=data.is_feature
        if (isFeatured==true) {
            viewHolder.featuredText.visibility = View.VISIBLE
        } else {
            viewHolder.featuredText.visibility = View.GONE
        }

        Glide.with(viewHolder.itemView.getContext()).load(data.image)
            .placeholder(R.drawable.placeholder_with_padding)
            .into(viewHolder.featuredImage)
        viewHolder.featuredImage.setBackgroundColor(context!!.resources.getColor(R.color.light_place_holder))
        // is_liked must be non-null; true picks the filled heart and false the outline.
        val isLiked = data.is_liked!!
        val drawableID =
            if (isLiked) R.drawable.like_fill else R.drawable.like

        viewHolder.likeButton.setImageResource(drawableID)

        // The item and position are captured at bind time and are replaced when the row is
        // rebound. A signed-in user's tap turns the heart at once, as the server's toggle does.
        viewHolder.likeButton.setOnClickListener(
            VerticalPagingClickListener(kotlin.jvm.internal.Ref.ObjectRef<Any?>().also { it.element = sectionData }, this, position)
        )
        // The listener is set again on every bind, so a recycled row reports the item it shows
        // now.
        viewHolder.rootLayout.setOnClickListener {
            onItemClick(
                ItemClick.OnRootClick(
                    sectionData, position
                )
            )

        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var amountText: TextView
        lateinit var subtitleText: TextView
          lateinit var locationText: TextView

        lateinit var featuredText: TextView
        lateinit var likeButton: ImageView
        lateinit var rootLayout: LinearLayout
        lateinit var featuredImage:ImageView
    }

    companion object {
        private val diffCallback =
            object : DiffUtil.ItemCallback<SectionData>() {
                override fun areContentsTheSame(oldItem: SectionData, newItem: SectionData): Boolean {
                    // Compare the whole items
                    return oldItem == newItem
                }

                // Two items with the same id count as one listing, so a changed price on the same
                // id rebinds that row instead of being treated as a removal and an insertion.
                override fun areItemsTheSame(oldItem: SectionData, newItem: SectionData): Boolean {
                    // Compare the items' IDs
                    return oldItem.id == newItem.id
                }
            }
    }

}
