/*
 * Routes a click from several kinds of list row to the right handler, choosing the behaviour by an
 * integer type set at construction. The first constructor stores an adapter and its view holder,
 * and types 0, 1 and 2 select the FAQ expand toggle, the related-ad click and the seller-ad click.
 * The second constructor stores a transaction record and its adapter and fixes the type at 3,
 * which falls to the else branch. Because v and h are typed Any, each branch casts them back to
 * what its constructor stored.
 */
package com.peldania.android.ui.home.adapter

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldania.android.domain.model.TransactionHistoryDataX
import com.peldania.android.ui.profile.adapter.TransactionAdapter
import com.peldania.android.utils.HeightAnimatorUpdateListener
import com.peldania.android.utils.AnswerCollapseEndListener

class AdapterClickListener : View.OnClickListener {

    val type: Int
    val pos: Int
    val v: Any
    val h: Any

    constructor(v: RecyclerView.Adapter<*>, pos: Int, h: RecyclerView.ViewHolder, type: Int) : super() {
        this.type = type
        this.v = v
        this.pos = pos
        this.h = h
    }

    constructor(
        dataArrayPurchaseList: TransactionHistoryDataX,
        adapter: TransactionAdapter,
        pos: Int
    ) : super() {
        this.v = dataArrayPurchaseList
        this.h = adapter
        this.pos = pos
        this.type = 3
    }

    override fun onClick(view: View) {
        when (this.type) {

            0 -> {

                v as FAQAdapter
                h as FAQAdapter.MyViewHolder

                // The flag is flipped first, so from here on isExpand means the new state, and
                // both the height and the arrow animations read it that way.
                v.faqs[pos].isExpand = !v.faqs[pos].isExpand
                val answerText: TextView = h.binding.ans
                if (v.faqs[pos].isExpand) {
                    answerText.maxLines = Int.MAX_VALUE
                    // After the line limit is lifted, measuring at the current exact width with
                    // unspecified height gives the full wrapped height of the answer, which
                    // becomes the animation's end value.
                    answerText.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            answerText.width, View.MeasureSpec.EXACTLY
                        ), View.MeasureSpec.UNSPECIFIED
                    )
                    val targetHeight = answerText.measuredHeight
                    // The animation starts from two line heights, the collapsed size; with a 20 px
                    // line height it runs from 40 px to the measured height over 300 ms.
                    val initialHeight = answerText.lineHeight * 2
                    val valueAnimator = ValueAnimator.ofInt(initialHeight, targetHeight)
                    valueAnimator.duration = 300
                    valueAnimator.interpolator = AccelerateDecelerateInterpolator()
                    valueAnimator.addUpdateListener(HeightAnimatorUpdateListener(answerText, 0))
                    valueAnimator.start()
                } else {
                    // Collapsing the TextView (reducing height)
                    val valueAnimator = ValueAnimator.ofInt(
                        answerText.height, answerText.lineHeight * 2
                    ) // 2 lines height
                    valueAnimator.duration = 300
                    valueAnimator.interpolator = AccelerateDecelerateInterpolator()
                    valueAnimator.addUpdateListener(
                        HeightAnimatorUpdateListener(
                            answerText, 1
                        )
                    )
                    valueAnimator.addListener(AnswerCollapseEndListener(answerText))
                    valueAnimator.start()
                }

                // Expanding turns the arrow from 270 to 90 degrees and collapsing turns it from 90
                // back to 270, so it always ends opposite to where it started.
                val startRotation = if (v.faqs[pos].isExpand) {
                    270f
                } else {
                    90f
                }
                val endRotation = if (v.faqs[pos].isExpand) {
                    90f
                } else {
                    270f
                }

                // Create the animator to rotate the arrow image
                val rotateAnimator =
                    ObjectAnimator.ofFloat(h.binding.arrowImage, "rotation", startRotation, endRotation)
                rotateAnimator.duration = 200
                rotateAnimator.start()
            }

            1 -> {
                v as RelatedAdListAdapter
                h as RelatedAdListAdapter.MyViewHolder
                v.onItemClick(pos, h.binding.rootLayout)
            }

            2 -> {
                v as SellerAdListAdapter
                h as SellerAdListAdapter.MyViewHolder
                v.onItemClick(pos, h.binding.rootLayout)

            }

            else -> {
                v as TransactionHistoryDataX
                h as TransactionAdapter
                // A null transaction or status makes the safe call yield null, which is not true,
                // so only records whose status text contains "succeed" reach the adapter.
                if (v.payment_transaction?.payment_status?.contains("succeed") == true){
                    h.onItemClick(pos)
                }
            }
        }
    }


}
