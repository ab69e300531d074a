/*
 * Feeds a list of SliderData to a RecyclerView, one image per item. An image with a non-empty URL
 * is loaded straight into the view. A null or empty URL shows the placeholder and starts a request
 * whose only visible effect is a coloured background if loading fails. Every image gets an
 * AdapterClickListener built from this adapter, its position and the value 2.
 */
package com.peldania.android.ui.home.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.peldania.android.R
import com.peldania.android.domain.model.SliderData
import app.ui.listeners.AdapterClickListener
import app.util.SharedHelpers

class BannerAdapter(val context: Context, val sliderList: List<SliderData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        return sliderList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns BannerViewHolder.
        val bannerViewHolder = holder as BannerViewHolder

        val imageUrl = sliderList[position].image
        val imageView = bannerViewHolder.imageView

        // Both a null and an empty URL go to the placeholder branch.
        if (imageUrl != null && imageUrl.isNotEmpty()) {
            Glide.with(context)
                .load(sliderList[position].image)
                .into(imageView)
        } else {
            // Clearing cancels any request left over from a recycled holder, so a late result
            // cannot replace the placeholder set next.
            Glide.with(context).clear(imageView)
            imageView.setImageResource(R.drawable.getkartplaceholder)
            val requestBuilder = Glide.with(context)
                .load(sliderList[position].image)
                .placeholder(R.drawable.getkartplaceholder)

            // onLoadCleared and onResourceReady do nothing, so this target never changes the image
            // itself; only a failed load changes the view, by setting its background.
            requestBuilder.into(object : CustomTarget<Drawable>() {
                override fun onLoadCleared(drawable: Drawable?) {

                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {

                }

                override fun onLoadFailed(drawable: Drawable?) {
                    val color = Color.rgb(247, 151, 29)
                    bannerViewHolder.imageView.setBackgroundColor(color)
                }
            })

        }


        // The position captured here is the one passed to the listener when it is clicked.
        imageView.setOnClickListener(AdapterClickListener(this, position, 2))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val view = SharedHelpers.inflaterFor(parent, "parent").inflate(R.layout.item_banner, parent, false)

        return BannerViewHolder(view)
    }

    inner class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.bannerImage)
    }
}
