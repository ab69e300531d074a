/*
 * Supplies RemoteViews for the offers widget's collection from the list of offer strings given at
 * construction. A null list becomes empty, so getCount returns 0 and nothing shows. Each item
 * carries a fill-in intent for SplashScreenActivity, which only takes effect when the collection
 * view has a pending-intent template set.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.SplashScreenActivity;

import java.util.ArrayList;

/**
 * The offers that the offers widget's flipper shows, one text each; a tap opens the shop.
 */
public class OffersRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    private final Context context;
    private final ArrayList<String> offers;

    public OffersRemoteViewsFactory(Context context, Intent intent, ArrayList<String> offers) {
        this.context = context;
        this.offers = offers == null ? new ArrayList<>() : offers;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public int getCount() {
        return offers.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.offers_widget_item);
        views.setTextViewText(R.id.offer_text, offers.get(position));
        views.setOnClickFillInIntent(R.id.offer_text, new Intent(context, SplashScreenActivity.class));
        return views;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null keeps the system's default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id; hasStableIds can claim stability because the list never
        // changes after construction.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
