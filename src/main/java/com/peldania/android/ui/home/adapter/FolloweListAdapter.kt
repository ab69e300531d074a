/*
 * Shows a list of followers: each row loads the profile image with Glide and shows the name, and a
 * tap reports the row's position through onItemClick.
 */
package com.peldania.android.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.peldania.android.R
import com.peldania.android.databinding.FollowerItemBinding
import com.peldania.android.domain.model.DataList

class FolloweListAdapter(private val context: Context, private val items: List<DataList>,
                         val onItemClick: (Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    inner class MyViewHolder
    constructor(val binding: FollowerItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Passing false for attach lets RecyclerView add the inflated row itself.
        return MyViewHolder(FollowerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MyViewHolder
        val model= items[position]

        // Glide shows the profile2 drawable until the profile image has loaded.
        Glide.with(context).load(model.profile).placeholder(R.drawable.profile2).into(viewHolder.binding.imgFeatured)

        viewHolder.binding.imgFeatured.setBackgroundColor(
            context.resources.getColor(
                R.color.white
            ))

        // The click handler set next captures this bind's position, so it reports the index the
        // row had when it was last bound.
        viewHolder.binding.tvName.text=model.name

        // Handle individual item clicks
        viewHolder.binding.root.setOnClickListener { onItemClick.invoke(position) }

    }
}
