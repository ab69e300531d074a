/*
 * Shows a row of picked image URIs, each loaded with Coil into a row_other_image cell that has a
 * remove button and an add-new text. Each bind first resets the cell to image mode. It then
 * switches the cell to add-new mode when the URI text contains the fixed host and the list has
 * more than one entry. A tap on either control goes to an OtherImageClickListener built from this
 * adapter, the holder, the bound position and a flag.
 */
package com.peldania.android.ui.home.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.peldania.android.R

class OtherImagesAdapter(
    val images: ArrayList<Uri?>,
    val onItemAction: (view: View?, position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Gives the last position type 1 and every other position type 0; onCreateViewHolder inflates
     * the same layout for both.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == this.images.size - 1) 1 else 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ImageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.row_other_image, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ImageViewHolder
        val imageUri  =  images[position]

        // Holders are recycled, so a cell left in add-new mode by an earlier bind has to be put
        // back into image mode here.
        viewHolder.addNewText.visibility = View.GONE
        viewHolder.imageContainer.visibility = View.VISIBLE

        Coil.imageLoader(viewHolder.imageView.context).enqueue(
            ImageRequest.Builder(viewHolder.imageView.context)
                .data(imageUri)
                .target(viewHolder.imageView)
                .placeholder(R.drawable.getkartplaceholder)
                .build()
        )
        // The callback gets the view that fired, so the caller tells remove from add-new by its
        // id. The position is the one captured at bind time.
        viewHolder.removeButton.setOnClickListener(OtherImageClickListener(this, viewHolder, position, 0))
        val isLastPosition = (position == images.size - 1)
        if (images.isNotEmpty()) {
            // A null entry turns into the text "null" and so never matches. With a single entry
            // the cell stays in image mode even when it matches.
            if (images[position].toString().contains("example.com") && images.size > 1) {
                viewHolder.imageContainer.visibility = View.GONE
                viewHolder.addNewText.visibility = View.VISIBLE
            }
        }
        // Passes 1 where the remove button passes 0.
        viewHolder.addNewText.setOnClickListener(OtherImageClickListener(this, viewHolder, position, 1))
    }

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val imageView: ImageView = itemView.findViewById(R.id.imageView)
        val removeButton: ImageView = itemView.findViewById(R.id.removeButton)
        val addNewText: TextView = itemView.findViewById(R.id.txtAddNew)
        val imageContainer: RelativeLayout = itemView.findViewById(R.id.relImage)
    }

    companion object
}
