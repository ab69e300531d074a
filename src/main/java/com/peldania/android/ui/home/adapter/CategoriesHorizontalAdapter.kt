/*
 * Feeds a horizontal RecyclerView with category tiles from CategoriesData.data, choosing one of
 * two layouts per entry from that entry's viewType field. Regular entries show a name and a
 * Glide-loaded image, and entries marked 2 show the fixed last tile. Taps on either kind go to the
 * listener passed in, which onBindViewHolder copies into selectedListener before any click handler
 * can fire.
 */
package com.peldania.android.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.peldania.android.R
import com.peldania.android.databinding.CategoryItemBinding
import com.peldania.android.databinding.CategoryItemLastBinding
import com.peldania.android.domain.model.CategoriesData

class CategoriesHorizontalAdapter(
    val context: Context?,
    val categories: CategoriesData?,
    private val listener: BtnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val itemType = 1
    private val lastItemType = 2

    /**
     * Assigned on every bind, and the click lambdas read it, so it is initialised by the time a
     * bound view can be tapped.
     */
    private lateinit var selectedListener: BtnClickListener

    /**
     * Throws NullPointerException when categories or its data list is null, so the adapter needs a
     * non-null list from construction on.
     */
    override fun getItemCount(): Int {
        return categories!!.data!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any entry viewType other than 2 falls back to the regular layout, so an entry with
        // viewType 0 or 3 gets itemType 1.
        return if (categories!!.data!![position].viewType == lastItemType)
            lastItemType
        else
            itemType

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == lastItemType) {
            val itemView = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), R.layout.category_item_last, parent, false
            ) as CategoryItemLastBinding
            MyViewHolderLast(itemView)
        } else {
            val itemView = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), R.layout.category_item, parent, false
            ) as CategoryItemBinding
            MyViewHolder(itemView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewType = getItemViewType(position)
        val location = viewType.toString()
        selectedListener = listener

        if (viewType == lastItemType) {

            val holder = (holder as MyViewHolderLast).lastItemBinding

            // The last tile sends empty ids and "All" in the categoryIcon slot, with the home
            // fragment as navigation target. Root and image share this one listener, so a tap on
            // either reacts the same way.
            val categoryClick = View.OnClickListener {

                selectedListener.onAllBtnClick(
                    "",
                    "",
                    "",
                    "All",
                    "",
                    R.id.homeFragment,
                )
            }

            holder.root.setOnClickListener(categoryClick)
            holder.categoryImage.setOnClickListener(categoryClick)

        } else if (viewType == itemType) {

            val holder = (holder as MyViewHolder).itemBinding
            // The entry is captured at bind time, so the click sends the values of the entry bound
            // here. A null id, name or image would reach the listener as the text "null" through
            // toString().
            var category = categories!!.data!!.get(position)

            holder.categoryName!!.setText(category.name)
            Glide.with(context!!)
                .load(category.image)
                .placeholder(R.drawable.placeholder_with_padding)
                .into(holder.categoryImage)

            holder.categoryImage.setBackgroundColor(context.resources.getColor(R.color.light_place_holder))

            holder.categoryImage.setOnClickListener {
                selectedListener.onAllBtnClick(
                    "",
                    category.id.toString(),
                    category.name.toString(),
                    category.image.toString(),
                    "",
                    R.id.homeFragment,
                )
            }
        }
    }

    interface BtnClickListener {

        fun onAllBtnClick(
            listId: String,
            categoryId: String,
            categoryName: String,
            categoryIcon: String,
            nestedCategory: String,
            navigationId: Int
        )

    }

    inner class MyViewHolder(val itemBinding: CategoryItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    inner class MyViewHolderLast(val lastItemBinding: CategoryItemLastBinding) :
        RecyclerView.ViewHolder(lastItemBinding.root)
}
