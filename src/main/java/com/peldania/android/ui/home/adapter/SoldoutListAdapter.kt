/*
 * Lists SoldOutUserData entries, each row showing a name and a profile image inside a container
 * whose border reflects the public selectedPosition. Taps are reported to onItemClick with the
 * row's position. The adapter never assigns selectedPosition itself, so the caller must set it and
 * refresh the rows before the highlight can move.
 */
package com.peldania.android.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.peldania.android.R
import com.peldania.android.domain.model.SoldOutUserData
import com.peldania.android.ui.ads.MarkSoldOut

class SoldoutListAdapter(
    private val context: MarkSoldOut,
    private val items: List<SoldOutUserData>,
    val onItemClick: (Int?) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 matches no position, so every row starts with the grey border.
     */
    var selectedPosition: Int = -1 // No item is selected initially

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.buyerlist, parent, false)
        return AdFilterViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as AdFilterViewHolder
        val data = items[position]
        val name = data.name
        viewHolder.nameText.setText(name)

        // Update background based on selection state
        if (selectedPosition == position) {
            // Both branches set the background because a recycled holder still carries the
            // drawable from the row it showed before.
            viewHolder.container.background =
                ContextCompat.getDrawable(context, R.drawable.border_orange5) // Highlighted
        } else {
            viewHolder.container.background =
                ContextCompat.getDrawable(context, R.drawable.border_grey10) // Normal
        }

        // The profile2 drawable shows until data.profile has loaded.
        Glide.with(context).load(data.profile)
            .placeholder(R.drawable.profile2)
            .into(viewHolder.imageView)

        // The listener is replaced on each bind, so a recycled container reports the position it
        // is now showing.
        holder.container.setOnClickListener {
            // Invoke the listener passed from the activity/fragment
           onItemClick(position)
        }
    }

    inner class AdFilterViewHolder(itemView: View) :

        RecyclerView.ViewHolder(itemView) {
        val nameText = itemView.findViewById<TextView>(R.id.tv_name)
        val imageView=itemView.findViewById<ImageView>(R.id.imgFeatured)
        val container: LinearLayout

        init {
            val button=itemView.findViewById<RadioButton>(R.id.radio)
            container=itemView.findViewById<LinearLayout>(R.id.container)
        }
    }
}
