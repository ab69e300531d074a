/*
 * Shows one card per group of packages but reads only the first PackageList of each inner list, so
 * every group must hold at least one entry. Each card shows the name, title, description,
 * rupee-prefixed prices, a Coil-loaded icon and a discount label. Its view-plan button reports the
 * card's position through AdapterClickListener.
 */
package com.peldania.android.ui.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.peldania.android.databinding.PackageItemBinding
import com.peldania.android.domain.model.PackageList
import app.ui.listeners.AdapterClickListener

class PackageAdapter(
    context: Context,
    val packages: List<List<PackageList>>,
    val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<PackageAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding: PackageItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = packages.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val packageList = packages[position]

        holder.binding.name.text = packageList[0].name
        holder.binding.description.text = packageList[0].description
        holder.binding.title.text = packageList[0].title
        val price = "\u20B9 ${packageList[0].price}"
        holder.binding.price.text = price

        // Without a discount neither the discount nor the original price is shown
        if (packageList[0].discount_in_percentage.equals("0")) {
            holder.binding.discount.visibility = View.GONE
            holder.binding.price.visibility = View.GONE
        } else {
            holder.binding.discount.visibility = View.VISIBLE
            holder.binding.price.visibility = View.VISIBLE
        }
        holder.binding.discount.text = packageList[0].discount_in_percentage + "% off"

        // Unlike the other two labels, the final price is not hidden here: with discount 10 the
        // card shows 10% off and both prices, and with 0 only this one.
        val finalPrice = "\u20B9 ${packageList[0].final_price}"
        holder.binding.discountPrice.text = finalPrice

        holder.binding.icon.load(packageList[0].icon)

        holder.binding.viewPlan.setOnClickListener(AdapterClickListener(this, position, 17))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return MyViewHolder(
            PackageItemBinding.inflate(
                layoutInflater,parent,false)
        )
    }
}
