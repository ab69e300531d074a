package com.lorvilia.mobikul.handler;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;

import com.lorvilia.mobikul.customviews.MaterialSearchView;

/**
 * The buttons of the search view: back, clear, voice, and a tap on a suggestion or the overlay.
 */
public class ViewHandler {

    /** The request code under which the host screen gets the spoken query (RecognizerIntent.EXTRA_RESULTS). */
    public static final int REQUEST_VOICE = 9999;

    private final MaterialSearchView searchView;

    public ViewHandler(MaterialSearchView searchView) {
        this.searchView = searchView;
    }

    public void onClickBack(View view) {
        searchView.closeSearch();
    }

    public void onClickClear(View view) {
        searchView.binding.searchText.setText("");
    }

    public void onClickVoice(View view) {
        if (searchView.context instanceof Activity) {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            ((Activity) searchView.context).startActivityForResult(intent, REQUEST_VOICE);
        }
    }

    public void onClickSuggestion(String suggestion) {
        searchView.setQuery(suggestion, true);
    }

    public void onClickOverlay(View view) {
        searchView.closeSearch();
    }
}
