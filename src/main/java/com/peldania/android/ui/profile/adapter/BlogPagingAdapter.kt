/*
 * Shows a paged list of blog entries, each row with a title, an HTML-rendered description and a
 * Glide-loaded image, and hands row taps to MultiActionClickListener. Paging's diff uses the id to
 * decide whether two entries are the same item and full equality to decide whether the row must be
 * redrawn. onCreateViewHolder looks up the row's views once and stores them in the holder, and
 * onBindViewHolder fills them for each position.
 */
package com.peldania.android.ui.profile.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.peldania.android.R
import com.peldania.android.domain.model.BlogsList
import com.peldania.android.ui.ads.MultiActionClickListener
import kotlin.jvm.internal.Ref

class BlogPagingAdapter(val context: Context) :
    PagingDataAdapter<BlogsList, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<BlogsList>() {
            override fun areContentsTheSame(oldItem: BlogsList, newItem: BlogsList): Boolean = oldItem == newItem
            override fun areItemsTheSame(oldItem: BlogsList, newItem: BlogsList): Boolean = oldItem.id == newItem.id

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val multiVH = holder as ViewHolder
        // The click listener reads the item through this reference
        val itemRef = Ref.ObjectRef<BlogsList?>()
        itemRef.element = getItem(position)
        // Binding needs a loaded item here: getItem returns null for paging placeholders, and the
        // !! turns that into an exception.
        val item = itemRef.element!!

        multiVH.title.text = item.title
        val descString =
            Html.fromHtml(item.description, Html.FROM_HTML_MODE_LEGACY)
        multiVH.description.setText(descString)
        Glide.with(multiVH.itemView.context)
            .load(
                item.image
            ).placeholder(R.drawable.placeholder_with_padding)
            .into(multiVH.image)
        // The tint is set on every bind, so a recycled row gets the same background whatever image
        // it held before.
        multiVH.image.setBackgroundColor(context.resources.getColor(R.color.light_place_holder))

        multiVH.root.setOnClickListener(MultiActionClickListener(6, this, itemRef))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.blogs_item, parent, false)
        val holder = ViewHolder(view)
        holder.title = holder.itemView.findViewById<View>(R.id.tv_subtitle) as TextView
        holder.description = holder.itemView.findViewById<View>(R.id.txtMessage) as TextView
        holder.image = holder.itemView.findViewById<View>(R.id.imageView) as ImageView
        holder.root = holder.itemView.findViewById<View>(R.id.rootLayout) as LinearLayout
        return holder
    }

    /**
     * Its lateinit fields are filled in onCreateViewHolder; reading one before that throws.
     */
    class ViewHolder(view: View) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
        lateinit var title: TextView
        lateinit var description: TextView
        lateinit var image: ImageView
        lateinit var root: LinearLayout
    }
}
