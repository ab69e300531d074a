/*
 * Feeds a slider of gallery entries and loads each entry's image string into a banner with Glide.
 * When Global.isImageUrl accepts the string it is loaded directly; otherwise it goes through
 * Global.getYoutubeThumbnail and a video marker appears over the banner. Tapping the banner passes
 * the position and the string to the callback. It uses the item_image layout that
 * PackageBannerAdapter also inflates.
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
import com.peldania.android.domain.model.FeaturesListingGalleryImage
import com.peldania.android.utils.Global

/**
 * images must be non-null when the count is read, because getItemCount applies !! to its size.
 */
class ImageSliderAdapter(
    private val context: Context,
    val images: ArrayList<FeaturesListingGalleryImage>?,
    val callback: (position: Int, url: String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = images?.size!!

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_image, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = (holder as BannerViewHolder)
        val imageUrl = images?.get(position)?.image
        // The marker is hidden at the start of every bind so that a recycled holder from a video
        // entry does not keep it. Only the non-image branch turns it back on.
        item.videoImage.visibility = View.GONE
        if (!imageUrl.isNullOrEmpty()) {
            if (Global.isImageUrl(images?.get(position)?.image!!)) {
                Glide.with(context)
                    .load(images?.get(position)?.image)
                    .placeholder(R.drawable.placeholder_with_padding)
                    .into(item.bannerImage)
            } else {

                // Strings that isImageUrl rejects are loaded as a thumbnail and marked as video.
                Glide.with(context)
                    .load(
                        Global.getYoutubeThumbnail(
                            images?.get(position)?.image!!
                        )
                    )
                    .placeholder(R.drawable.placeholder_with_padding)
                    .into(item.bannerImage)
                item.videoImage.visibility = View.VISIBLE
            }
        }

        // Tapping the banner reports the position captured at bind time and the entry's URL.
        item.bannerImage.setOnClickListener {
            // A null entry or null image string is reported as an empty string.
            callback.invoke(
                position,
                images?.get(position)?.image ?: ""
            )
        }
    }

    inner class BannerViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val bannerImage: ImageView = v.findViewById(R.id.bannerImage)
        val videoImage: ImageView = v.findViewById(R.id.videoImage)
    }
}
