package com.peldania.android.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup
import android.widget.TextView

/**
 * Ends the collapse of an FAQ answer: back to two lines, with its height left to the text.
 */
class AnswerCollapseEndListener(private val answerText: TextView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        answerText.maxLines = 2
        answerText.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        answerText.requestLayout()
    }
}
