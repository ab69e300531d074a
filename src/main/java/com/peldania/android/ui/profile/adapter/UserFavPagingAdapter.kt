/*
 * Binds paged SectionData favourites into layout_row_vertical_adapter rows through view binding.
 * Each row shows the image loaded by Glide with a placeholder, a featured label, the formatted
 * price, the name and the address. The diff callback matches items by id and rebinds a row when
 * SectionData equality reports a change. Taps on the row and on the heart each get a
 * UserFavItemClickListener holding the adapter, a shared reference to the item, the position, and
 * 0 for the row or 1 for the heart.
 */
package com.peldania.android.ui.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.profile.listeners.UserFavItemClickListener
import com.bumptech.glide.Glide
import com.peldania.android.R
import com.peldania.android.databinding.LayoutRowVerticalAdapterBinding
import com.peldania.android.domain.model.SectionData
import com.peldania.android.utils.Global
import kotlin.jvm.internal.Ref

/**
 * Paged list of the user's favourites. A tap on the row or on the heart is reported through
 * onItemClick as an ItemClickAction.
 */
class UserFavPagingAdapter(
    private val context: Context,
    val onItemClick: (ItemClickAction) -> Unit
) : PagingDataAdapter<SectionData, UserFavPagingAdapter.FavViewHolder>(diffCallback) {

    /**
     * Because the class is sealed with two cases, a when over ItemClickAction covers every case
     * without an else. Both cases carry a nullable SectionData and the position.
     */
    sealed class ItemClickAction {
        data class OnRootClick(val sectionData: SectionData?, val position: Int) : ItemClickAction()
        data class OnImageFavClick(val sectionData: SectionData?, val position: Int) : ItemClickAction()
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<SectionData>() {
            // Items with the same id count as the same favourite even if other fields changed, and
            // areContentsTheSame then decides whether to rebind.
            override fun areItemsTheSame(oldItem: SectionData, newItem: SectionData): Boolean =
                oldItem.id == newItem.id

            // This uses SectionData's own equals, so what counts as changed depends on that class.
            override fun areContentsTheSame(oldItem: SectionData, newItem: SectionData): Boolean =
                oldItem == newItem
        }
    }

    inner class FavViewHolder(val binding: LayoutRowVerticalAdapterBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_row_vertical_adapter, parent, false)
        return FavViewHolder(LayoutRowVerticalAdapterBinding.bind(view))
    }

    override fun onBindViewHolder(holder: FavViewHolder, position: Int) {
        // Both click listeners share this one reference object, so they see the same element.
        val itemRef = Ref.ObjectRef<SectionData>()
        // PagingDataAdapter.getItem returns null for a placeholder that is not loaded yet, and
        // then the row is left without binding or listeners.
        itemRef.element = getItem(position) ?: return
        val item = itemRef.element
        Glide.with(context)
            .load(item.image)
            .placeholder(R.drawable.placeholder_with_padding)
            .into(holder.binding.imgFeatured)
        // The background colour is set on the image view as well as the Glide placeholder.
        holder.binding.imgFeatured.setBackgroundColor(context.resources.getColor(R.color.light_place_holder))
        // A null is_feature counts as not featured and hides the label.
        holder.binding.isFeaturedTxt.visibility = if (item.is_feature == true) View.VISIBLE else View.GONE
        // A null price leaves the amount empty, and only a present price is passed to
        // Global.formatCurrency.
        holder.binding.txtAmount.text = item.price?.let { Global.formatCurrency(it) } ?: ""
        holder.binding.tvSubtitle.text = item.name
        holder.binding.txtLocation.text = item.address
        // Every row here is a favourite, so the heart is always filled.
        holder.binding.likebtn.setImageResource(R.drawable.like_fill)
        holder.binding.likebtn.setOnClickListener(UserFavItemClickListener(this, itemRef, position, 1))
        holder.binding.rowLayout.setOnClickListener(UserFavItemClickListener(this, itemRef, position, 0))
    }
}
