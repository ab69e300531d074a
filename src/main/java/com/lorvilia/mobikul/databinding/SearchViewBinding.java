/*
 * Drives a search bar and its suggestion list from two variables: a SearchSuggestionResponse and a
 * ViewHandler that receives clicks. Each setter stores its value and calls invalidateAll. bind()
 * first wires the back, clear, voice and overlay clicks to the handler, then rebuilds the
 * suggestion container from scratch. Each suggestion becomes an inflated row that passes its own
 * text to the handler when tapped.
 */
package com.lorvilia.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.handler.ViewHandler;
import com.lorvilia.mobikul.model.extra.SearchSuggestionResponse;
import com.lorvilia.mobikul.model.extra.SuggestionProductData;
import com.lorvilia.mobikul.model.extra.SuggestionTagData;

import java.util.ArrayList;
import java.util.List;

/**
 * Binding of layout material_search_view, written by hand: its views by id and its variables.
 */
public class SearchViewBinding extends ShopBinding {

    public final FrameLayout searchLayout;
    public final View suggestionsOverlay;
    public final LinearLayout searchBar;
    public final ImageView backButton;
    public final EditText searchText;
    public final ImageView voiceButton;
    public final ImageView clearButton;
    public final LinearLayout suggestionsContainer;
    SearchSuggestionResponse mData;
    ViewHandler mHandler;

    public SearchViewBinding(View root) {
        super(root);
        searchLayout = view(R.id.search_layout);
        suggestionsOverlay = view(R.id.suggestions_overlay);
        searchBar = view(R.id.search_bar);
        backButton = view(R.id.back_button);
        searchText = view(R.id.search_text);
        voiceButton = view(R.id.voice_button);
        clearButton = view(R.id.clear_button);
        suggestionsContainer = view(R.id.suggestions_container);
    }

    public void setData(SearchSuggestionResponse data) {
        mData = data;
        invalidateAll();
    }

    public SearchSuggestionResponse getData() {
        return mData;
    }

    public void setHandler(ViewHandler handler) {
        mHandler = handler;
        invalidateAll();
    }

    public ViewHandler getHandler() {
        return mHandler;
    }

    @Override
    protected void bind() {
        // With no handler the listeners are set to null, which clears any left over from an
        // earlier handler.
        backButton.setOnClickListener(mHandler == null ? null : mHandler::onClickBack);
        clearButton.setOnClickListener(mHandler == null ? null : mHandler::onClickClear);
        voiceButton.setOnClickListener(mHandler == null ? null : mHandler::onClickVoice);
        suggestionsOverlay.setOnClickListener(mHandler == null ? null : mHandler::onClickOverlay);
        // Rows are removed before the null check, so setting the data to null empties the list
        // instead of leaving stale suggestions.
        suggestionsContainer.removeAllViews();
        if (mData == null) {
            return;
        }
        // Tags come before products; for example, two tags and three products give five rows in
        // that order. Either list may be null and is then skipped.
        List<String> suggestions = new ArrayList<>();
        if (mData.getSuggestProductArray().getTags() != null) {
            for (SuggestionTagData tag : mData.getSuggestProductArray().getTags()) {
                suggestions.add(tag.label);
            }
        }
        if (mData.getSuggestProductArray().getProducts() != null) {
            for (SuggestionProductData product : mData.getSuggestProductArray().getProducts()) {
                suggestions.add(product.getProductName());
            }
        }
        for (String suggestion : suggestions) {
            // Each row is inflated against the container without attaching, so it gets the
            // container's layout params, and is added explicitly below.
            TextView row = (TextView) LayoutInflater.from(getRoot().getContext()).inflate(R.layout.item_search_suggestion, suggestionsContainer, false);
            row.setText(suggestion);
            // The handler is read at tap time, not when the row is built, so a handler set later
            // still receives the click. The captured string is that row's own text.
            row.setOnClickListener(v -> {
                if (mHandler != null) {
                    mHandler.onClickSuggestion(suggestion);
                }
            });
            suggestionsContainer.addView(row);
        }
    }
}
