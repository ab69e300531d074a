/*
 * Builds the product pager's pages from the activity's state, then attaches the page-change
 * listener, opens the selected page and sets the title. It then schedules a one-shot task half a
 * second later that loads the product on the page shown at that moment. With a product list there
 * is one page per listed product, in list order; otherwise there is a single page for productId.
 */
package com.lorvilia.mobikul.listener;

import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.fragment.ProductFragment;
import com.lorvilia.mobikul.model.catalog.ProductShortData;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Fills the product pager: one page per product of the list (opened at the chosen one), or the
 * single product; the shown page is then loaded.
 */
public class ProductPageInitRunnable implements Runnable {

    private final NewProductActivity activity;

    public ProductPageInitRunnable(NewProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        NewProductActivity.ProductPagerAdapter adapter = activity.new ProductPagerAdapter(activity.getSupportFragmentManager());
        if (activity.productList != null) {
            for (ProductShortData product : activity.productList) {
                adapter.fragmentList.add(ProductFragment.newInstance(product.getEntityId()));
            }
        } else {
            adapter.fragmentList.add(ProductFragment.newInstance(activity.productId));
        }
        activity.binding.productPager.setAdapter(adapter);
        activity.binding.productPager.addOnPageChangeListener(activity.pageChangeListener);
        // selectedPosition indexes the page list built above; in the single-product case only
        // position 0 exists.
        activity.binding.productPager.setCurrentItem(activity.selectedPosition);
        activity.setActionBarTitle(activity.productName);
        // Each run gets a fresh Timer. Its task cancels the timer in finally, so the timer's
        // thread ends after the one load, whether or not that load throws.
        final Timer timer = new Timer();
        final ProductPageTimerTask task = new ProductPageTimerTask(activity);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    timer.cancel();
                }
            }
        }, 500);
    }
}
