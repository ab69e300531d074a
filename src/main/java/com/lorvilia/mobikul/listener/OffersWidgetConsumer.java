/*
 * Turns a home-page reply into the offers widget's text rows and pushes them to every placed
 * instance of that widget. Each hot deal becomes one row, its name and formatted final price
 * joined by two spaces. The rows replace the widget's data before onUpdate is called with the
 * current widget ids.
 */
package com.lorvilia.mobikul.listener;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import com.lorvilia.mobikul.model.catalog.HomePageResponseData;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.widget.OffersWidget;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

/**
 * Puts the store's hot deals (name and price) into the offers widget and redraws every instance of
 * it.
 */
public class OffersWidgetConsumer implements Consumer<HomePageResponseData> {

    private final OffersWidget widget;
    private final Context context;
    private final Context receiverContext;

    public OffersWidgetConsumer(OffersWidget widget, Context context, Context receiverContext) {
        this.widget = widget;
        this.context = context;
        this.receiverContext = receiverContext;
    }

    @Override
    public void accept(HomePageResponseData data) {
        ArrayList<String> offers = new ArrayList<>();
        // A reply without hot deals still updates the widget, with an empty row list.
        if (data.hotDeals != null) {
            for (ProductData product : data.hotDeals) {
                offers.add(product.name + "  " + product.formatedFinalPrice);
            }
        }
        widget.widgetData = offers;
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // The ids are looked up with the consumer's own context, while onUpdate gets the receiver
        // context given at construction.
        widget.onUpdate(receiverContext, manager, manager.getAppWidgetIds(new ComponentName(context, OffersWidget.class)));
    }
}
