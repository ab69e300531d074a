/*
 * Holds the views of the catalog product screen, each found once by id in a freshly inflated
 * layout. The constructor is private, so inflate is the only way to build it, and getRoot hands
 * back the inflated tree for the activity to show.
 */
package com.lorvilia.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvilia.mobikul.customviews.MaterialSearchView;
import com.peldania.android.R;

/** Views of layout activity_catalog_product: the product list, its empty text and the search overlay. */
public final class ActivityCatalogProductBinding implements ViewBinding {

    public final View root;
    public final ProgressBar loadingProgress;
    public final View emptyText;
    public final RecyclerView productsRv;
    public final View searchOverlay;
    public final MaterialSearchView searchView;

    /**
     * Each field is looked up once here; findViewById returns null for an id that the layout
     * lacks.
     */
    private ActivityCatalogProductBinding(View root) {
        this.root = root;
        loadingProgress = root.findViewById(R.id.loadingProgress);
        emptyText = root.findViewById(R.id.emptyText);
        productsRv = root.findViewById(R.id.productsRv);
        searchOverlay = root.findViewById(R.id.searchOverlay);
        searchView = root.findViewById(R.id.searchView);
    }

    public static ActivityCatalogProductBinding inflate(LayoutInflater inflater) {
        return new ActivityCatalogProductBinding(inflater.inflate(R.layout.activity_catalog_product, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
