/*
 * Shows FAQ entries as question and answer rows whose answer either collapses to two lines or
 * expands fully. The expanded state lives in each FAQData's isExpand flag, so it survives view
 * recycling. Tapping the drop icon flips the flag and asks RecyclerView to rebind that row, while
 * tapping the row itself calls onFaqClick with its position.
 */
package com.peldania.android.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peldania.android.databinding.FaqItemBinding
import com.peldania.android.domain.model.FAQData
import com.peldania.android.ui.profile.FaqActivity

class FAQAdapter(private var activity: FaqActivity, val faqs: List<FAQData>, val onFaqClick: (position:Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FaqItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MyViewHolder
        val faqData = faqs[position]
        viewHolder.binding.ques.text = faqData.question
        viewHolder.binding.ans.text=faqData.answer
        viewHolder.binding.root.setOnClickListener { onFaqClick(position) }

        if (faqs[position].isExpand) {
            viewHolder.binding.ans.maxLines = Integer.MAX_VALUE
            viewHolder.binding.ans.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The icon's rotation marks the state: 90 degrees when expanded, 270 when collapsed.
            viewHolder.binding.drop.rotation = 90f
        } else {
            viewHolder.binding.ans.maxLines = 2
            // The collapsed height is fixed at two line heights, so a lineHeight of 40 px gives an
            // 80 px answer.
            viewHolder.binding.ans.layoutParams.height = viewHolder.binding.ans.lineHeight*2
            viewHolder.binding.drop.rotation = 270f
        }

        viewHolder.binding.drop.setOnClickListener {
            if(faqs[position].isExpand) {
                faqs[position].isExpand = false
            }
            else
            {
                faqs[position].isExpand = true
            }
            // Rebinding through notifyItemChanged reapplies the height and rotation set above,
            // using the holder's current binding position for the notify.
            notifyItemChanged(viewHolder.bindingAdapterPosition)

        }

    }

    override fun getItemCount(): Int {
        return faqs.size
    }

    inner class MyViewHolder(val binding: FaqItemBinding) : RecyclerView.ViewHolder(binding.root)
}
