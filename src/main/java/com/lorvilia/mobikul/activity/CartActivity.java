/*
 * Shows the customer's cart and sends each change of it to the server. Replies take one of two
 * paths. run takes calls whose reply is the cart itself (loading, removing an item) and shows it
 * through showCart. reply takes calls that answer with a message (quantity, coupon, emptying),
 * shows the message as a toast and then reloads the cart through run. showCart is the one place
 * that fills the list, totals, coupon controls and buttons, and saves the cart count. onResume
 * reloads the cart each time the screen comes back.
 */
package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.cart.CartDetailsResponse;
import com.lorvilia.mobikul.model.cart.CartOptionItem;
import com.lorvilia.mobikul.model.cart.Item;
import com.lorvilia.mobikul.ui.BaseActivity;
import com.lorvilia.mobikulmp.adapter.TextRowAdapter;
import com.peldania.android.R;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The customer's cart: its items (a tap changes the quantity or removes the item), a coupon, the
 * totals as the server counts them, emptying it and going to checkout. The stored cart count
 * follows every reply.
 */
public class CartActivity extends BaseActivity {

    public CartDetailsResponse cart;
    public final List<Item> items = new ArrayList<>();
    public ProgressBar loadingProgress;
    public TextView emptyText;
    public TextView totalText;
    public RecyclerView itemsRv;
    public Button emptyCartButton;
    public Button checkoutButton;
    public EditText couponInput;
    public Button applyCouponButton;
    public Button cancelCouponButton;
    /**
     * Numbers the requests started by run. A reply is shown only while its number is still the
     * latest. The counter is read and changed on the main thread only.
     */
    private int cartRequests;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_cart);
        setupToolbar();
        setActionBarTitle(getString(R.string.your_cart));
        loadingProgress = findViewById(R.id.loadingProgress);
        emptyText = findViewById(R.id.emptyText);
        totalText = findViewById(R.id.totalText);
        itemsRv = findViewById(R.id.itemsRv);
        emptyCartButton = findViewById(R.id.emptyCartButton);
        checkoutButton = findViewById(R.id.checkoutButton);
        couponInput = findViewById(R.id.couponInput);
        applyCouponButton = findViewById(R.id.applyCouponButton);
        cancelCouponButton = findViewById(R.id.cancelCouponButton);
        // The code is trimmed, and remove 0 means apply. An empty field is still sent and left to
        // the server to judge.
        applyCouponButton.setOnClickListener(v -> applyCoupon(couponInput.getText().toString().trim(), 0));
        // showCart shows this button only after storing a cart with a non-empty coupon code, and
        // that stored code is what gets taken off.
        cancelCouponButton.setOnClickListener(v -> applyCoupon(cart.getCouponCode(), 1));
        itemsRv.setLayoutManager(new LinearLayoutManager(this));
        itemsRv.setAdapter(new TextRowAdapter<Item>(this, items) {
            @Override
            protected CharSequence title(Item item) {
                return item.name;
            }

            @Override
            protected CharSequence subtitle(Item item) {
                StringBuilder options = new StringBuilder(); // the chosen options, a line each
                // A null option list counts as none. Example: option Size with values [M, L],
                // quantity 2, price 5 and subtotal 10 give "Size: M, L" on one line, then "2 x 5 =
                // 10".
                for (CartOptionItem option : item.getOptionItems() == null ? new ArrayList<CartOptionItem>() : item.getOptionItems()) {
                    options.append(option.getLabel()).append(": ").append(String.join(", ", option.getValue())).append('\n');
                }
                return options + item.qty + " x " + item.price + " = " + item.subTotal;
            }

            @Override
            protected void onItemClick(Item item, int position) {
                // The number field starts at the current quantity. Update sends the typed value,
                // Remove deletes the item and Cancel changes nothing.
                EditText quantity = new EditText(CartActivity.this);
                quantity.setInputType(InputType.TYPE_CLASS_NUMBER);
                quantity.setText(item.qty);
                new AlertDialog.Builder(CartActivity.this).setTitle(item.name).setMessage(R.string.quantity).setView(quantity)
                        .setPositiveButton(R.string.update, (dialog, which) -> updateQuantity(item, quantity.getText().toString().trim()))
                        .setNeutralButton(R.string.remove, (dialog, which) -> removeItem(item))
                        .setNegativeButton(android.R.string.cancel, null).show();
            }
        });
        emptyCartButton.setOnClickListener(v -> emptyCart());
        checkoutButton.setOnClickListener(v -> {
            // The checkout screen is opened by class name. isVirtual is false when no cart has
            // been shown yet, or when its flag is null or false.
            Intent intent = new Intent().setClassName(this, "com.lorvilia.mobikul.activity.CheckoutActivity");
            intent.putExtra("isVirtual", cart != null && Boolean.TRUE.equals(cart.getIsVirtual()));
            startActivity(intent);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        loadCart();
    }

    public void loadCart() {
        // Goes through run, so any older cart reply still in flight becomes stale.
        run(api().getCartDetails(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE, SessionPrefs.getStoreId(this),
                ActivityUtils.getScreenWidth(), SessionPrefs.getQuoteId(this), SessionPrefs.getCustomerToken(this),
                SessionPrefs.getCurrencyCode(this)));
    }

    public void removeItem(Item item) {
        // The server answers this call with the cart itself, so the cart is shown directly through
        // run, with no message or second fetch.
        run(api().removeCartItem(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE, SessionPrefs.getStoreId(this),
                SessionPrefs.getQuoteId(this), SessionPrefs.getCustomerToken(this), item.id));
    }

    /** Sets an item's quantity; the server refuses what its stock lacks. */
    public void updateQuantity(Item item, String quantity) {
        // Only digits pass, so empty text, signs and decimals are ignored with no call. A quantity
        // of 0 passes and is sent as it is.
        if (!quantity.matches("[0-9]+")) {
            return;
        }
        // Item ids and quantities go as parallel arrays with one element each, e.g. [id] and [3].
        reply(api().updateCart(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE, SessionPrefs.getStoreId(this),
                SessionPrefs.getQuoteId(this), SessionPrefs.getCustomerToken(this), new JSONArray().put(item.id),
                new JSONArray().put(Integer.parseInt(quantity))));
    }

    /** Applies a coupon (remove 0) or takes the cart's coupon off (remove 1); the totals then come from the server. */
    public void applyCoupon(String code, int remove) {
        reply(api().applyOrCancelCoupon(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE, SessionPrefs.getStoreId(this),
                SessionPrefs.getQuoteId(this), SessionPrefs.getCustomerToken(this), code, remove));
    }

    public void emptyCart() {
        reply(api().emptyCart(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE, SessionPrefs.getStoreId(this),
                SessionPrefs.getQuoteId(this), SessionPrefs.getCustomerToken(this)));
    }

    /** Shows the server's message for a change of the cart, then the cart as it now stands. */
    private void reply(Observable<BaseModel> call) {
        // Reply hides the progress bar on completion or error.
        loadingProgress.setVisibility(View.VISIBLE);
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Reply<BaseModel>() {
                    @Override
                    public void onNext(BaseModel response) {
                        ActivityUtils.showToast(CartActivity.this, response.getMessage(), 0, 0);
                        // The change's reply carries no cart, so the cart is fetched again. That
                        // fetch goes through run and takes a new request number.
                        loadCart();
                    }
                });
    }

    /** Shows the cart of a reply and stores its item count. */
    public void showCart(CartDetailsResponse response) {
        cart = response;
        // The list is refilled in place on every reply. It is the same list handed to the adapter
        // in onCreate.
        items.clear();
        if (response.getItems() != null) {
            items.addAll(response.getItems());
        }
        itemsRv.getAdapter().notifyDataSetChanged();
        // The server's count is stored under cartCount in the customer preferences. apply writes
        // it asynchronously.
        SessionPrefs.getEditor(this, SessionPrefs.CUSTOMER_PREFERENCE).putInt("cartCount", response.getCartCount()).apply();
        emptyText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        StringBuilder totals = new StringBuilder();
        if (response.getSubtotal() != null) {
            totals.append(response.getSubtotal().getTitle()).append(": ").append(response.getSubtotal().getValue()).append('\n');
        }
        // A discount line appears only when its raw value is non-zero. Example: subtotal 20,
        // discount 0 and grand total 20 give two lines, subtotal then grand total, each under the
        // server's title.
        if (response.getDiscount() != null && response.getDiscount().unformatedValue != 0) {
            totals.append(response.getDiscount().getTitle()).append(": ").append(response.getDiscount().getValue()).append('\n');
        }
        if (response.getGrandTotal() != null) {
            totals.append(response.getGrandTotal().getTitle()).append(": ").append(response.getGrandTotal().getValue());
        }
        totalText.setText(totals.toString());
        // A coupon counts only when its code is non-null and non-empty. The field then shows the
        // code and is disabled, and the cancel button replaces the apply button.
        boolean hasCoupon = response.getCouponCode() != null && !response.getCouponCode().isEmpty();
        couponInput.setText(hasCoupon ? response.getCouponCode() : "");
        couponInput.setEnabled(!hasCoupon);
        applyCouponButton.setVisibility(hasCoupon ? View.GONE : View.VISIBLE);
        cancelCouponButton.setVisibility(hasCoupon ? View.VISIBLE : View.GONE);
        emptyCartButton.setEnabled(!items.isEmpty());
        // Checkout needs at least one item and the server's canProcceedToCheckout flag.
        checkoutButton.setEnabled(!items.isEmpty() && response.canProcceedToCheckout);
    }

    private ApiInterface api() {
        return ApiClient.getClient().create(ApiInterface.class);
    }

    /** The answers come on several threads; one that comes after a later request's answer is stale and dropped. */
    private void run(Observable<CartDetailsResponse> call) {
        // Example: loadCart takes number 1, then a removal takes 2. Whichever reply arrives first,
        // 1's reply no longer matches and is dropped, and only 2's reply is shown.
        int request = ++cartRequests;
        loadingProgress.setVisibility(View.VISIBLE);
        // The call runs on the IO scheduler and its reply is observed on the main thread, where
        // the views and the counter are touched.
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Reply<CartDetailsResponse>() {
                    @Override
                    public void onNext(CartDetailsResponse response) {
                        if (request == cartRequests) {
                            showCart(response);
                        }
                    }
                });
    }

    /** A reply of the cart's server calls: the progress ends either way; errors are shown. */
    private abstract class Reply<T> implements Observer<T> {
        @Override
        public void onSubscribe(Disposable d) {
            // one reply per call
        }

        @Override
        public void onError(Throwable e) {
            // After an error onNext is not called, so the screen keeps the last cart it showed.
            loadingProgress.setVisibility(View.GONE);
            ActivityUtils.handleFailure(e, CartActivity.this);
        }

        @Override
        public void onComplete() {
            loadingProgress.setVisibility(View.GONE);
        }
    }
}
