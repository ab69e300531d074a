/*
 * Lists blocked users, one row per BlockListData, built with view binding on blocklist_item. A
 * non-null profile is loaded with Glide, with profile2 as the placeholder. A null profile cancels
 * any earlier load and shows profile2 directly. Each bound row's root gets an AdapterClickListener
 * made from this adapter, its position and the value 3.
 */
package com.peldania.android.ui.home.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.peldania.android.R
import com.peldania.android.databinding.BlocklistItemBinding
import com.peldania.android.domain.model.BlockListData
import com.peldania.android.ui.home.activity.BlockUserActivity
import app.ui.listeners.AdapterClickListener
import app.util.SharedHelpers

class BlocklistAdapter(
    context: BlockUserActivity,
    private val list: List<BlockListData>,
    val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Kept as a plain Context for Glide calls made from the view holder.
     */
    private val context: Context = context

    inner class MyViewHolder(val binding: BlocklistItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(data: BlockListData) {
            if (data.profile != null)
                Glide.with(context)
                    .load(data.profile)
                    .placeholder(R.drawable.profile2)
                    .into(binding.imgFeatured)
            else {
                // Clearing first stops a load started for a recycled row from finishing later and
                // covering the default image.
                Glide.with(context).clear(binding.imgFeatured)
                binding.imgFeatured.setImageResource(R.drawable.profile2)
            }

            binding.tvName.text = data.name

        }
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = SharedHelpers.inflaterFor(parent, "parent").inflate(R.layout.blocklist_item, parent, false)
        // The layout is inflated here and then bound, rather than inflated through the binding
        // class.
        return MyViewHolder(BlocklistItemBinding.bind(view))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = list[position]
        (holder as MyViewHolder).setData(data)
        // A new listener is made on every bind, so it always carries the row's current bound
        // position.
        val adapterClickListener = AdapterClickListener(this, position, 3)
        holder.binding.root.setOnClickListener(adapterClickListener)
    }


}
