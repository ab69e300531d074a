/*
 * Supplies the two customer dashboard pages to a ViewPager. Position 0 is the address book
 * fragment and its title; every other position gets the reviews fragment and title.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.fragment.DashboardAddressFragment;
import com.lorvilia.mobikul.fragment.DashboardReviewsFragment;

/**
 * The tabs of the customer dashboard: the address book and the customer's reviews.
 */
public class CustomerPagerAdapter extends FragmentPagerAdapter {

    private final Context context;

    public CustomerPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call; FragmentPagerAdapter calls getItem only when it
        // holds no fragment for that position yet.
        return position == 0 ? new DashboardAddressFragment() : new DashboardReviewsFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(position == 0 ? R.string.address_book : R.string.my_reviews);
    }
}
