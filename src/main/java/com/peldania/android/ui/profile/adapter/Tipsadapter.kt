/*
 * Shows each TipsData as one numbered line of text in a tips_item row. Each row also gets a click
 * listener carrying the adapter and the row position.
 */
package com.peldania.android.ui.profile.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.AdapterClickListener
import com.peldania.android.R
import com.peldania.android.domain.model.TipsData

/**
 * Safety tips shown before making an offer, one numbered line each.
 */
class Tipsadapter(
    val activity: Activity,
    val tips: List<TipsData>,
    val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<Tipsadapter.TipViewHolder>() {

    inner class TipViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.text)
    }

    override fun getItemCount(): Int = tips.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tips_item, parent, false)
        return TipViewHolder(view)
    }

    override fun onBindViewHolder(holder: TipViewHolder, position: Int) {
        val tip = tips[position]
        // Numbering is position + 1, and description is used only when translated_name is the
        // empty string. For example, position 2 with an empty translated_name and description
        // "Meet in public" shows "3. Meet in public".
        holder.text.text = "${position + 1}. ${tip.translated_name.ifEmpty { tip.description }}"
        holder.itemView.setOnClickListener(AdapterClickListener(this, position, 13))
    }
}
