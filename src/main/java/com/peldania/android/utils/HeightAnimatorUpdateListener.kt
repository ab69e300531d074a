/*
 * On each animation frame, sets a text view's height to the animator's current value, for any
 * type.
 */
package com.peldania.android.utils

import android.animation.ValueAnimator
import android.widget.TextView

class HeightAnimatorUpdateListener(private val answerView: TextView, private val type: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (type) {
            0 -> {
                Global.loadingDialog.let {
                    // The animator must produce Int values, for example one made with
                    // ValueAnimator.ofInt; any other value type makes this cast throw.
                    answerView.layoutParams.height = valueAnimator.animatedValue as Int
                    answerView.requestLayout()
                }
            }
            else -> {
                Global.loadingDialog.let {
                    answerView.layoutParams.height = valueAnimator.animatedValue as Int
                    answerView.requestLayout()
                }
            }
        }
    }
}
