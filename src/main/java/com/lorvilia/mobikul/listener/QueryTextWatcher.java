/*
 * Drives the search view's suggestions from a text field. Each change first updates the view
 * through onQueryChanged. Once the edit is applied, any earlier suggestion request is disposed.
 * For trimmed text of two or more characters, a new request is sent on the IO scheduler and its
 * reply is delivered on the main thread. Shorter text binds an empty reply object instead, so old
 * suggestions clear without a network call.
 */
package com.lorvilia.mobikul.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.customviews.MaterialSearchView;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.model.extra.SearchSuggestionResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * As the customer types, updates the search view's buttons and asks the server for suggestions
 * (from two characters on); only the reply to the latest text is shown.
 */
public class QueryTextWatcher implements TextWatcher {

    private final MaterialSearchView searchView;
    /**
     * The subscription of the latest request. It is set in onSubscribe and disposed at the start
     * of the next afterTextChanged, so an older reply cannot overwrite a newer one.
     */
    private Disposable pending;

    public QueryTextWatcher(MaterialSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        MaterialSearchView.onQueryChanged(searchView, s);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Disposing first drops a reply still in flight, even when the new text is too short to
        // query.
        if (pending != null) {
            pending.dispose();
        }
        final String query = s.toString().trim();
        // Example: "a " trims to "a", which has length 1, so an empty reply carrying query "a" is
        // bound; "ab" is sent to the server.
        if (query.length() < 2) {
            SearchSuggestionResponse empty = new SearchSuggestionResponse();
            empty.setQuery(query);
            searchView.binding.setData(empty);
            return;
        }
        ApiClient.getClient().create(ApiInterface.class)
                .getSearchSuggestions(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE, SessionPrefs.getStoreId(searchView.context), query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchSuggestionResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs on the subscribing thread during subscribe, so pending
                        // is set before afterTextChanged returns.
                        pending = d;
                    }

                    @Override
                    public void onNext(SearchSuggestionResponse response) {
                        // The query captured for this request is stored on the reply, so the bound
                        // data records which text it answers.
                        response.setQuery(query);
                        searchView.binding.setData(response);
                        searchView.showSuggestions();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
