/*
 * Holds typed references to the customer dashboard's views: a collapsing app bar with banner and
 * profile images, the customer's name and email, a toolbar, and a tab strip above a pager. The
 * constructor passes each view's id to the inherited view method. Because the class keeps no
 * variables, bind() has nothing to update.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorvilia.mobikul.R;

/**
 * Binding of layout activity_customer_dashboard, written by hand: its views by id.
 */
public class CustomerDashboardBinding extends ShopBinding {

    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ImageView bannerImage;
    public final ImageView profileImage;
    public final TextView customerName;
    public final TextView customerEmail;
    public final Toolbar toolbar;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public CustomerDashboardBinding(View root) {
        super(root);
        appBarLayout = view(R.id.app_bar_layout);
        collapsingToolbar = view(R.id.collapsing_toolbar);
        bannerImage = view(R.id.banner_image);
        profileImage = view(R.id.profile_image);
        customerName = view(R.id.customer_name);
        customerEmail = view(R.id.customer_email);
        toolbar = view(R.id.toolbar);
        tabLayout = view(R.id.tab_layout);
        viewPager = view(R.id.view_pager);
    }

    /**
     * Empty, since the class has no data fields for it to read.
     */
    @Override
    protected void bind() {
    }
}
