/*
 * Shows a fixed list of onboarding pages in a RecyclerView. onCreateViewHolder inflates an
 * item_onboarding row for each holder, and onBindViewHolder copies the image, title and
 * description of the item at the bound position into it.
 */
package com.peldania.android.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldania.android.R
import com.peldania.android.domain.model.OnboardingItem

class OnboardingAdapter(
    val items: List<OnboardingItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Looks up the three child views once, when the holder is created, so rebinding a recycled row
     * only changes their content.
     */
    inner class OnboardingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.image)
        val titleText: TextView = view.findViewById(R.id.title)
        val descriptionText: TextView = view.findViewById(R.id.description)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_onboarding, parent, false)
        return OnboardingViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The cast holds because onCreateViewHolder only ever creates OnboardingViewHolder.
        val viewHolder = holder as OnboardingViewHolder

        viewHolder.imageView.setImageResource(item.imageRes)
        viewHolder.titleText.text = item.title
        viewHolder.descriptionText.text = item.description
    }
}
