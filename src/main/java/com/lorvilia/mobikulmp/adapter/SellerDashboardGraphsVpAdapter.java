package com.lorvilia.mobikulmp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.view.LayoutInflater;
import android.widget.TextView;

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
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.item_seller_dashboard_graph, container, false);
        ((TextView) page.findViewById(R.id.graph_header)).setText(headers.get(position));
        ImageView graph = page.findViewById(R.id.graph_image);
        if (graphImages != null && position < graphImages.size()) {
            ActivityUtils.loadImage(graph, graphImages.get(position), null, null);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
