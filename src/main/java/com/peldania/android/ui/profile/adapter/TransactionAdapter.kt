/*
 * Fills a transaction_history_item row from each TransactionHistoryDataX with its package name,
 * amount, payment status, date and order id. The list may hold null entries, and every nested
 * field is read null-safely. The copy icon gets a MultiActionClickListener built from the adapter
 * and the holder. The whole row gets an AdapterClickListener built from the item, the adapter and
 * the position.
 */
package com.peldania.android.ui.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldania.android.R
import com.peldania.android.domain.model.TransactionHistoryDataX
import com.peldania.android.ui.ads.MultiActionClickListener
import com.peldania.android.ui.home.adapter.AdapterClickListener

/**
 * One row per bought package. A row click reaches onItemClick (only for succeeded payments, see
 * AdapterClickListener); the copy icon copies the order id.
 */
class TransactionAdapter(
    val context: Context,
    val transactions: List<TransactionHistoryDataX?>,
    val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<TransactionAdapter.AdFilterViewHolder>() {

    inner class AdFilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val packageName: TextView = view.findViewById(R.id.tvpackageName)
        val amount: TextView = view.findViewById(R.id.tvAmount)
        val status: TextView = view.findViewById(R.id.tvstatus)
        val date: TextView = view.findViewById(R.id.date)
        val transactionId: TextView = view.findViewById(R.id.tID)
        val copy: ImageView = view.findViewById(R.id.ivCopy)
    }

    override fun getItemCount(): Int = transactions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdFilterViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.transaction_history_item, parent, false)
        return AdFilterViewHolder(view)
    }

    override fun onBindViewHolder(holder: AdFilterViewHolder, position: Int) {
        val item = transactions[position] ?: return
        // Missing values fall back to empty strings, so the row stays blank rather than showing
        // "null".
        holder.packageName.text = item.`package`?.name ?: ""
        // The amount is chosen in order: payment_transaction.amount, then the package's
        // final_price, then 0. With no payment transaction and a final_price of 499, the row shows
        // "₹ 499".
        holder.amount.text = "\u20B9 ${item.payment_transaction?.amount ?: item.`package`?.final_price ?: 0}"
        holder.status.text = item.payment_transaction?.payment_status ?: ""
        // Only the text before the first 'T' is kept, so an ISO timestamp shows just its date
        // part. A value without any 'T' is shown whole.
        holder.date.text = item.created_at?.substringBefore('T') ?: ""
        holder.transactionId.text = item.payment_transaction?.order_id ?: ""
        // The copy listener receives the holder instead of a position, and 7 is passed through
        // unchanged.
        holder.copy.setOnClickListener(MultiActionClickListener(7, this, holder))
        holder.itemView.setOnClickListener(AdapterClickListener(item, this, position))
    }
}
