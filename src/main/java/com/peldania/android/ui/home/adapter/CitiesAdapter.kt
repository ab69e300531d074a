/*
 * Lists city names in rows of the shared country_item layout and reports the tapped city through
 * onCityClick.
 */
package com.peldania.android.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldania.android.R
import com.peldania.android.domain.model.CitiesModeDataList

class CitiesAdapter(
    val onCityClick: (city: CitiesModeDataList) -> Unit,
    val cities: List<CitiesModeDataList>,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.country_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var dataModel = cities[position].name
        (holder as ViewHolder).nameView.text = dataModel
        // Tapping the arrow area replays a click on the name, so both parts of the row end in the
        // same onCityClick call.
        holder.arrowView.setOnClickListener {
            holder.nameView.performClick()
        }
        // The city is read again from the list at the bound position, not from the text shown.
        holder.nameView.setOnClickListener { onCityClick(cities[position]) }
    }

    override fun getItemCount() = cities.size


    /**
     * Looks up the name text and the arrow container once per inflated row, so binding does no
     * view searches.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.txtName)
        val arrowView: LinearLayout = itemView.findViewById(R.id.linearArrow)
    }
}
