/*
 * Provides a search bar that overlays its host screen. showSearch reveals it with an animation and
 * adjusts a HomeActivity or CatalogProductActivity host. closeSearch reverses that, then restores
 * the host after the animation's duration. submitQuery starts a catalog search. The shared
 * searchOpen flag blocks repeated opens and closes, and the delayed close callbacks re-check it so
 * that a quick reopen is not undone.
 */
package com.lorvilia.mobikul.customviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.FrameLayout;

import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.model.extra.SearchSuggestionResponse;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.lorvilia.mobikul.listener.CloseAnimationListener;
import com.lorvilia.mobikul.listener.ShowCatalogSearchRunnable;
import com.lorvilia.mobikul.listener.ShowHomeSearchRunnable;
import com.lorvilia.mobikul.listener.QueryChangeListener;
import com.lorvilia.mobikul.listener.SearchViewListener;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.listener.EditorActionListener;
import com.lorvilia.mobikul.listener.QueryTextWatcher;
import com.lorvilia.mobikul.databinding.SearchViewBinding;
import com.lorvilia.mobikul.handler.ViewHandler;

import java.util.List;
import java.util.regex.Pattern;
import androidx.databinding.DataBindingUtil;

public class MaterialSearchView extends FrameLayout {
    /**
     * The lazy quantifier ends each match at the first closing bracket, so "<b>x</b>" gives two
     * matches rather than one.
     */
    public static final Pattern HTML_TAG_PATTERN = Pattern.compile("<.+?>");
    public Context context;
    public CharSequence currentQuery;
    public SearchViewListener searchListener;
    public QueryChangeListener queryListener;
    public SearchViewBinding binding;
    /**
     * Set to false before the close animations finish, so callbacks test it to detect a reopen
     * during the animation.
     */
    public boolean searchOpen;

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        // The attach flag is true, so the inflated views become children of this FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.material_search_view, this, true);
        binding.setHandler(new ViewHandler(MaterialSearchView.this));
        binding.searchText.setOnEditorActionListener(new EditorActionListener(MaterialSearchView.this));
        binding.searchText.addTextChangedListener(new QueryTextWatcher(MaterialSearchView.this));
        // Gaining focus, including through the requestFocus in showSearch, opens the keyboard and
        // the suggestion panes; losing focus does nothing here.
        binding.searchText.setOnFocusChangeListener((view, b) -> {
            if (b) {
                ActivityUtils.showKeyboard(binding.searchText);
                showSuggestions();
            }
        });
    }

    /**
     * Show the search view.
     */
    public void showSearch() {
        // Calls made while the bar is already open are ignored, so the reveal and the host changes
        // run only once per opening.
        if (searchOpen) {
            return;
        }
        // Request Focus
        binding.searchText.requestFocus();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.searchLayout.setVisibility(VISIBLE);
            View view = binding.searchBar;
            // The reveal grows from the bar's right edge at mid-height, and its radius reaches the
            // far left corners: a 300x40 bar gives cx 300, cy 20 and a radius of about 300.7.
            int cx = view.getWidth();
            int cy = view.getHeight() / 2;
            float finalRadius = (float) Math.hypot(cx, cy);
            Animator circularReveal = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, finalRadius);
            circularReveal.setDuration(250);
            view.setVisibility(View.VISIBLE);
            circularReveal.start();
        } else {
            // Without circular reveal, the whole layout fades in from alpha 0 over 150 ms, and the
            // ViewCompat animation starts without an explicit call.
            View view = binding.searchLayout;
            view.setVisibility(VISIBLE);
            view.setAlpha(0);
            ViewPropertyAnimatorCompat viewPropertyAnimatorCompat =
                    ViewCompat.animate(view);
            viewPropertyAnimatorCompat.alpha(1f);
            viewPropertyAnimatorCompat.setDuration(150);
            viewPropertyAnimatorCompat.setListener(null);
        }
        // The home host disables its main content, hides its toolbar and shows its overlay; the
        // catalog host hides its action bar if it has one and shows its overlay.
        if (context instanceof HomeActivity) {
            ((HomeActivity) context).binding.mainContent.setEnabled(false);
            ((HomeActivity) context).binding.toolbarContent.setVisibility(GONE);
            ((HomeActivity) context).binding.searchOverlay.setVisibility(VISIBLE);
        } else if (context instanceof CatalogProductActivity) {
            if (((CatalogProductActivity) context).actionBar != null) {
                ((CatalogProductActivity) context).actionBar.hide();
            }
            ((CatalogProductActivity) context).binding.searchOverlay.setVisibility(VISIBLE);
        }
        searchOpen = true;
        // Binding an empty response clears the suggestions left from the previous search.
        binding.setData(new SearchSuggestionResponse());
    }

    /**
     * Closes search view.
     */
    public void closeSearch() {
        if (!searchOpen) {
            return;
        }
        // Clear text
        binding.searchText.setText("");
        // The suggestion panes are hidden at once; only the bar itself animates out.
        binding.suggestionsContainer.setVisibility(GONE);
        binding.suggestionsOverlay.setVisibility(GONE);
        // clear focus
        clearFocus();
        // Hides the layout only if searchOpen is still false at the end, so a showSearch call
        // during the 250 ms animation leaves it visible.
        AnimatorListenerAdapter animatorListenerAdapter = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!searchOpen) {
                    binding.searchLayout.setVisibility(GONE);
                }
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View view = binding.searchBar;
            int cx = view.getWidth();
            int cy = view.getHeight() / 2;
            float finalRadius = (float) Math.hypot(cx, cy);
            // Uses the same center and radius as showSearch, shrinking from the full radius to 0.
            Animator circularReveal = ViewAnimationUtils.createCircularReveal(view, cx, cy, finalRadius, 0);
            circularReveal.addListener(animatorListenerAdapter);
            circularReveal.setDuration(250);
            circularReveal.start();
        } else {
            View view = binding.searchLayout;
            ViewPropertyAnimatorCompat viewPropertyAnimatorCompat =
                    ViewCompat.animate(view);
            viewPropertyAnimatorCompat.alpha(0f);
            viewPropertyAnimatorCompat.setDuration(150);
            viewPropertyAnimatorCompat.setListener(new CloseAnimationListener());
        }
        // Cleared before any animation ends, because the end listener and the delayed host
        // callbacks depend on this value.
        searchOpen = false;
        // Notify the host activity once the close animation has finished.
        if (context instanceof HomeActivity) {
            // The delay equals this platform's close animation (a 150 ms fade or a 250 ms reveal),
            // so the host is restored once the bar is gone, unless search was reopened in the
            // meantime.
            long delay = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? 150L : 250L;
            final Runnable showHome = new ShowHomeSearchRunnable((HomeActivity) context);
            // new Handler() uses the calling thread's Looper, so closeSearch must run on a thread
            // that has one, such as the UI thread.
            new Handler().postDelayed(() -> {
                if (!searchOpen) {
                    showHome.run();
                }
            }, delay);
        } else if (context instanceof CatalogProductActivity) {
            ActivityUtils.hideKeyboard((CatalogProductActivity) context);
            long delay = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? 150L : 250L;
            final Runnable showCatalog = new ShowCatalogSearchRunnable((CatalogProductActivity) context);
            new Handler().postDelayed(() -> {
                if (!searchOpen) {
                    showCatalog.run();
                }
            }, delay);
        }
    }

    public final void setVoiceVisibility(boolean newVisibility) {
        // don't show the voice button if no recognizer is available
        if (newVisibility) {
            // Asks the package manager for activities that handle speech recognition; if there are
            // none, the button stays hidden even when it is requested.
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
            newVisibility = !list.isEmpty();
        }
        if (newVisibility) {
            binding.voiceButton.setVisibility(VISIBLE);
        } else {
            binding.voiceButton.setVisibility(GONE);
        }
    }

    /**
     * newText is unused; the icons are recomputed from the field's current text.
     */
    public static void onQueryChanged(MaterialSearchView searchView, CharSequence newText) {
        searchView.updateIconVisibility();
    }

    public void submitQuery() {
        Editable editable = binding.searchText.getText();
        // Whitespace-only input such as "   " has a trimmed length of 0 and is ignored. Otherwise
        // the untrimmed text goes to CatalogProductActivity as the SearchManager.QUERY extra of an
        // ACTION_SEARCH intent, and the search view closes.
        if (editable != null && TextUtils.getTrimmedLength(editable) > 0) {
            Intent intent = new Intent(context, CatalogProductActivity.class);
            intent.setAction(Intent.ACTION_SEARCH);
            intent.putExtra(SearchManager.QUERY, editable.toString());
            context.startActivity(intent);
            closeSearch();
        }
    }

    public final void updateIconVisibility() {
        currentQuery = binding.searchText.getText();
        // An empty field shows the voice button when a recognizer exists and hides the clear
        // button; any text reverses both.
        if (TextUtils.isEmpty(currentQuery)) {
            setVoiceVisibility(true);
            binding.clearButton.setVisibility(GONE);

        } else {
            setVoiceVisibility(false);
            binding.clearButton.setVisibility(VISIBLE);
        }
    }

    public void setQuery(CharSequence query, boolean submit) {
        // A null query leaves the field unchanged; otherwise the text is set and the cursor is
        // moved to its end.
        if (null != query) {
            ActivityUtils.setEditTextValue(binding.searchText, query.toString());
            binding.searchText.setSelection(binding.searchText.length());
            currentQuery = query;
        }

        // This tests the passed query, but submitQuery re-checks the field, so a query such as " "
        // still submits nothing.
        if (submit && !TextUtils.isEmpty(query)) {
            submitQuery();
        }
    }

    public final void showSuggestions() {
        binding.suggestionsContainer.setVisibility(VISIBLE);
        binding.suggestionsOverlay.setVisibility(VISIBLE);
    }
}
