/*
 * Runs the shop app's checkout end to end under Robolectric against a local shop server, starting
 * each test from a signed-in or guest home screen. The private helpers chain together: checkout
 * opens a category and a product, addToCart adds it and opens the cart, and the cart's "Proceed to
 * checkout" opens checkout. Each started activity is taken from Robolectric's queue with
 * AppHost.follow. Results of child activities, the address form and the web payment, are handed
 * back to checkout by hand with receiveResult. The server is started in a static block, before any
 * test runs.
 */
package com.peldania.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.activity.NewAddressActivity;
import com.lorvilia.mobikul.activity.OrderPlacedActivity;
import com.lorvilia.mobikul.activity.WebPaymentActivity;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikulmp.helper.MarketplaceApplication;
import com.peldania.android.AppHost;
import com.peldania.android.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import stubs.shop.ShopServer;

/** The shop app's checkout from its start: a new address through NewAddressActivity, a guest's e-mail, bank transfer and web payment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MarketplaceApplication.class)
public class ShopCheckoutJobsTest {

    static {
        AppHost.startShopServer(); // ApiConstants.BASE_URL is read once, when the class loads: the server's address first
    }

    /** From Home: the product into the cart, then the cart's checkout. */
    private static Activity checkout(Activity home, String product) {
        // The product page fills in after it opens, so the test waits until "Add to cart" is
        // visible before tapping it.
        Activity page = AppHost.open(AppHost.open(home, "Books"), product);
        assertTrue(AppHost.waitUntil(() -> AppHost.visibleTexts(page).contains("Add to cart"), 10000));
        addToCart(page);
        // addToCart leaves the cart as the next started activity; follow takes it, and its
        // "Proceed to checkout" opens the checkout that is returned.
        return AppHost.open(AppHost.follow(), "Proceed to checkout");
    }

    private static void addToCart(Activity page) {
        AppHost.tap(page, "Add to cart");
        // Waiting for the toast means the item has been added before the cart is opened from the
        // options menu.
        assertTrue(AppHost.waitUntil(() -> "Added to your cart".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Only starts the cart; callers must still follow it.
        shadowOf(page).clickMenuItem(R.string.your_cart);
    }

    private static Activity started() {
        // Gives the next started activity once one is queued, or null if none appears before the
        // wait runs out.
        return AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000) ? AppHost.follow() : null;
    }

    /** The web payment's page answers with the URL that it ends on; its result goes back to checkout. */
    private static void webPaymentEndsOn(Activity checkout, String path) {
        // The request is peeked before follow takes it off the queue, so the same intent can route
        // the web page's result back to checkout.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        WebPaymentActivity web = (WebPaymentActivity) AppHost.follow();
        // The query string is cut off, so only the server's base URL plus START_PATH is compared.
        assertEquals(ShopServer.baseUrl() + WebPaymentActivity.START_PATH, shadowOf(web.webView).getLastLoadedUrl().replaceAll("\\?.*", ""));
        // Acts as if the page navigated to the given path on the server; the payment activity's
        // WebViewClient decides the result from that URL.
        shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, ShopServer.baseUrl() + path);
        shadowOf(checkout).receiveResult(request, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        // Idling lets checkout act on the result, for example by showing a toast or starting the
        // next activity.
        AppHost.idle();
    }

    @Test
    public void aNewAddressFromCheckoutIsChosenAndAWebPaymentPlacesTheOrderOnlyOncePaid() {
        // A signed-in customer, so the new address is saved to an account.
        Activity checkout = checkout(AppHost.shopSignIn("admin@example.com"), "Sea Novel");
        assertTrue(AppHost.waitUntil(() -> AppHost.visibleTexts(checkout).contains("Add a new address"), 10000));
        AppHost.tap(checkout, "Add a new address");
        // The form is started for a result, so its intent is kept to route the form's answer back
        // once it finishes.
        Intent request = shadowOf(checkout).peekNextStartedActivityForResult().intent;
        NewAddressActivity form = (NewAddressActivity) AppHost.follow();
        // The form is filled only after its data has loaded; idling then lets the street list lay
        // out its first field.
        assertTrue(AppHost.waitUntil(() -> form.addressFormData != null, 10000));
        AppHost.idle();
        ((EditText) form.binding.streetAddressRecyclerView.getChildAt(0)).setText("7 Quay Lane");
        form.binding.cityInput.setText("Goa");
        form.binding.postcodeInput.setText("403001");
        form.binding.telephoneInput.setText("9876543219");
        AppHost.tap(form, "Save address");
        // Only a finished form carries the result code and intent that are read next.
        assertTrue(AppHost.waitUntil(form::isFinishing, 10000));
        shadowOf(checkout).receiveResult(request, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        // The spinner text joins the account's names, the fields entered above and the country
        // code, in that order.
        String address = "Shop, Admin, 7 Quay Lane, Goa, 403001, IN, 9876543219";
        assertTrue(AppHost.waitUntil(() -> {
            Spinner chosen = checkout.findViewById(R.id.billing_address_spinner);
            // The new address must be selected and the billing form hidden, because an existing
            // address is used.
            return chosen != null && address.equals(chosen.getSelectedItem()) && checkout.findViewById(R.id.billing_form).getVisibility() == View.GONE;
        }, 10000));

        // Taps each text in turn through the address, shipping, payment and review steps.
        AppHost.tapTop(checkout, "Continue", "Flat Rate - Fixed USD 5.00", "Continue", "PayPal", "Continue", "Place order");
        webPaymentEndsOn(checkout, "checkout/onepage/cancel"); // the stand-in's page: no payment, the order stays unpaid
        assertEquals("The payment was cancelled.", ShadowToast.getTextOfLatestToast());
        // A cancelled payment closes checkout and returns to the cart, which is followed next.
        assertTrue(checkout.isFinishing());
        Activity cart = AppHost.follow();
        assertTrue(cart instanceof CartActivity);

        Activity again = AppHost.open(cart, "Proceed to checkout"); // now the test alone sets the web payment paid
        // On the second checkout the saved address is still preselected.
        assertTrue(AppHost.waitUntil(() -> again.findViewById(R.id.billing_address_spinner) != null
                && address.equals(((Spinner) again.findViewById(R.id.billing_address_spinner)).getSelectedItem()), 10000));
        AppHost.tapTop(again, "Continue", "Flat Rate - Fixed USD 5.00", "Continue", "PayPal", "Continue", "Place order");
        webPaymentEndsOn(again, "checkout/onepage/success/PAYER-7");
        OrderPlacedActivity placed = (OrderPlacedActivity) started();
        // The placed order's message names the payer id from the success URL.
        assertTrue(placed.saveOrderResponse.getMessage().endsWith("paid by PAYER-7"));
        // A default of -1 makes the check fail if no cart count was stored; 0 means the cart was
        // emptied.
        assertEquals(0, SessionPrefs.getCartCount(RuntimeEnvironment.getApplication(), -1));
    }

    /** The address step keeps a guest with a wrong e-mail or a short telephone number; a step's continue wants a choice; a header goes back. */
    @Test
    public void checkoutStepsRefuseAnIncompleteAddressAndAMissingChoice() {
        Activity checkout = checkout(AppHost.shopHome(), "Sea Novel");
        // "cara@" has no domain, so the address step should refuse it.
        AppHost.shopGuestAddress(checkout, "cara@", "9876543210");
        AppHost.tapTop(checkout, "Continue");
        // The refusal puts focus on the e-mail field rather than moving on.
        assertTrue(checkout.findViewById(R.id.billing_email_view).isFocused());
        ((EditText) checkout.findViewById(R.id.billing_email_view)).setText("lane@example.com");
        ((EditText) checkout.findViewById(R.id.billing_telephone_edit)).setText("98765");
        AppHost.tapTop(checkout, "Continue");
        // A five-digit number is refused with an error on the telephone field.
        assertEquals("Enter a valid phone number", String.valueOf(((EditText) checkout.findViewById(R.id.billing_telephone_edit)).getError()));
        assertTrue(!AppHost.visibleTexts(checkout).contains("Flat Rate - Fixed USD 5.00"));
        ((EditText) checkout.findViewById(R.id.billing_telephone_edit)).setText("9876543210");
        AppHost.tap(checkout, "Ship to a different address"); // its form left empty: refused
        AppHost.tapTop(checkout, "Continue");
        // Focus on the shipping first name shows that the empty shipping form blocked the step.
        assertTrue(checkout.findViewById(R.id.shipping_first_name_view).isFocused());
        // Tapping again turns the separate shipping address off, so only billing is checked.
        AppHost.tap(checkout, "Ship to a different address");
        AppHost.tapTop(checkout, "Continue");
        assertTrue(AppHost.waitUntil(() -> AppHost.visibleTexts(checkout).contains("Flat Rate - Fixed USD 5.00"), 10000));
        AppHost.tapTop(checkout, "Continue"); // no shipping method chosen
        assertEquals("Select an option", ShadowToast.getTextOfLatestToast());
        AppHost.tap(checkout, "Address"); // the step's header goes back to the address step
        assertTrue(!AppHost.visibleTexts(checkout).contains("Flat Rate - Fixed USD 5.00"));
    }

    /** Turned (recreated) on its first step, checkout still holds that one step: back closes it. */
    @Test
    public void checkoutTurnedOnItsFirstStepClosesOnBack() {
        Activity shown = checkout(AppHost.shopHome(), "Sea Novel");
        // Builds a second CheckoutActivity from the same intent, so it can be recreated as on a
        // rotation.
        org.robolectric.android.controller.ActivityController<com.lorvilia.mobikul.activity.CheckoutActivity> turned =
                org.robolectric.Robolectric.buildActivity(com.lorvilia.mobikul.activity.CheckoutActivity.class, shown.getIntent()).setup();
        AppHost.idle();
        turned.recreate();
        AppHost.idle();
        // After recreation, back on the first step finishes the activity instead of going to an
        // earlier step.
        turned.get().onBackPressed();
        assertTrue(turned.get().isFinishing());
    }

    /** A cart of downloads alone is virtual: checkout has no shipping step. */
    @Test
    public void aCartOfDownloadsGoesFromTheAddressToThePayment() {
        Activity page = AppHost.open(AppHost.open(AppHost.shopHome(), "Music"), "Piano Etudes");
        assertTrue(AppHost.waitUntil(() -> AppHost.visibleTexts(page).contains("Book two  +USD 5.00"), 10000));
        // The download option must be picked before the product can go into the cart.
        AppHost.tap(page, "Book two  +USD 5.00");
        addToCart(page);
        Activity cart = AppHost.follow();
        assertTrue(AppHost.waitUntil(() -> AppHost.visibleTexts(cart).contains("Piano Etudes"), 10000)); // the server's cart
        Activity checkout = AppHost.open(cart, "Proceed to checkout");
        assertTrue(!AppHost.visibleTexts(checkout).contains("Shipping")); // the headers: address, payment, review
        AppHost.shopGuestAddress(checkout, "lane@example.com", "9876543210");
        // After the address, "Cash On Delivery" is already offered, so checkout went straight to
        // payment.
        AppHost.tapTop(checkout, "Continue", "Cash On Delivery");
        assertTrue(!AppHost.visibleTexts(checkout).contains("Flat Rate - Fixed USD 5.00"));
    }

    /** From the launcher, with no Play services: a guest with a customer's e-mail is told of the account and pays by bank transfer. */
    @Test
    public void aGuestFromTheStartIsToldOfTheirAccountAndPaysByBankTransfer() {
        Activity checkout = checkout(AppHost.shopHome(), "Mountain Poems");
        AppHost.shopGuestAddress(checkout, "cara@example.com", "9876543210");
        AppHost.tapTop(checkout, "Continue", "Flat Rate - Fixed USD 5.00");
        // The warning appears once the address step is passed with an e-mail that belongs to a
        // customer account, and the guest still goes on.
        assertEquals("There is an account with this e-mail address: sign in to use it, or go on as a guest.", ShadowToast.getTextOfLatestToast());
        AppHost.tapTop(checkout, "Continue", "Bank Transfer Payment", "Continue", "Place order");
        Activity placed = started();
        assertTrue(placed instanceof OrderPlacedActivity);
        // The order number must begin with 1 and have at least one more digit; the confirmation
        // goes to the guest's e-mail.
        assertTrue(AppHost.visibleTexts(placed).get(0).matches("Thank you. Your order #1\\d+ has been placed; a confirmation goes to cara@example.com."));
        assertEquals(0, SessionPrefs.getCartCount(RuntimeEnvironment.getApplication(), -1));
    }
}
