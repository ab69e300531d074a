/*
 * Backs the downloadable products screen with its toolbar, a progress bar and a recycler view,
 * plus one variable, the loading flag. setLoading stores the flag and calls invalidateAll, and
 * bind() passes it to show for the progress bar. The toolbar and the recycler view's contents are
 * not touched here.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvilia.mobikul.R;

/**
 * Binding of layout activity_my_downloadable_products, written by hand: its views by id and its variables.
 */
public class MyDownloadableProductsBinding extends ShopBinding {

    public final Toolbar toolbar;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    boolean mLoading;

    public MyDownloadableProductsBinding(View root) {
        super(root);
        toolbar = view(R.id.toolbar);
        progressBar = view(R.id.progress_bar);
        recyclerView = view(R.id.recycler_view);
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
        show(progressBar, mLoading);
    }
}
