/*
 * Binds each chat conversation to a list row showing the product image and name, the other party's
 * picture and name, the last message and an unread marker. isBuyer picks whose profile appears:
 * the buyer's when true, the seller's otherwise. A tap on a row reports that row's position
 * through onItemClick.
 */
package com.peldania.android.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.peldania.android.R
import com.peldania.android.databinding.ChatlistItemBinding
import com.peldania.android.sockets.models.DataList

class ChatListAdapter(
    private val items: List<DataList?>,
    private val context: Context,
    private val isBuyer: Boolean,
    val onItemClick: (position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class MyViewHolder(val binding: ChatlistItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ChatlistItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MyViewHolder
        // A null entry throws NullPointerException at data!! in either branch.
        val data = items[position]
        // Both branches fill the same views, and only the source of the profile picture and name
        // differs.
        if (isBuyer) {
            Glide.with(context).load(data!!.item?.image).placeholder(R.drawable.getkartplaceholder)
                .into(viewHolder.binding.productImage)
            Glide.with(context).load(data.buyer?.profile).placeholder(R.drawable.profile2).into(viewHolder.binding.sellerImage)
            viewHolder.binding.sellerName.text = data.buyer?.name
            viewHolder.binding.productTitle.text = data.item?.name
            viewHolder.binding.lastMessage.text = data.last_message?.message
        } else {
            Glide.with(context).load(data!!.item?.image).placeholder(R.drawable.getkartplaceholder)
                .into(viewHolder.binding.productImage)
            Glide.with(context).load(data.seller?.profile).placeholder(R.drawable.profile2).into(viewHolder.binding.sellerImage)
            viewHolder.binding.sellerName.text = data.seller?.name
            viewHolder.binding.productTitle.text = data.item?.name
            viewHolder.binding.lastMessage.text = data.last_message?.message
        }
        // The marker shows only when chat_count is above zero and read_at is null. A chat with
        // count 3 and read_at set stays unmarked, and a null chat_count throws.
        if(data.chat_count!! > 0 && data.read_at == null){
            viewHolder.binding.unread.visibility = View.VISIBLE
        }else{
            viewHolder.binding.unread.visibility = View.GONE
        }

        // The position passed is the one captured at this bind.
        viewHolder.binding.root.setOnClickListener { onItemClick(position) }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
