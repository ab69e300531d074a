/*
 * Shows a list of SectionData items as vertical featured rows, each with a price, name, address,
 * featured badge, image and like button. onCreateViewHolder looks up the row views once.
 * onBindViewHolder fills them and attaches FeaturedVerticalLikeClickListener to both the whole row
 * and the like button, passing the item through a shared reference.
 */
package com.peldania.android.ui.home.adapter.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.peldania.android.R
import com.peldania.android.domain.model.SectionData
import com.peldania.android.utils.Global
import kotlin.jvm.internal.Ref
import app.home.listeners.FeaturedVerticalLikeClickListener
import app.util.SharedHelpers

class FeaturedVerticalAdapter(
    val context: Context?,
    val section_data: ArrayList<SectionData>,
    val sectionIndex: Int,
    val likeClickListener: OnLikeClickListener?)
    : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    interface OnLikeClickListener {
        fun onLikeClick(sectionPosition: Int, position: Int, item: SectionData, view: View)
    }

    interface BtnClickListener

    companion object {
        /**
         * One static slot shared by every instance; each bind overwrites it with the binding
         * adapter's listener, so it holds whichever adapter bound a row last.
         */
        var sharedLikeListener: OnLikeClickListener? = null
    }

    override fun getItemCount(): Int = section_data.size

    override fun onBindViewHolder(p0: RecyclerView.ViewHolder, pos: Int) {
        val holder = p0 as MyViewHolder

        sharedLikeListener =  likeClickListener
        var model = section_data[pos]
        // Shared with the click listeners below
        val modelRef = Ref.ObjectRef<SectionData>()
        modelRef.element = model



            // price, is_liked and context must all be non-null here; a null in any of them throws
            // during binding.
            holder.amountText.text = Global.formatCurrency(model.price!!)

        holder.locationText.text = model.address

        // A null is_feature counts as not featured and hides the badge.
        holder.featuredText.visibility = if (model.is_feature == true) View.VISIBLE else View.GONE

            holder.subtitleText.text = model.name

        val likeResource = if (model.is_liked!!) R.drawable.like_fill else R.drawable.like
        holder.likeButton.setImageResource(likeResource)

        // This call and the like-button call below differ only in argument order, which picks a
        // different listener constructor, so that order must be kept.
        holder.rootLayout.setOnClickListener(FeaturedVerticalLikeClickListener( this, pos, modelRef, holder))


        Glide.with(context!!).load(model.image).into(holder.image)



        holder.likeButton.setOnClickListener (FeaturedVerticalLikeClickListener( modelRef, this, pos, holder))


    }



    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): RecyclerView.ViewHolder {
         // Inflating with attachToRoot false leaves it to RecyclerView to add the row, which
         // RecyclerView requires.
         val view: View = SharedHelpers.inflaterFor(p0, "parent")
            .inflate(R.layout.layout_row_vertical_adapter, p0, false)
        val myViewHolder = MyViewHolder(view)

        myViewHolder.amountText = view.findViewById(R.id.txt_amount)
        myViewHolder.subtitleText = view.findViewById(R.id.tv_subtitle)
        myViewHolder.locationText = view.findViewById(R.id.txtLocation)
        myViewHolder.featuredText = view.findViewById(R.id.isFeaturedTxt)
        myViewHolder.image = view.findViewById(R.id.imgFeatured)
        myViewHolder.likeButton = view.findViewById(R.id.likebtn)
        myViewHolder.rootLayout = view.findViewById(R.id.rootLayout)


        return myViewHolder
    }

    /**
     * Caches the row's views; onCreateViewHolder sets every lateinit field before it returns the
     * holder, so binding can read them safely.
     */
    class MyViewHolder : RecyclerView.ViewHolder {

        lateinit var rootLayout: LinearLayout
        lateinit var image: ImageView
        lateinit var likeButton: ImageView
        lateinit var amountText: TextView
        lateinit var subtitleText: TextView
        lateinit var locationText: TextView
        lateinit var featuredText: TextView

        constructor(itemView: View) : super(itemView) {
        }

    }


}
