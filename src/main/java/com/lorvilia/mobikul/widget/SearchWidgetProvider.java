/*
 * Search widget whose tap opens HomeActivity carrying a search request. onUpdate rebuilds each
 * instance's layout with that tap target.
 */
package com.lorvilia.mobikul.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.R;

public class SearchWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Every instance gets the same tap target: HomeActivity with "action" set to the search
        // action. Request code 0 means one shared PendingIntent.
        for (int i : appWidgetIds) {
            Intent intent = new Intent(context, HomeActivity.class);
            // The search action goes in as an extra named "action", so the intent's own action
            // stays unset and the receiving screen must read the extra.
            intent.putExtra("action", Intent.ACTION_SEARCH);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.search_widget);
            // Only the view with id search reacts to taps.
            views.setOnClickPendingIntent(R.id.search, pendingIntent);
            // Pushes the rebuilt layout to instance i, replacing whatever it showed.
            appWidgetManager.updateAppWidget(i, views);
        }
    }
}
