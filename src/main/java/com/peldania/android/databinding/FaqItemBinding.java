package com.peldania.android.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the question, answer and arrow views of one FAQ row.
 */
public final class FaqItemBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final TextView questionText;
    public final ImageView arrowImage;
    public final TextView answerText;
    /**
     * ivArrow comes first, ahead of root. Question and answer are both TextView, so swapping them
     * compiles.
     */
    public FaqItemBinding(ImageView ivArrow, LinearLayout root, TextView question, TextView answer) {

        this.rootLayout = root;
        this.questionText = question;
        this.arrowImage = ivArrow;
        this.answerText = answer;
    }
}
