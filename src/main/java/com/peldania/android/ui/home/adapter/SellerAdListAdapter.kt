/*
 * Lists a seller's ads as vertical cells, binding each SectionData's image, featured badge, price,
 * name, address and like state as RelatedAdListAdapter does, but with the vertical row layout. The
 * constructor accepts any AppCompatActivity as host. Like taps go to AdActionClickListener and row
 * taps go to AdapterClickListener, each with this adapter, the bound position, the holder and the
 * flag 2.
 */
package com.peldania.android.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.peldania.android.R
import com.peldania.android.databinding.LayoutRowVerticalAdapterBinding
import com.peldania.android.domain.model.SectionData
import com.peldania.android.ui.ads.AdActionClickListener
import com.peldania.android.utils.Global

class SellerAdListAdapter(
    addetails: AppCompatActivity,
    val ads: ArrayList<SectionData>,
    val onItemClick: (position: Int, view: View) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Kept as a Context for Glide and resource lookups, so image loads use the hosting activity
     * rather than the parent view's context.
     */
    val context: Context = addetails

    inner class MyViewHolder(val binding: LayoutRowVerticalAdapterBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return ads.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_row_vertical_adapter, parent, false)
        return MyViewHolder(LayoutRowVerticalAdapterBinding.bind(view))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myViewHolder = holder as MyViewHolder
        val sdata = ads[position]
        Glide.with(context)
            .load(sdata.image)
            .placeholder(R.drawable.placeholder_with_padding)
            .into(myViewHolder.binding.imgFeatured)

        // A null is_feature fails the comparison with true, so the badge is hidden.
        if (true == sdata.is_feature) {
            myViewHolder.binding.isFeaturedTxt.visibility = View.VISIBLE
        } else {
            myViewHolder.binding.isFeaturedTxt.visibility = View.GONE
        }

        // Force-unwrapping price here and is_liked below means that an ad missing either value
        // throws during bind.
        myViewHolder.binding.txtAmount.text = Global.formatCurrency(sdata.price!!)
        myViewHolder.binding.tvSubtitle.text = sdata.name
        myViewHolder.binding.txtLocation.text = sdata.address

        if (sdata.is_liked!!) {
            myViewHolder.binding.likebtn.setImageResource(R.drawable.like_fill)
        } else {
            myViewHolder.binding.likebtn.setImageResource(R.drawable.like)
        }
        // Set on every bind, so recycled cells always show the light colour behind the image.
        myViewHolder.binding.imgFeatured.setBackgroundColor(
            context.resources.getColor(com.peldania.android.R.color.light_place_holder)
        )

        myViewHolder.binding.likebtn.setOnClickListener(
           AdActionClickListener(sdata,this,position,myViewHolder,2)
        )
        myViewHolder.binding.rowLayout.setOnClickListener(
            AdapterClickListener(this,position,myViewHolder,2)
        )
    }


}
