/*
 * Works like the gallery slider, but with the item_zoom_image layout. Each entry's image string is
 * loaded with Glide, either directly or through Global.getYoutubeThumbnail when Global.isImageUrl
 * rejects it. The video marker is shown only in the second case. Taps are taken from that marker
 * alone, so only video entries reach the callback with their position and string.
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

class ImageZoomSliderAdapter(
    private val context: Context,
    val images: ArrayList<FeaturesListingGalleryImage>?,
    val callback: (position: Int, url: String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * images must be non-null when the count is read, because getItemCount applies !! to its size.
     */
    override fun getItemCount(): Int = images?.size!!

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_zoom_image, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = (holder as BannerViewHolder)
        val imageUrl = images?.get(position)?.image
        // The marker is hidden first on every bind so that a recycled holder from a video entry
        // does not keep it.
        item.videoImage.visibility = View.GONE
        if (!imageUrl.isNullOrEmpty()) {
            if (Global.isImageUrl(images?.get(position)?.image!!)) {
                Glide.with(context)
                    .load(images?.get(position)?.image)
                    .placeholder(R.drawable.placeholder_with_padding)
                    .into(item.bannerImage)
            } else {

                // Rejected strings become a thumbnail, and the marker they show is the only tap
                // target.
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

        // The callback is attached to the video marker, not the banner image. It reports the
        // position captured at bind time and the entry's URL.
        item.videoImage.setOnClickListener {
            // A null entry or null image string is reported as an empty string. Hidden markers
            // also carry a listener, but a GONE view receives no taps.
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
