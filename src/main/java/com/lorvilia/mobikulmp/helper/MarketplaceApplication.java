/*
 * Supplies the marketplace app's bindings for the hooks declared by MobikulApplication. Two
 * factory methods return new default session and account-form handlers. The onInit… methods each
 * open a screen or show UI from the given context. The getters hand back fixed class literals or a
 * contact-seller fragment. No fields are kept, so calls act on their arguments plus values read
 * through SessionPrefs, and several hooks branch on the admin, seller and seller-pending flags to
 * choose which screen opens.
 */
package com.lorvilia.mobikulmp.helper;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.peldania.android.R;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;
import com.lorvilia.mobikulmp.activity.BecomeSellerActivity;
import com.lorvilia.mobikulmp.activity.CatalogProductExtendedActivity;
import com.lorvilia.mobikulmp.activity.ChatActivity;
import com.lorvilia.mobikulmp.activity.ChatWithSellersActivity;
import com.lorvilia.mobikulmp.activity.CreateAttributeActivity;
import com.lorvilia.mobikulmp.activity.HomeExtendedActivity;
import com.lorvilia.mobikulmp.activity.ManagePrintPdfHeaderActivity;
import com.lorvilia.mobikulmp.activity.MarketplaceLandingActivity;
import com.lorvilia.mobikulmp.activity.SellerAddProductActivity;
import com.lorvilia.mobikulmp.activity.SellerDashboardActivity;
import com.lorvilia.mobikulmp.activity.SellerOrderActivity;
import com.lorvilia.mobikulmp.activity.SellerOrderDetailActivity;
import com.lorvilia.mobikulmp.activity.SellerProductsListActivity;
import com.lorvilia.mobikulmp.activity.SellerProfileActivity;
import com.lorvilia.mobikulmp.activity.SellerProfileEditActivity;
import com.lorvilia.mobikulmp.activity.SellerTransactionsListActivity;

import com.lorvilia.mobikul.controller.AccountFormHandler;
import com.lorvilia.mobikul.controller.SessionHandler;
import com.lorvilia.mobikul.fragment.AccountFormListener;
import com.lorvilia.mobikul.fragment.SessionListener;
import com.lorvilia.mobikulmp.fragment.ContactSellerFragment;
import com.lorvilia.mobikulmp.fragment.LoadingDialog;
import com.lorvilia.mobikulmp.handler.DefaultAccountFormHandler;
import com.lorvilia.mobikulmp.handler.DefaultSessionHandler;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvilia.mobikul.helper.SessionPrefs;

public class MarketplaceApplication extends MobikulApplication {
    /**
     * Returns a new DefaultSessionHandler on each call, passing the context and listener through
     * unchanged.
     */
    @Override
    public SessionHandler createSessionHandler(Context context, SessionListener listener) {
        return new DefaultSessionHandler(context, listener);
    }

    /**
     * Returns a new DefaultAccountFormHandler on each call; type, listener and baseContent go to
     * its constructor as given.
     */
    @Override
    public AccountFormHandler createAccountFormHandler(Context context, int type, AccountFormListener listener, CreateAccountFormData baseContent) {
        return new DefaultAccountFormHandler(context, type, listener, baseContent);
    }

    @Override
    public void onInitAnalytics(Context context) {
        // The context must be an AppCompatActivity. Any other context throws ClassCastException
        // at this cast.
        FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
        // Shows the dialog from LoadingDialog.getInstance() on the activity's support fragment
        // manager, tagged with the class's simple name so the manager can find it later by that
        // tag.
        LoadingDialog.getInstance().show(fragmentManager, LoadingDialog.class.getSimpleName());
    }

    @Override
    public void attachBaseContext(Context base) {
        // The superclass call installs multidex and attaches the base context.
        super.attachBaseContext(base);
    }

    @Override
    public void onInitCache(Context context) {
        // Opens the seller profile edit screen. No FLAG_ACTIVITY_NEW_TASK is added here or in the
        // other hooks that start activities, so callers need to pass an Activity context or
        // startActivity can throw.
        context.startActivity(new Intent(context, SellerProfileEditActivity.class));
    }

    @Override
    public void onInitCrashReporting(Context context) {
        // Opens the attribute creation screen from the given context.
        context.startActivity(new Intent(context, CreateAttributeActivity.class));
    }

    @Override
    public void onInitDatabase(Context context) {
        // Opens the seller dashboard; the same class is also returned by getSearchActivityClass.
        context.startActivity(new Intent(context, SellerDashboardActivity.class));
    }

    @Override
    public void onInitImageLoader(Context context) {
        Intent chatIntent;
        // For the admin, the seller chat list opens with no extras. Otherwise ChatActivity
        // opens with the user's name and id.
        if (SessionPrefs.isAdmin(context)) {
            chatIntent = new Intent(context, ChatWithSellersActivity.class);
        } else {
            chatIntent = new Intent(context, ChatActivity.class);
            chatIntent.putExtra("user_name", SessionPrefs.getCustomerName(context));
            // The token is passed through String.valueOf, so user_id always arrives as a String
            // extra and the receiver has to read it with getStringExtra.
            chatIntent.putExtra("user_id", String.valueOf(SessionPrefs.getCustomerToken(context)));
        }
        context.startActivity(chatIntent);
    }

    @Override
    public void onInitLocale(Context context) {
        context.startActivity(new Intent(context, SellerAddProductActivity.class));
    }

    @Override
    public void onInitLogging(Context context) {
        context.startActivity(new Intent(context, SellerTransactionsListActivity.class));
    }

    @Override
    public void onInitPushService(Context context) {
        context.startActivity(new Intent(context, ManagePrintPdfHeaderActivity.class));
    }

    @Override
    public void onInitRouter(Context context) {
        context.startActivity(new Intent(context, SellerProductsListActivity.class));
    }

    @Override
    public void onInitSession(Context context) {
        // BecomeSellerActivity opens only when both checks are false. A pending status shows the
        // pending toast. Only isSeller true opens the seller dashboard.
        if (SessionPrefs.isSeller(context) || SessionPrefs.isSellerPending(context)) {
            if (SessionPrefs.isSellerPending(context)) {
                Toast.makeText(context, R.string.seller_status_pending_message, Toast.LENGTH_LONG).show();
            } else if (SessionPrefs.isSeller(context)) {
                context.startActivity(new Intent(context, SellerDashboardActivity.class));
            }
        } else {
            context.startActivity(new Intent(context, BecomeSellerActivity.class));
        }
    }

    @Override
    public void onInitTheme(Context context) {
        context.startActivity(new Intent(context, SellerOrderActivity.class));
    }

    /**
     * Each of these getters returns a fixed class literal; no state or session value affects the
     * result.
     */
    @Override
    public Class getProductActivityClass() {
        return CatalogProductExtendedActivity.class;
    }

    @Override
    public Class getCartActivityClass() {
        return ChatActivity.class;
    }

    @Override
    public Class getCheckoutActivityClass() {
        // Returns ContactSellerFragment.class, the same fragment type that createFragment builds.
        return ContactSellerFragment.class;
    }

    @Override
    public Fragment createFragment(int sellerId, int productId) {
        // Delegates to ContactSellerFragment.newInstance, passing sellerId and then productId in
        // that order.
        return ContactSellerFragment.newInstance(sellerId, productId);
    }

    @Override
    public Class getHomeActivityClass() {
        return HomeExtendedActivity.class;
    }

    @Override
    public Class getWishlistActivityClass() {
        return MarketplaceLandingActivity.class;
    }

    @Override
    public Class getSearchActivityClass() {
        return SellerDashboardActivity.class;
    }

    @Override
    public Class getAccountActivityClass() {
        return SellerOrderDetailActivity.class;
    }

    @Override
    public Class getOrderActivityClass() {
        return SellerProfileActivity.class;
    }
}
