/*
 * Shows a list of SectionData entries as horizontal rows in a RecyclerView. onCreateViewHolder
 * inflates layout_row_horizontal_adapter and stores its child views in the MyViewHolder fields.
 * onBindViewHolder then fills those views from the entry at the given position: the formatted
 * price, the address and name, the featured label, an image loaded through Glide and a filled or
 * empty like icon. It also gives the row and its like button click listeners that share a
 * reference to the entry. The list passed in is kept as given, not copied, so the item count
 * follows later changes to it.
 */
package com.peldania.android.ui.home.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.listeners.FeaturedViewHolderLikeClickListener
import com.bumptech.glide.Glide
import com.peldania.android.R
import com.peldania.android.domain.model.SectionData
import com.peldania.android.utils.Global
import kotlin.jvm.internal.Ref

class FeaturedViewHolderAdapter(
    context: Context?,
    sectionData: ArrayList<SectionData>,
    spanCount: Int,
    likeListener: FeaturedViewHolderAdapter.OnLikeClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context?
    val sectionDataList: List<SectionData>
    val spanCount: Int

    /**
     * Receives taps on a row or on its like button, and is copied into the companion's
     * sharedLikeListener on every bind.
     */
    val onLikeClickListener: OnLikeClickListener

     init {
        this.context = context
        this.sectionDataList = sectionData
         this.spanCount=spanCount
        onLikeClickListener = likeListener
    }
    /**
     * kind is the index of the featured section (spanCount); the view passed in is the one
     * tapped, the whole row or the like button.
     */
    interface OnLikeClickListener {
        fun onLikeClick(kind: Int, position: Int, sectionData: SectionData,like: View)
    }
    override fun getItemCount(): Int {
        return sectionDataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

       var myViewHolder = holder as MyViewHolder
        // The companion field is shared by all instances of this adapter, so it holds the listener
        // of whichever adapter bound a row most recently.
        sharedLikeListener = onLikeClickListener
        var sectionData: SectionData? = sectionDataList[position]
        // price and is_liked are asserted non-null with !!, so an entry missing either one throws
        // during binding.
        myViewHolder.priceText.text = Global.formatCurrency(sectionData!!.price!!)

        myViewHolder.addressText.text = sectionData?.address
        myViewHolder.titleText.text = sectionData?.name


        // Comparing with true makes a null is_feature count as not featured, and GONE frees the
        // label's space in the row.
        if (sectionData.is_feature == true) {
            myViewHolder.featuredLabel.visibility =View.VISIBLE
        } else {
            myViewHolder.featuredLabel.visibility =View.GONE
        }

        var featuredItem: String? = sectionData?.image
        // context is asserted non-null here, and Glide shows the placeholder until the image has
        // loaded.
        Glide.with(context!!)
            .load(featuredItem)
            .placeholder(R.drawable.placeholder_with_padding)
            .into(myViewHolder.imageView)

        myViewHolder.imageView.setBackgroundColor(context.resources.getColor(R.color.light_place_holder))
        val resIdLike: Int = if (sectionData.is_liked!!) R.drawable.like_fill else R.drawable.like
        myViewHolder.likeButton.setImageResource(resIdLike)

        // A single ObjectRef wraps the entry and is handed to both click listeners below, so they
        // share one holder of it.
        val modelRef = Ref.ObjectRef<SectionData>()
        modelRef.element = sectionData
        // The row and the like button get listeners built from the same arguments in different
        // orders, which selects different constructors of FeaturedViewHolderLikeClickListener.
        myViewHolder.rootLayout.setOnClickListener(FeaturedViewHolderLikeClickListener(this, position, modelRef, myViewHolder))

        myViewHolder.likeButton.setOnClickListener(FeaturedViewHolderLikeClickListener(modelRef, this, position, myViewHolder))


    }

    /**
     * Views are looked up once per holder so that binds reuse the stored references, and each id
     * must exist in the layout with the cast type or the cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_row_horizontal_adapter, parent, false)
        val myViewHolder = MyViewHolder(view)

        myViewHolder.priceText = view.findViewById<View>(R.id.txt_amount) as TextView
        myViewHolder.titleText = view.findViewById<View>(R.id.tv_subtitle) as TextView
        myViewHolder.addressText = view.findViewById<View>(R.id.txtLocation) as TextView
        myViewHolder.imageView = view.findViewById<View>(R.id.imgFeatured) as ImageView
        myViewHolder.featuredLabel = view.findViewById<View>(R.id.isFeaturedTxt) as TextView
        myViewHolder.likeButton = view.findViewById<View>(R.id.likebtn) as ImageView

        myViewHolder.rootLayout = view.findViewById<View>(R.id.rootLayout) as LinearLayout



        return myViewHolder
    }


    companion object {
        /**
         * Reading this before any row has been bound throws UninitializedPropertyAccessException.
         */
        lateinit var sharedLikeListener: OnLikeClickListener
    }

    /**
     * The fields are filled by onCreateViewHolder right after construction, and reading one
     * earlier throws.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
         lateinit var priceText: TextView
         lateinit var titleText: TextView
         lateinit var addressText: TextView
         lateinit var imageView: ImageView
         lateinit var featuredLabel: TextView
         lateinit var likeButton: ImageView
         lateinit var rootLayout: LinearLayout
    }
}
