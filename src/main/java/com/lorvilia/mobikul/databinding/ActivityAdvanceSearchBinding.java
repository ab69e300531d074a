/*
 * Holds the advance-search screen's views and three variables: the handler, whether there are
 * fields, and a loading flag. Each setter stores its value and calls invalidateAll, and bind sets
 * visibility and the search listener from them. bind never touches fieldsContainer or scrollView.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.handler.AdvanceSearchActivityHandler;

/**
 * Binding of layout activity_advance_search, written by hand: its views by id and its variables.
 */
public class ActivityAdvanceSearchBinding extends ShopBinding {

    public final Toolbar toolbar;
    public final ProgressBar progressBar;
    public final NestedScrollView scrollView;
    public final LinearLayout fieldsContainer;
    public final TextView noFieldsText;
    public final LinearLayout searchButtonLayout;
    public final Button searchButton;
    AdvanceSearchActivityHandler mHandler;
    boolean mHasFields;
    boolean mLoading;

    public ActivityAdvanceSearchBinding(View root) {
        super(root);
        toolbar = view(R.id.toolbar);
        progressBar = view(R.id.progress_bar);
        scrollView = view(R.id.scroll_view);
        fieldsContainer = view(R.id.fields_container);
        noFieldsText = view(R.id.no_fields_text);
        searchButtonLayout = view(R.id.search_button_layout);
        searchButton = view(R.id.search_button);
    }

    public void setHandler(AdvanceSearchActivityHandler handler) {
        mHandler = handler;
        invalidateAll();
    }

    public AdvanceSearchActivityHandler getHandler() {
        return mHandler;
    }

    public void setHasFields(boolean hasFields) {
        mHasFields = hasFields;
        invalidateAll();
    }

    public boolean getHasFields() {
        return mHasFields;
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
        invalidateAll();
    }

    public boolean getLoading() {
        return mLoading;
    }

    @Override
    protected void bind() {
        // For example, loading true shows only the progress bar. Loading false with no fields
        // shows the empty text. Loading false with fields and a handler shows the search button
        // row.
        show(progressBar, mLoading);
        show(noFieldsText, !mLoading && !mHasFields);
        // The button row also needs a handler, so it never shows while a tap could do nothing.
        show(searchButtonLayout, !mLoading && mHasFields && mHandler != null);
        // The method reference serves as the OnClickListener, so onClickSearch receives the
        // clicked view.
        searchButton.setOnClickListener(mHandler == null ? null : mHandler::onClickSearch);
    }
}
