/*
 * Hosts a swipeable product page. It opens either with a parcelled product list and a starting
 * index, or with a single product id, name and colour, where an "editProduct" extra turns on edit
 * mode with an item id. onCreate reads these extras, sets up the toolbar, and marks the launching
 * notification read when there is one. It then hands page construction to ProductPageInitRunnable.
 * The page listener retitles the toolbar on each selection and queues a ProductPageTimerTask on a
 * Timer that onDestroy cancels.
 */
package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.lorvilia.mobikul.database.NotificationDbHelper;
import com.lorvilia.mobikul.databinding.ActivityNewProductBinding;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.ui.BaseActivity;
import com.lorvilia.mobikul.listener.ProductPageInitRunnable;
import com.lorvilia.mobikul.listener.ProductPageTimerTask;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.model.catalog.ProductShortData;
import com.lorvilia.mobikul.R;
import com.google.gson.Gson;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class NewProductActivity extends BaseActivity {
    /**
     * Set only for list-based launches; onPageSelected indexes into it by page position to get the
     * title.
     */
    public ArrayList<ProductShortData> productList;
    /**
     * True when the intent has "isFromUrl" or "fromNotification"; it changes back navigation to
     * start the home activity.
     */
    public boolean isFromUrl = false;
    public ActivityNewProductBinding binding;
    public int selectedPosition = 0;
    public String productName = "";
    public String dominantColor = "";
    public int productId = 0;
    public int itemId = 0;
    public boolean isEditProduct = false;
    /**
     * Created on the first page selection and reused for every later one; onDestroy cancels it so
     * queued tasks do not run after the activity is gone.
     */
    private Timer pageTimer;
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            setActionBarTitle(productList.get(position).getName());
            // Runs ProductPageTimerTask 500 ms after a page is selected, on the activity's Timer thread
            // rather than the UI thread.
            if (pageTimer == null) {
                pageTimer = new Timer();
            }
            // Nothing cancels earlier tasks, so quick swipes queue several, each running 500 ms
            // after its own selection.
            pageTimer.schedule(new ProductPageTimerTask(NewProductActivity.this), 500);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    public void onBackPressed() {
        // Clears the whole task and starts the application's home activity, so back does not
        // return to whatever opened the link or notification.
        if (isFromUrl) {
            final Intent intent = new Intent(NewProductActivity.this, ((MobikulApplication) getApplication()).getHomeActivityClass());
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_product);

        // In list mode the title is the name at the selected index; for example,
        // "selectedProductnumber" 2 uses the third product's name. With no index extra it starts
        // at 0.
        if (getIntent().hasExtra("productPageDataList")) {
            productList = getIntent().getParcelableArrayListExtra("productPageDataList");
            selectedPosition = getIntent().getIntExtra("selectedProductnumber", 0);
            productName = productList.get(selectedPosition).getName();
        } else {
            productId = getIntent().getIntExtra("productId", 0);
            productName = getIntent().getStringExtra("productName");
            dominantColor = getIntent().getStringExtra("dominantColor");
            // Edit mode is read only when the extra is present; otherwise isEditProduct stays
            // false and itemId stays 0.
            if (getIntent().hasExtra("editProduct")) {
                isEditProduct = getIntent().getBooleanExtra("editProduct", false);
                itemId = getIntent().getIntExtra("itemId", 0);
            }
        }

        // Assigns the inherited gson field before the page setup that follows.
        gson = new Gson();
        binding.toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(binding.toolbar);
        setupToolbar();
        setActionBarTitle("");
        setupToolbar(binding.toolbar);

        if (getIntent().hasExtra("isFromUrl") || getIntent().hasExtra("fromNotification")) {
            isFromUrl = true;
            if (getIntent().hasExtra("fromNotification")) {
                // Marks the notification read by the id from the intent, closes the database
                // helper, then refreshes the notification count.
                NotificationDbHelper dbHelper = new NotificationDbHelper(this);
                dbHelper.setNotificationRead(getIntent().getStringExtra("notificationId"));
                dbHelper.close();
                ActivityUtils.updateNotificationCount(this);
            }
        }

        // A failure while updating the toolbar state is logged and does not stop page setup.
        try {
            BaseActivity.updateToolbarState(this);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Called from onCreate, which already runs on the UI thread, so runOnUiThread runs the
        // page setup at once rather than posting it.
        runOnUiThread(new ProductPageInitRunnable(NewProductActivity.this));
    }

    @Override
    protected void onDestroy() {
        if (pageTimer != null) {
            pageTimer.cancel();
            pageTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The string resource id doubles as the menu item id, and onOptionsItemSelected matches it
        // to open the cart.
        menu.add(0, R.string.your_cart, 0, R.string.your_cart).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (item.getItemId() == R.string.your_cart) {
            startActivity(new Intent(this, CartActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pages come only from fragmentList, which other code fills; getItem and getCount both read
     * that list, so its order is the page order.
     */
    public class ProductPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragmentList = new ArrayList<>();

        public ProductPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
