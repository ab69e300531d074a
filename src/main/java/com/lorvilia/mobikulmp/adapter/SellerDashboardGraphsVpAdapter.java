/*
 * Builds one view pager page per title, filling in the header and, when one exists for that
 * position, the graph image. Each page's root view is added to the container and also returned as
 * the page's key; isViewFromObject matches it by identity, and destroyItem removes it.
 */
package com.lorvilia.mobikulmp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import com.lorvilia.mobikul.databinding.ItemSellerDashboardGraphBinding;

import androidx.viewpager.widget.PagerAdapter;

import com.lorvilia.mobikul.helper.ActivityUtils;
import com.peldania.android.R;

import java.util.List;

/** The dashboard's sales graphs, one page each: a header above the graph image. */
public class SellerDashboardGraphsVpAdapter extends PagerAdapter {

    public final Context context;
    public final List<String> headers;
    public final List<String> titles;
    public final List<String> graphImages;

    public SellerDashboardGraphsVpAdapter(Context context, List<String> headers, List<String> titles, List<String> graphImages) {
        this.context = context;
        this.headers = headers;
        this.titles = titles;
        this.graphImages = graphImages;
    }

    @Override
    public int getCount() {
        // Titles set the page count, so headers needs at least as many entries as titles.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ItemSellerDashboardGraphBinding page = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_seller_dashboard_graph, container, false);
        page.graphHeader.setText(headers.get(position));
        // Images may be null or fewer than the titles; pages past their end show no image.
        if (graphImages != null && position < graphImages.size()) {
            ActivityUtils.loadImage(page.graphImage, graphImages.get(position), null, null);
        }
        container.addView(page.getRoot());
        return page.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the view itself.
        return view == object;
    }
}
