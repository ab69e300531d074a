/*
 * Wraps a whole CategoriesData in a single row that hosts a horizontal nested RecyclerView.
 * onCreateViewHolder inflates the row and stores its recycler and layout views on the holder.
 * onBindViewHolder then gives that recycler a horizontal layout manager and a
 * CategoriesHorizontalAdapter, whose click listener receives the same context and categories. The
 * context must be non-null by the time rows are created and bound.
 */
package com.peldania.android.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldania.android.R
import com.peldania.android.domain.model.CategoriesData
import com.peldania.android.ui.home.adapter.viewholder.CategoriesHorizontalClickListener
import com.peldania.android.ui.home.adapter.viewholder.CategoriesHorizontalViewHolder

class HomeCategoriesAdapter(context: FragmentActivity?,private val categories: CategoriesData?,
                            private val listener: BtnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var boundListener: BtnClickListener? = null
    val context: Context? = context
    private val selectedIds: MutableSet<Int> = mutableSetOf(0)

    interface BtnClickListener {

    }

    override fun getItemCount(): Int {
        // Exactly one row once categories is set, even when it holds nothing.
        return if (categories == null) 0 else 1
    }

    override fun getItemViewType(position: Int): Int {
            // There is only one row kind, so every position uses the same holder type.
            return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        0.toString()
        boundListener = listener
        val binding = holder as CategoriesHorizontalViewHolder
        val activityContext = context!!
        binding.rootView!!.tag = holder
        binding.recycler?.layoutManager = LinearLayoutManager(activityContext, RecyclerView.HORIZONTAL, false)

             // This cannot be null here, because getItemCount returns 0 when categories is null,
             // so no row is ever bound.
             val getSectionData = categories!!
             val contentAdapter = CategoriesHorizontalAdapter(activityContext, getSectionData, CategoriesHorizontalClickListener(activityContext, getSectionData))
               binding.recycler?.adapter = contentAdapter
             binding.recycler!!.adapter!!.notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder{
        val view = LayoutInflater.from(context).inflate(R.layout.row_categories_adapter, parent, false)
        val viewHolder = CategoriesHorizontalViewHolder(view)
        viewHolder.rootView = view
        // This is the nested recycler that onBindViewHolder configures. A missing id would leave
        // it null and fail at the bind's non-null assertion.
        viewHolder.recycler = view.findViewById(R.id.categoriesHorizontal)
         viewHolder.mainLayout = view.findViewById(R.id.linearMain)
         return viewHolder

    }


}
