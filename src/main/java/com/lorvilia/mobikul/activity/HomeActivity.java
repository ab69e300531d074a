/*
 * Builds the shop's home. onCreate fills the drawer from the session's login and seller state,
 * then loadHomePage fetches the home data off the main thread. showHomePage flattens banners,
 * featured categories, top categories and featured products into one row list of {id, name,
 * isProduct} arrays for HomeEntriesAdapter. Drawer taps return through onDrawerItemClick with the
 * entry's type. Shop screens open by class, the marketplace entry opens only when the application
 * supplies a class, and the seller and chat entries call a hook on MobikulApplication.
 */
package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvilia.mobikul.adapter.HomeEntriesAdapter;
import com.lorvilia.mobikul.adapter.NavDrawerAdapter;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.databinding.ActivityShopHomeBinding;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiCallback;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.model.catalog.BannerImage;
import com.lorvilia.mobikul.model.catalog.CategoriesData;
import com.lorvilia.mobikul.model.catalog.FeaturedCategory;
import com.lorvilia.mobikul.model.catalog.HomePageResponseData;
import com.lorvilia.mobikul.model.catalog.NavDrawerCustomerItem;
import com.lorvilia.mobikul.model.catalog.NavDrawerStartExtrasItem;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.ui.BaseActivity;
import com.lorvilia.rma.activities.CustomerRmaPanelActivity;
import com.peldania.android.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The shop's home: its categories, and a drawer with the customer's menu. The menu's seller
 * entries run the application's init hooks, which open the marketplace's seller screens.
 */
public class HomeActivity extends BaseActivity {

    /** The store's website; the shop serves one website. */
    public static final int WEBSITE_ID = 1;

    public ActivityShopHomeBinding binding;
    /**
     * The latest home answer, kept by showHomePage; null until the first answer arrives.
     */
    public HomePageResponseData homePageData;
    /**
     * Rebuilt by populateCustomerMenu. The drawer adapter is given this same list.
     */
    public final List<NavDrawerCustomerItem> customerMenu = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShopHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(binding.toolbar);
        binding.categoriesRv.setLayoutManager(new LinearLayoutManager(this));
        binding.drawerRv.setLayoutManager(new LinearLayoutManager(this));
        // The menu is filled before the adapter is created, so the drawer has its entries from the
        // start.
        populateCustomerMenu();
        binding.drawerRv.setAdapter(new NavDrawerAdapter(this, customerMenu));
        loadHomePage();
        // the search widget opens the home with its search shown
        if (Intent.ACTION_SEARCH.equals(getIntent().getStringExtra("action"))) {
            // Posted to the view's queue, so showSearch runs after onCreate has returned.
            binding.searchView.post(() -> binding.searchView.showSearch());
        }
    }

    public void loadHomePage() {
        // Stays visible until onNext or onError hides it.
        binding.loadingProgress.setVisibility(View.VISIBLE);
        // Sends the store, quote, customer token and currency from SessionPrefs, along with the
        // screen width, WEBSITE_ID and display density.
        ApiClient.getClient().create(ApiInterface.class).getHomePageData(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE,
                SessionPrefs.getStoreId(this), SessionPrefs.getQuoteId(this), SessionPrefs.getCustomerToken(this),
                ActivityUtils.getScreenWidth(), WEBSITE_ID, getResources().getDisplayMetrics().density, 0, "",
                SessionPrefs.getCurrencyCode(this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback(this) {
                    @Override
                    public void onNext(Object data) {
                        binding.loadingProgress.setVisibility(View.GONE);
                        showHomePage((HomePageResponseData) data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.loadingProgress.setVisibility(View.GONE);
                        // Hands the error to ApiCallback's handling once the spinner is hidden.
                        super.onError(e);
                    }
                });
    }

    /**
     * Lists the banners, the featured categories, the store's top categories and the featured
     * products; a tap opens the category or the product.
     */
    public void showHomePage(HomePageResponseData data) {
        homePageData = data;
        // the sign-in form offers the mobile number where the store allows it
        SessionPrefs.getEditor(this, SessionPrefs.CONFIGURATION_PREFERENCE).putBoolean("isMobileLoginEnable", data.isMobileLoginEnable).apply();
        // Row order is banners, featured categories, top categories, then featured products. Each
        // row is {id, name, isProduct}.
        List<Object[]> categories = new ArrayList<>();
        for (BannerImage banner : data.bannerImages) {
            // A banner of type "product" becomes a product row carrying the product's id and name;
            // any other type is taken as a category.
            boolean product = "product".equals(banner.getBannerType());
            categories.add(new Object[]{product ? banner.getProductId() : banner.getCategoryId(),
                    product ? banner.getProductName() : banner.getCategoryName(), product});
        }
        for (FeaturedCategory category : data.featuredCategories) {
            categories.add(new Object[]{category.getCategoryId(), category.getCategoryName(), false});
        }
        // The wrapper or its list may be null, and either case skips the top categories.
        if (data.categories != null && data.categories.getCategoriesData() != null) {
            for (CategoriesData category : data.categories.getCategoriesData()) {
                categories.add(new Object[]{category.getCategoryId(), category.getName(), false});
            }
        }
        // A null product list adds no product rows.
        if (data.featuredProductDatas != null) {
            for (ProductData product : data.featuredProductDatas) {
                categories.add(new Object[]{product.getEntityId(), product.getName(), true});
            }
        }
        // A new adapter on each load replaces the previous rows rather than appending to them.
        binding.categoriesRv.setAdapter(new HomeEntriesAdapter(this, categories));
    }

    /** The drawer's entries for this customer: guest, customer, and seller entries. */
    public void populateCustomerMenu() {
        // Cleared first, so calling this again after a login change does not duplicate entries.
        customerMenu.clear();
        // Guests get only the sign-in entry ahead of the shared ones. Signed-in customers get a
        // name header and their account entries instead.
        if (!SessionPrefs.isLoggedIn(this)) {
            customerMenu.add(new NavDrawerCustomerItem(this, getString(R.string.sign_in), NavDrawerCustomerItem.TYPE_SIGN_IN));
        } else {
            customerMenu.add(new NavDrawerCustomerItem(this, SessionPrefs.getCustomerName(this), NavDrawerCustomerItem.TYPE_HEADER));
            customerMenu.add(new NavDrawerCustomerItem(this, getString(R.string.my_dashboard), NavDrawerCustomerItem.TYPE_DASHBOARD));
            customerMenu.add(new NavDrawerCustomerItem(this, getString(R.string.my_orders), NavDrawerCustomerItem.TYPE_MY_ORDERS));
            customerMenu.add(new NavDrawerCustomerItem(this, getString(R.string.account_information), NavDrawerCustomerItem.TYPE_ACCOUNT_INFO));
            customerMenu.add(new NavDrawerCustomerItem(this, getString(R.string.my_downloadable_products), NavDrawerCustomerItem.TYPE_MY_DOWNLOADABLE_PRODUCTS));
            customerMenu.add(new NavDrawerCustomerItem(this, getString(R.string.notifications), NavDrawerCustomerItem.TYPE_NOTIFICATION));
            customerMenu.add(new NavDrawerCustomerItem(this, getString(R.string.chat_with_admin), NavDrawerCustomerItem.TYPE_ASK_QUESTION_TO_ADMIN));
        }
        // The returns, marketplace and contact entries are added for every customer. The
        // marketplace entry's type constant comes from NavDrawerStartExtrasItem.
        customerMenu.add(new NavDrawerCustomerItem(this, getString(R.string.my_returns), NavDrawerCustomerItem.TYPE_RMA));
        customerMenu.add(new NavDrawerCustomerItem(this, getString(R.string.marketplace), NavDrawerStartExtrasItem.TYPE_MARKETPLACE));
        customerMenu.add(new NavDrawerCustomerItem(this, getString(R.string.contact_us), NavDrawerCustomerItem.TYPE_CONTACT_US));
        if (SessionPrefs.isLoggedIn(this)) {
            // A seller who is not pending gets the seller entries. Any other signed-in customer, a
            // pending seller included, gets the become-seller entry.
            if (SessionPrefs.isSeller(this) && !SessionPrefs.isSellerPending(this)) {
                customerMenu.add(new NavDrawerCustomerItem(this, getString(R.string.seller_dashboard), NavDrawerCustomerItem.TYPE_SELLER_DASHBOARD));
                customerMenu.add(new NavDrawerCustomerItem(this, getString(R.string.seller_profile), NavDrawerCustomerItem.TYPE_SELLER_PROFILE));
                customerMenu.add(new NavDrawerCustomerItem(this, getString(R.string.seller_orders), NavDrawerCustomerItem.TYPE_SELLER_ORDER));
                customerMenu.add(new NavDrawerCustomerItem(this, getString(R.string.seller_products), NavDrawerCustomerItem.TYPE_SELLER_PRODUCTS_LIST));
                customerMenu.add(new NavDrawerCustomerItem(this, getString(R.string.seller_new_product), NavDrawerCustomerItem.TYPE_SELLER_NEW_PRODUCT));
                customerMenu.add(new NavDrawerCustomerItem(this, getString(R.string.seller_create_attribute), NavDrawerCustomerItem.TYPE_SELLER_CREATE_ATTRIBUTE));
                customerMenu.add(new NavDrawerCustomerItem(this, getString(R.string.seller_transactions), NavDrawerCustomerItem.TYPE_SELLER_TRANSACTIONS_LIST));
                customerMenu.add(new NavDrawerCustomerItem(this, getString(R.string.seller_pdf_header), NavDrawerCustomerItem.TYPE_MANAGE_PRINT_PDF_HEADER));
                customerMenu.add(new NavDrawerCustomerItem(this, getString(R.string.seller_returns), NavDrawerCustomerItem.TYPE_MARKETPLACE_RMA));
                customerMenu.add(new NavDrawerCustomerItem(this, getString(R.string.chat), NavDrawerCustomerItem.TYPE_CHAT));
            } else {
                customerMenu.add(new NavDrawerCustomerItem(this, getString(R.string.become_seller), NavDrawerCustomerItem.TYPE_SELLER_STATUS));
            }
        }
    }

    /**
     * Opens the screen of a drawer entry. The shop's own screens are named by class; the seller
     * entries go through the application, whose marketplace flavour opens the seller screens.
     */
    public void onDrawerItemClick(int type) {
        // The application object carries the hooks that the marketplace, chat and seller entries
        // call.
        MobikulApplication app = (MobikulApplication) getApplication();
        switch (type) {
            // Each case matches the type an entry was created with in populateCustomerMenu.
            case NavDrawerCustomerItem.TYPE_SIGN_IN: open(LoginAndSignUpActivity.class); break;
            case NavDrawerCustomerItem.TYPE_DASHBOARD: open(CustomerDashboardActivity.class); break;
            case NavDrawerCustomerItem.TYPE_MY_ORDERS: open(DashboardOrderActivity.class); break;
            case NavDrawerCustomerItem.TYPE_ACCOUNT_INFO: open(AccountInfoActivity.class); break;
            case NavDrawerCustomerItem.TYPE_MY_DOWNLOADABLE_PRODUCTS: open(MyDownloadableProductsActivity.class); break;
            case NavDrawerCustomerItem.TYPE_NOTIFICATION: open(NotificationActivity.class); break;
            case NavDrawerCustomerItem.TYPE_CONTACT_US: open(ContactUsActivity.class); break;
            case NavDrawerCustomerItem.TYPE_RMA: open(CustomerRmaPanelActivity.class); break;
            case NavDrawerCustomerItem.TYPE_MARKETPLACE_RMA:
                // Opens the same returns panel as TYPE_RMA, with isSeller set to true.
                startActivity(new Intent(this, CustomerRmaPanelActivity.class).putExtra("isSeller", true));
                break;
            case NavDrawerStartExtrasItem.TYPE_MARKETPLACE:
                // Nothing opens when the application provides no class.
                if (app.getWishlistActivityClass() != null) {
                    startActivity(new Intent(this, app.getWishlistActivityClass()));
                }
                break;
            case NavDrawerCustomerItem.TYPE_CHAT:
            // The chat and admin-question entries share one hook.
            case NavDrawerCustomerItem.TYPE_ASK_QUESTION_TO_ADMIN: app.onInitImageLoader(this); break;
            // Each seller entry maps to one application hook, and what opens is decided inside
            // that hook.
            case NavDrawerCustomerItem.TYPE_SELLER_DASHBOARD: app.onInitDatabase(this); break;
            case NavDrawerCustomerItem.TYPE_SELLER_PROFILE: app.onInitCache(this); break;
            case NavDrawerCustomerItem.TYPE_SELLER_ORDER: app.onInitTheme(this); break;
            case NavDrawerCustomerItem.TYPE_SELLER_PRODUCTS_LIST: app.onInitRouter(this); break;
            case NavDrawerCustomerItem.TYPE_SELLER_NEW_PRODUCT: app.onInitLocale(this); break;
            case NavDrawerCustomerItem.TYPE_SELLER_CREATE_ATTRIBUTE: app.onInitCrashReporting(this); break;
            case NavDrawerCustomerItem.TYPE_SELLER_TRANSACTIONS_LIST: app.onInitLogging(this); break;
            case NavDrawerCustomerItem.TYPE_MANAGE_PRINT_PDF_HEADER: app.onInitPushService(this); break;
            case NavDrawerCustomerItem.TYPE_SELLER_STATUS: app.onInitSession(this); break;
            // Types without a case do nothing.
            default: break;
        }
    }

    private void open(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids are the string resource ids that onOptionsItemSelected matches. The order
        // arguments place the items 0 to 4.
        menu.add(0, R.string.search, 0, R.string.search).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.add(0, R.string.shop_categories, 1, R.string.shop_categories).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        menu.add(0, R.string.your_cart, 2, R.string.your_cart).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.add(0, R.string.title_activity_compare_products, 3, R.string.title_activity_compare_products).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        menu.add(0, R.string.activity_advance_search_title, 4, R.string.activity_advance_search_title).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.string.search) {
            binding.searchView.showSearch();
            return true;
        }
        if (item.getItemId() == R.string.your_cart) {
            startActivity(new Intent(this, CartActivity.class));
            return true;
        }
        if (item.getItemId() == R.string.title_activity_compare_products) {
            startActivity(new Intent(this, CompareProductsActivity.class));
            return true;
        }
        if (item.getItemId() == R.string.activity_advance_search_title) {
            startActivity(new Intent(this, AdvanceSearchActivity.class));
            return true;
        }
        // The drawer opens from both the overflow categories entry and the toolbar's home button.
        if (item.getItemId() == R.string.shop_categories || item.getItemId() == android.R.id.home) {
            binding.drawerLayout.openDrawer(GravityCompat.START);
            return true;
        }
        // Items not handled here fall through to the base activity.
        return super.onOptionsItemSelected(item);
    }
}
