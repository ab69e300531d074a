/*
 * Lists related ads as horizontal cells, binding each SectionData's image, featured badge, price,
 * name, address and like state. Glide loads the image against the stored activity context. The
 * like button gets an AdActionClickListener and the whole row gets an AdapterClickListener. Both
 * listeners receive this adapter, the position captured at bind, the holder and the flag 1.
 */
package com.peldania.android.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.peldania.android.R
import com.peldania.android.databinding.LayoutRowHorizontalAdapterBinding
import com.peldania.android.domain.model.SectionData
import com.peldania.android.ui.ads.AdActionClickListener
import com.peldania.android.ui.ads.Addetails
import com.peldania.android.utils.Global

class RelatedAdListAdapter(
    addetails: Addetails,
    val ads: ArrayList<SectionData>,
    val onItemClick: (position: Int, view: View) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * The Addetails screen, stored as a Context. Glide and the colour lookup use it rather than
     * the parent view's context.
     */
    val context: Context = addetails

    inner class MyViewHolder(val binding: LayoutRowHorizontalAdapterBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return ads.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_row_horizontal_adapter, parent, false)
        return MyViewHolder(LayoutRowHorizontalAdapterBinding.bind(view))
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myViewHolder = holder as MyViewHolder
        val sdata = ads[position]
        Glide.with(context)
            .load(sdata.image)
            .placeholder(R.drawable.placeholder_with_padding)
            .into(myViewHolder.binding.imgFeatured)

        myViewHolder.binding.imgFeatured.setBackgroundColor(
            context.resources.getColor(com.peldania.android.R.color.light_place_holder)
        )

        // Comparing with true treats a null is_feature like false, so the badge is hidden.
        if (true == sdata.is_feature) {
            myViewHolder.binding.isFeaturedTxt.visibility = View.VISIBLE
        } else {
            myViewHolder.binding.isFeaturedTxt.visibility = View.GONE
        }

        // price and is_liked are force-unwrapped, so an ad with either value missing throws
        // NullPointerException during bind.
        myViewHolder.binding.txtAmount.text = Global.formatCurrency(sdata.price!!)
        myViewHolder.binding.tvSubtitle.text = sdata.name
        myViewHolder.binding.txtLocation.text = sdata.address

        val lildrawableId = if (sdata.is_liked!!) {
            R.drawable.like_fill
        } else {
            R.drawable.like
        }
        myViewHolder.binding.likebtn.setImageResource(lildrawableId)
        // SellerAdListAdapter builds the same two listener classes, passing flag 2 instead of 1.
        myViewHolder.binding.likebtn.setOnClickListener(
           AdActionClickListener(sdata,this,position,myViewHolder,1)
        )
        myViewHolder.binding.rowLayout.setOnClickListener(
          AdapterClickListener(this,position,myViewHolder,1)
        )

    }



}
