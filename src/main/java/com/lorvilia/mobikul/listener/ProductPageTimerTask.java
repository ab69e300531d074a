package com.lorvilia.mobikul.listener;

import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.fragment.ProductFragment;

import java.util.TimerTask;

/**
 * Loads the product of the page the customer settled on (on the UI thread), so that swiping past
 * pages loads nothing.
 */
public class ProductPageTimerTask extends TimerTask {

    private final NewProductActivity activity;

    public ProductPageTimerTask(NewProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(() -> {
            if (activity.isFinishing() || activity.binding.productPager.getAdapter() == null) {
                return;
            }
            NewProductActivity.ProductPagerAdapter adapter = (NewProductActivity.ProductPagerAdapter) activity.binding.productPager.getAdapter();
            ((ProductFragment) adapter.fragmentList.get(activity.binding.productPager.getCurrentItem())).load();
        });
    }
}
