/*
 * Holds the views of the shop home screen, whose layout root is the drawer itself. inflate builds
 * the tree without a parent, the constructor looks each view up once, and getRoot returns the
 * drawer for the activity to show.
 */
package com.lorvilia.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvilia.mobikul.customviews.MaterialSearchView;
import com.peldania.android.R;

/** Views of layout activity_shop_home: the drawer, the toolbar, the categories and the search overlay. */
public final class ActivityShopHomeBinding implements ViewBinding {

    public final DrawerLayout drawerLayout;
    public final View mainContent;
    public final View toolbarContent;
    public final Toolbar toolbar;
    public final ProgressBar loadingProgress;
    public final RecyclerView categoriesRv;
    public final View searchOverlay;
    public final MaterialSearchView searchView;
    public final RecyclerView drawerRv;

    private ActivityShopHomeBinding(View root) {
        // The cast assumes the layout's root element is a DrawerLayout; any other root throws
        // ClassCastException here.
        drawerLayout = (DrawerLayout) root;
        mainContent = root.findViewById(R.id.mainContent);
        toolbarContent = root.findViewById(R.id.toolbarContent);
        toolbar = root.findViewById(R.id.toolbar);
        loadingProgress = root.findViewById(R.id.loadingProgress);
        categoriesRv = root.findViewById(R.id.categoriesRv);
        searchOverlay = root.findViewById(R.id.searchOverlay);
        searchView = root.findViewById(R.id.searchView);
        drawerRv = root.findViewById(R.id.drawerRv);
    }

    /**
     * With no parent and false, the tree is not attached anywhere yet and the root's layout params
     * are not resolved against a parent.
     */
    public static ActivityShopHomeBinding inflate(LayoutInflater inflater) {
        return new ActivityShopHomeBinding(inflater.inflate(R.layout.activity_shop_home, null, false));
    }

    @Override
    public View getRoot() {
        return drawerLayout;
    }
}
