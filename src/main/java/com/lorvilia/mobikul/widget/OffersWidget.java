/*
 * Home-screen widget that shows store offers. An update broadcast starts loadOffers for the saved
 * store id on an IO thread. OffersWidgetConsumer gets the result on the main thread together with
 * this provider. onUpdate builds each instance's views: a refresh button, plus either a remote
 * list served by AppWidgetService from widgetData or an empty view that opens the splash screen.
 */
package com.lorvilia.mobikul.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.lorvilia.mobikul.activity.SplashScreenActivity;

import com.lorvilia.mobikul.listener.OffersWidgetConsumer;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.R;

import java.util.ArrayList;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class OffersWidget extends AppWidgetProvider {
    /**
     * Offer strings passed to AppWidgetService. When null or empty, onUpdate shows the empty view
     * instead.
     */
    public ArrayList<String> widgetData;
    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive dispatches onUpdate when the broadcast carries widget ids. The reload
        // below still runs for every update broadcast, including refresh taps that carry no ids.
        super.onReceive(context, intent);
        if (intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            // Screen density is sent to the loader along with the store id and widget parameter.
            ActivityUtils.loadOffers(SessionPrefs.getStoreId(context), ActivityUtils.getWidgetParameter(), context.getResources().getDisplayMetrics().density)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OffersWidgetConsumer(this, context, context));
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.offers_widget);

            Intent refreshIntent = new Intent(context, OffersWidget.class);
            refreshIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            // Refresh re-sends ACTION_APPWIDGET_UPDATE to this provider, which onReceive turns
            // into a reload. Request code 0 means all instances share one
            // PendingIntent.
            PendingIntent refreshPendingIntent = PendingIntent.getBroadcast(context, 0, refreshIntent, PendingIntent.FLAG_IMMUTABLE);

            remoteViews.setRemoteAdapter(R.id.refresh, refreshIntent);
            remoteViews.setOnClickPendingIntent(R.id.refresh, refreshPendingIntent);

            // Chosen per instance from the shared field, so all instances show the same state on
            // one pass.
            if (widgetData != null && widgetData.size() > 0) {
                remoteViews.setViewVisibility(R.id.empty_view, View.GONE);
                Intent intent = new Intent(context, AppWidgetService.class);
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                // The whole list travels inside the intent, and AppWidgetService reads it back
                // with getStringArrayListExtra.
                intent.putExtra("widgetData", widgetData);
                intent.putExtra("widgetType", "offers");
                remoteViews.setRemoteAdapter(R.id.offers_view_flipper, intent);
            } else {
                remoteViews.setViewVisibility(R.id.empty_view, View.VISIBLE);

                Intent splashIntent = new Intent(context, SplashScreenActivity.class);
                // Request code 0 with an identical intent gives every instance the same splash
                // PendingIntent.
                PendingIntent splashPendingIntent = PendingIntent.getActivity(context, 0, splashIntent, PendingIntent.FLAG_IMMUTABLE);

                remoteViews.setRemoteAdapter(R.id.empty_view, splashIntent);
                remoteViews.setOnClickPendingIntent(R.id.empty_view, splashPendingIntent);
            }

            // Each instance gets its own freshly built RemoteViews, replacing its previous layout.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }
}
