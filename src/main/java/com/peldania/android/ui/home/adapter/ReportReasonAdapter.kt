/*
 * Shows report reasons as a single-choice list. The row at selectedPosition gets an orange border
 * and primary-colour text, and every other row gets a grey border and black text. A tap stores the
 * row's position, passes it to onReasonSelected and rebinds all rows so that the styling follows
 * the new choice.
 */
package com.peldania.android.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.peldania.android.R
import com.peldania.android.domain.model.DataX
import com.peldania.android.ui.ads.Addetails

class ReportReasonAdapter(
    addetails: Addetails,
    val reasons: List<DataX>,
    val onReasonSelected: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The Addetails screen, used to resolve the border drawables and the text colours.
     */
    val context: Context = addetails
    /**
     * Starts at 0, so the first reason appears selected before any tap, even though
     * onReasonSelected has not been called yet. With an empty list, no row matches.
     */
    var selectedPosition = 0

    override fun getItemCount(): Int = reasons.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AdFilterViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.report_reason_item, parent, false)
        )

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val adfilterAdapter = holder as AdFilterViewHolder
        val adReasons = reasons[position]
        adfilterAdapter.reasonText.setText(adReasons.reason)

            // Both branches set the background and the text colour, because a recycled holder
            // keeps whatever styling its last bind gave it.
            if (selectedPosition == position) {
                adfilterAdapter.reasonContainer.background =
                    ContextCompat.getDrawable(context, R.drawable.border_orange5)
                adfilterAdapter.reasonText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_primary
                    )
                )
            } else {
                adfilterAdapter.reasonContainer.background =
                    ContextCompat.getDrawable(context, R.drawable.border_grey10)
                adfilterAdapter.reasonText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black
                    )
                )
            }

        // The click stores the position captured at this bind and hands that reason to the
        // callback; the rows are bound again, so the highlight moves to the tapped reason.
        adfilterAdapter.reasonContainer.setOnClickListener({
                selectedPosition = position
                onReasonSelected(position)
                notifyDataSetChanged()
            })

    }

    /**
     * Holds the reason text and the container that carries the border and takes the tap.
     */
    inner class AdFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val reasonText: TextView = itemView.findViewById(R.id.reason)
        val reasonContainer: LinearLayout = itemView.findViewById(R.id.reason_container)
    }
}
