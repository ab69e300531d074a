/*
 * Sets a view to GONE once its animation ends, so the faded-out layout stops taking space and
 * touches.
 */
package com.lorvilia.mobikul.listener;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

/**
 * Hides the search layout once its fade-out has ended.
 */
public class CloseAnimationListener implements ViewPropertyAnimatorListener {

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
        // A cancelled animation leaves the view visible, because only this callback hides it.
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
