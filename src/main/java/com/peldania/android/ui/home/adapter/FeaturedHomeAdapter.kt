/*
 * Builds a vertical list of featured sections in which each row hosts its own nested RecyclerView
 * of section items. getItemViewType picks a row kind from the item's style and whether it has
 * section data, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills the
 * header, installs a fresh layout manager and child adapter, and wires the see-all tap. Like taps
 * from the nested adapters travel back through a forwarding lambda to the listener given to the
 * constructor. The items list and context are fixed at construction, and a null items list fails
 * on the first count.
 */
package com.peldania.android.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.listeners.FeaturedSeeAllClickListener
import com.peldania.android.R
import com.peldania.android.domain.model.FeaturesListingData
import com.peldania.android.domain.model.SectionData
import com.peldania.android.ui.home.adapter.viewholder.FeaturedHorizontalLikeListener
import com.peldania.android.ui.home.adapter.viewholder.FeaturedHorizontalViewHolder
import com.peldania.android.ui.home.adapter.viewholder.FeaturedVerticalAdapter
import com.peldania.android.ui.home.adapter.viewholder.FeaturedVerticalLikeListener
import com.peldania.android.ui.home.adapter.viewholder.FeaturedVerticallViewHolder
import com.peldania.android.ui.home.adapter.viewholder.FeaturedViewHolderAdapter

class FeaturedHomeAdapter(
    context: FragmentActivity?,
    val items: List<FeaturesListingData?>?,
    private val listener: BtnClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var boundListener: BtnClickListener? = null
    private val context: Context? = context
    /**
     * Row kinds returned by getItemViewType; -1 marks rows with no section data, which get a blank
     * holder and are never filled in.
     */
    private val verticalViewType = 1
    private val horizontalViewType = 2
    private val emptyViewType = -1
    private val selectedIds: MutableSet<Int> = mutableSetOf(0)
    interface BtnClickListener {
        fun onLikeClick(
            categoryIndex: Int,
            adapterPosition: Int,
            section_item: SectionData,
            img: View,
        )
    }

    init {
        // Rows report no stable ids, so RecyclerView tracks them by adapter position alone.
        setHasStableIds(false)
    }

    override fun getItemCount(): Int {
        // Every entry counts as a row, including those later shown as empty.
        return items!!.size
    }

    /**
     * Empty or null section_data wins over style and gives -1. Otherwise style_1, style_2 and
     * style_4 map to the horizontal kind, and every other style, style_3 or unknown, maps to
     * vertical. For example, style_2 with three sections returns 2, while style_5 with one section
     * returns 1. A null entry throws on its first dereference.
     */
    override fun getItemViewType(position: Int): Int {
        val styleString = items!![position]!!.style
        val section_data = items[position]!!.section_data
        return if (section_data != null && section_data.isNotEmpty()) {
            when {
                items[position]!!.style == "style_1" -> horizontalViewType
                items[position]?.style == "style_2" -> horizontalViewType
                items[position]!!.style == "style_4" -> horizontalViewType
                items[position]?.style == "style_3" -> verticalViewType
                else -> verticalViewType
            }
        } else {
            emptyViewType // Return -1 for items without section data
        }
    }

    /**
     * Empty rows match neither branch, so their blank holder is left untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        val viewHolder = holder
        viewType.toString()

        boundListener = listener
        // Forwards nested like taps unchanged to the constructor listener. Each child adapter gets
        // it wrapped in its own like-listener type, together with this row's position.
        val onLikeClicked: (
            categoryIndex: Int,
            adapterPosition: Int,
            section_item: SectionData, img: View,
        ) -> Unit = { categoryIndex, adapterPosition, item, likebtn ->
            listener.onLikeClick(categoryIndex, adapterPosition, item, likebtn)
        }
        if (viewType == horizontalViewType) {
            val binding = viewHolder as FeaturedHorizontalViewHolder
            val featuredItems = items!!
            val activityContext = context!!
            binding.rootView!!.tag = viewHolder
           // The header is hidden first because holders are recycled. A row without a title that
           // reuses a holder which showed one would otherwise keep the old header visible.
           binding.headerLayout!!.visibility= View.GONE
            // A new horizontal layout manager and child adapter are installed on each bind, so
            // nothing from the row this holder showed before carries over.
            binding.recycler?.layoutManager = LinearLayoutManager(activityContext, RecyclerView.HORIZONTAL, false)

            // Show header and set title if available
            if (!featuredItems[position]?.title.isNullOrEmpty()) {
                binding.headerLayout!!.visibility = RecyclerView.VISIBLE
                // The title goes into the view with id txtTitle, which onCreateViewHolder stored
                // as seeAllText.
                binding.seeAllText!!.text = featuredItems[position]?.title
            }
                // Show content
                binding.contentLayout!!.visibility = RecyclerView.VISIBLE
                val getSectionData = featuredItems[position]!!.section_data

                // Null section entries are dropped before the list is copied, so the child adapter
                // sees only real items.
                val contentAdapter = FeaturedViewHolderAdapter(activityContext, ArrayList(getSectionData.filterNotNull()), position, FeaturedHorizontalLikeListener(onLikeClicked))

                binding.recycler?.adapter = contentAdapter
                // After the child adapter is refreshed, the see-all listener below goes on the
                // seeAll view (held as titleText). It receives the full item list, this row's
                // position and 0, where vertical rows pass 1.
                binding.recycler!!.adapter!!.notifyDataSetChanged()

            // Handle "See All" click
            binding.titleText?.setOnClickListener(
                FeaturedSeeAllClickListener(
                    activityContext,
                    featuredItems,
                    position,
                    0
                )
            )
        } else if (viewType == verticalViewType) {

            val binding = viewHolder as FeaturedVerticallViewHolder
            val featuredItems = items!!
            val activityContext = context!!
            binding.rootView!!.tag = viewHolder
             binding.headerLayout!!.visibility= View.GONE
            // Vertical rows lay their section items out in a two-column grid.
            binding.featuredRecycler?.layoutManager = GridLayoutManager(activityContext, 2)
            // Show header and set title if available
            if (!featuredItems[position]?.title.isNullOrEmpty()) {
                binding.headerLayout!!.visibility = RecyclerView.VISIBLE
                binding.titleText!!.text = featuredItems[position]?.title
            }
                // Show content
                binding.mainLayout!!.visibility = RecyclerView.VISIBLE
                val getSectionData = featuredItems[position]!!.section_data

                // Built the same way as in the horizontal branch, but with the grid adapter and
                // the vertical like-listener. The see-all tap below goes on seeAllText.
                val contentAdapter = FeaturedVerticalAdapter(activityContext, ArrayList(getSectionData.filterNotNull()), position, FeaturedVerticalLikeListener(onLikeClicked))
                binding.featuredRecycler?.adapter = contentAdapter
                binding.featuredRecycler!!.adapter!!.notifyDataSetChanged()


            // Handle "See All" click
            binding.seeAllText?.setOnClickListener(
                FeaturedSeeAllClickListener(
                    activityContext,
                    featuredItems,
                    position,
                    1
                )
            )
        }
    }

    /**
     * Holder for rows with no section data; it wraps a bare View and is never bound.
     */
    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Only the horizontal holder's view fields are looked up here; the vertical holder receives
     * just its inflated view. Any type other than 1, 2 or -1 throws, though getItemViewType
     * produces no other.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == horizontalViewType) {
            val view = LayoutInflater.from(context).inflate(R.layout.row_featured_horizontal, parent, false)
            val viewHolder = FeaturedHorizontalViewHolder(view)

            viewHolder.rootView = view
            viewHolder.recycler = view.findViewById(R.id.featuredHorizontal)
            viewHolder.titleText = view.findViewById(R.id.seeAll)
            viewHolder.headerLayout = view.findViewById(R.id.linearHeader)
            viewHolder.seeAllText = view.findViewById(R.id.txtTitle)
            viewHolder.contentLayout = view.findViewById(R.id.linearMain)
            viewHolder
        } else if (viewType == verticalViewType) {
            val view = LayoutInflater.from(context).inflate(R.layout.row_featured_vertical, parent, false)
            FeaturedVerticallViewHolder(view)
        } else if (viewType == emptyViewType) {
            // Create an empty view holder
            val emptyView = View(parent.context)
            EmptyViewHolder(emptyView)
        } else {
            throw IllegalArgumentException("Invalid view type")
        }
    }


}
