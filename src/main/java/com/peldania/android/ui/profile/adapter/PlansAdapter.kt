/*
 * Binds each PackageList plan to a plans_item row showing its name, ad limit, validity, list
 * price, discount and final price. The holder looks up its six TextViews once when the row is
 * created, and onBindViewHolder fills them for each position. It also attaches a click listener
 * built from the adapter and that position. The plans list is fixed at construction and nothing
 * here calls notify, so rows change only if a new adapter is set.
 */
package com.peldania.android.ui.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.AdapterClickListener
import com.peldania.android.R
import com.peldania.android.domain.model.PackageList

/**
 * The plans of one package group; tapping a plan reports its position through onItemClick.
 */
class PlansAdapter(
    val context: Context,
    val plans: List<PackageList>,
    val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<PlansAdapter.PlanViewHolder>() {

    inner class PlanViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.name)
        val adsQuantity: TextView = view.findViewById(R.id.adsqty)
        val validity: TextView = view.findViewById(R.id.packageValidity)
        val price: TextView = view.findViewById(R.id.price)
        val discount: TextView = view.findViewById(R.id.discount)
        val finalPrice: TextView = view.findViewById(R.id.finalprice)
    }

    /**
     * An empty plans list shows no rows at all.
     */
    override fun getItemCount(): Int = plans.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.plans_item, parent, false)
        return PlanViewHolder(view)
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val plan = plans[position]
        holder.name.text = plan.name
        // Numbers become short labels: an item_limit of 5 shows "5 Ads" and a duration of 30 shows
        // "30 days".
        holder.adsQuantity.text = "${plan.item_limit} Ads"
        holder.validity.text = "${plan.duration} days"
        holder.price.text = "\u20B9 ${plan.price}"
        holder.finalPrice.text = "\u20B9 ${plan.final_price}"
        holder.discount.text = plan.discount_in_percentage + "% off"
        // Without a discount only the final price is shown, as in PackageAdapter.
        val discounted = plan.discount_in_percentage != "0"
        // Only the exact text "0" hides them. A value of "15" shows the list price beside the
        // final price with "15% off", while "0" sets both views to GONE.
        holder.price.visibility = if (discounted) View.VISIBLE else View.GONE
        holder.discount.visibility = if (discounted) View.VISIBLE else View.GONE
        // The listener receives the adapter itself and the position captured at bind time, and 18
        // is passed through unchanged.
        holder.itemView.setOnClickListener(AdapterClickListener(this, position, 18))
    }
}
