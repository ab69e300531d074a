/*
 * Supplies the factory that fills a widget's remote collection view, chosen by the intent's
 * "widgetType" extra. OffersWidget sends "offers" along with its string list as "widgetData".
 */
package com.lorvilia.mobikul.widget;

import android.content.Intent;
import android.os.IBinder;
import android.widget.RemoteViewsService;

import com.lorvilia.mobikul.adapter.OffersRemoteViewsFactory;

public class AppWidgetService extends RemoteViewsService {
    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        switch (intent.getStringExtra("widgetType")) {
            case "offers":
                return new OffersRemoteViewsFactory(this.getApplicationContext(), intent, intent.getStringArrayListExtra("widgetData"));
            // Any other widget type yields no factory.
            default:
                return null;
        }
    }
}
