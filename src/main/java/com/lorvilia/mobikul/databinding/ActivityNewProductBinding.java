/*
 * Holds the toolbar and product pager of the new product screen, found by id. bind is empty, so
 * nothing here fills the pager or sets its adapter.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import com.lorvilia.mobikul.R;

/**
 * Binding of layout activity_new_product, written by hand: its views by id.
 */
public class ActivityNewProductBinding extends ShopBinding {

    public final Toolbar toolbar;
    public final ViewPager productPager;

    public ActivityNewProductBinding(View root) {
        super(root);
        toolbar = view(R.id.toolbar);
        productPager = view(R.id.product_pager);
    }

    @Override
    protected void bind() {
    }
}
