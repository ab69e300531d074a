/*
 * Shows listing custom fields as rows. Each row has a name, an icon loaded from the field's image,
 * and the field's first value. A file-input field whose first value begins with https shows that
 * value as a tappable image; other fields show it as text. onCreateViewHolder inflates the row
 * through data binding and onBindViewHolder fills it for each position from the list fixed at
 * construction. Taps on the image go to a MultiActionClickListener and then to the optional
 * callback.
 */
package com.peldania.android.ui.ads.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.peldania.android.R
import com.peldania.android.databinding.AdsFeatureItemBinding
import com.peldania.android.domain.model.FeaturesListingCustomField
import com.peldania.android.ui.ads.MultiActionClickListener

/**
 * items must be non-null by the time the count is read, because getItemCount applies !! to it. If
 * callback is null, image taps reach only the MultiActionClickListener.
 */
class AdsDetailsAdapter(
    val context: Context,
    private val items: List<FeaturesListingCustomField>?,
    private val callback: ((Any?) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.ads_feature_item,
            parent,
            false
        )
        return MyViewHolder(binding as AdsFeatureItemBinding)
    }

    override fun getItemCount(): Int = items!!.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MyViewHolder

        val item = items?.get(position)
        viewHolder.binding.nameText.text = item?.name
        val values = item?.value
        // The first value is cast to String for both the prefix check and the text, so a first
        // value of another type throws. A value that starts with http but not https stays as text.
        if (item != null) {
            // Only the first value is shown. A null or empty value list clears the text and hides
            // the image.
            if (values != null && values.size > 0) {
                // File-input fields holding a web URL are shown as a tappable image
                if (item.type == "fileinput" && (values.get(0) as String).startsWith("https")) {
                    // Holders are reused across rows, so each branch sets both visibilities.
                    viewHolder.binding.valueText.visibility = View.GONE
                    viewHolder.binding.invoiceImage.visibility = View.VISIBLE
                    viewHolder.binding.invoiceImage.load(values.get(0))
                    // The listener is replaced on every bind, so it always refers to the item
                    // bound last to this holder.
                    viewHolder.binding.invoiceImage.setOnClickListener {
                        // The image opens full screen; the callback receives the whole field.
                        MultiActionClickListener(2, this, item).onClick(it)
                        callback?.invoke(item)
                    }
                } else {
                    viewHolder.binding.valueText.setText(values.get(0) as String?)
                    viewHolder.binding.valueText.visibility = View.VISIBLE
                    viewHolder.binding.invoiceImage.visibility = View.GONE
                }
            } else {
                viewHolder.binding.valueText.setText("")
                viewHolder.binding.valueText.visibility = View.VISIBLE
                viewHolder.binding.invoiceImage.visibility = View.GONE
            }
        }

        // The icon is loaded for every position, even when the item is null.
        viewHolder.binding.imgValue.load(item?.image)
    }

    inner class MyViewHolder(val binding: AdsFeatureItemBinding) : RecyclerView.ViewHolder(binding.root)
}
