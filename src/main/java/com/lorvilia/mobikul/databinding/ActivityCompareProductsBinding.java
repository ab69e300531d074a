package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;

/** Binding of layout activity_compare_products: the products row above one row per attribute. */
public class ActivityCompareProductsBinding extends ShopBinding {

    public final LinearLayout compareContainer;
    public final RecyclerView productsRecyclerView;
    public final LinearLayout attributesContainer;
    public final ProgressBar progressBar;

    public ActivityCompareProductsBinding(View root) {
        super(root);
        compareContainer = view(R.id.compareContainer);
        productsRecyclerView = view(R.id.productsRecyclerView);
        attributesContainer = view(R.id.attributesContainer);
        progressBar = view(R.id.progressBar);
        productsRecyclerView.setLayoutManager(new LinearLayoutManager(root.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    protected void bind() {
        // the layout has no variables: the screen fills its views itself
    }
}
