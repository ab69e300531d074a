/*
 * Shows a fixed list of image strings as banners, loading each one with Glide into the bannerImage
 * of the shared item_image layout. No placeholder is set and nothing reacts to taps. Its video
 * marker view is never looked up or changed.
 */
package com.peldania.android.ui.ads.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.peldania.android.R

class PackageBannerAdapter(
    private val context: Context, private val items: List<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_image, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = (holder as BannerViewHolder)
        // Each string goes to Glide as it is, without the isImageUrl check that the gallery
        // sliders apply.
        val imageUrl = items[position]

        Glide.with(context)
            .load(imageUrl)
            .into(item.bannerImage)
    }

    inner class BannerViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val bannerImage: ImageView = v.findViewById(R.id.bannerImage)
    }
}
