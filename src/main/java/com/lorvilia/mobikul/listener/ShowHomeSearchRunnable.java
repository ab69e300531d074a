package com.lorvilia.mobikul.listener;

import android.view.View;

import com.lorvilia.mobikul.activity.HomeActivity;

/**
 * Gives the home screen back its content and toolbar once the search has closed.
 */
public class ShowHomeSearchRunnable implements Runnable {

    private final HomeActivity activity;

    public ShowHomeSearchRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.mainContent.setEnabled(true);
        activity.binding.toolbarContent.setVisibility(View.VISIBLE);
        activity.binding.searchOverlay.setVisibility(View.GONE);
    }
}
