/*
 * Runs a search on the MaterialSearchView when the keyboard sends search or done, or when an enter
 * key is pressed.
 */
package com.lorvilia.mobikul.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lorvilia.mobikul.customviews.MaterialSearchView;

/**
 * The keyboard's search (or enter) key runs the typed search.
 */
public class EditorActionListener implements TextView.OnEditorActionListener {

    private final MaterialSearchView searchView;

    public EditorActionListener(MaterialSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Enter is matched only on ACTION_DOWN, so a press that also sends ACTION_UP submits once.
        // The event can be null.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
            searchView.submitQuery();
            // Returning true consumes the action, so the default handling is skipped.
            return true;
        }
        return false;
    }
}
