/*
 * Stands in for the Play billing client that the app builds, answering every call from within the
 * process. The shadowed builder keeps the purchases listener that the app passes to setListener,
 * and build hands it to a new PlayBilling. launchBillingFlow reports to that listener later, from
 * a task posted to the main looper. The other served calls answer their own listeners before they
 * return. The static paid flag is shared by all instances and is read at each launchBillingFlow,
 * so a test sets it before the app starts a purchase. The remaining overrides throw
 * UnsupportedOperationException.
 */
package com.peldania.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener;
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener;
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ExternalOfferAvailabilityListener;
import com.android.billingclient.api.ExternalOfferInformationDialogListener;
import com.android.billingclient.api.ExternalOfferReportingDetailsListener;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Host-side stand-in for the Play Store's billing service, which these machines lack: the BillingClient that the app
 * builds (Play Billing 7.1.1; a Robolectric shadow of its builder hands this one out). It connects at once, lists each
 * product asked for as a one-time product, finds no purchase to restore and answers every purchase unpaid (ERROR).
 * Only a test may set {@link #paid}, to see what the app does with a paid purchase. The calls that the app does not
 * make are not served. Use: @Config(shadows = PlayBilling.Builder.class).
 */
public final class PlayBilling extends BillingClient {
    /** Set by a test alone: the next purchases are paid. */
    public static boolean paid;
    /**
     * The listener captured by the builder shadow; it stays null when the app never called
     * setListener, and launchBillingFlow calls it without a check.
     */
    private final PurchasesUpdatedListener listener;

    private PlayBilling(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * Each real builder gets its own shadow, so the listener is kept per builder and reaches only
     * the client that builder makes.
     */
    @Implements(BillingClient.Builder.class)
    public static class Builder {
        /**
         * The builder being shadowed; setListener returns it so that the app's chained builder
         * calls go on working on the real builder.
         */
        @RealObject BillingClient.Builder real;
        private PurchasesUpdatedListener listener;

        @Implementation
        protected BillingClient.Builder setListener(PurchasesUpdatedListener purchasesUpdated) {
            listener = purchasesUpdated;
            return real;
        }

        /**
         * Ignores every other builder setting: each call makes a new PlayBilling that holds only
         * the captured listener.
         */
        @Implementation
        protected BillingClient build() {
            return new PlayBilling(listener);
        }
    }

    /**
     * Builds the BillingResult that each answer carries; the message is empty except for the
     * declined purchase.
     */
    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    @Override
    public void startConnection(BillingClientStateListener state) {
        // The setup callback runs on the caller's thread before startConnection returns, so any
        // code after startConnection runs after the app's setup handling.
        state.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
    }

    @Override
    public void endConnection() {}

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public int getConnectionState() {
        return ConnectionState.CONNECTED;
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener answer) {
        // An empty list of owned purchases, so the app finds nothing to restore.
        answer.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), new ArrayList<>());
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener answer) {
        // ProductDetails is built here from its JSON through a private constructor, since the
        // shown code calls no public one.
        List<ProductDetails> products = new ArrayList<>();
        try {
            Constructor<ProductDetails> make = ProductDetails.class.getDeclaredConstructor(String.class);
            make.setAccessible(true);
            // Each element of params.zza() is cast to QueryProductDetailsParams.Product, and one
            // product is made per id in the order asked. For example, asking for "gold" yields
            // productId, title and name "gold", type INAPP and skuDetailsToken "details-gold".
            // Duplicate ids give duplicate entries, and an empty request gives an empty list.
            for (Object asked : params.zza()) {
                String id = ((QueryProductDetailsParams.Product) asked).zza();
                products.add(make.newInstance(new JSONObject().put("productId", id).put("type", ProductType.INAPP)
                        .put("title", id).put("name", id).put("skuDetailsToken", "details-" + id).toString()));
            }
        } catch (ReflectiveOperationException | JSONException e) {
            // The listener has no way to carry a checked failure, so reflection or JSON errors
            // surface as an unchecked exception to the caller.
            throw new IllegalStateException(e);
        }
        answer.onProductDetailsResponse(result(BillingResponseCode.OK, ""), products);
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Stays null when unpaid, so the listener then gets ERROR with a null list instead of an
        // empty one.
        List<Purchase> purchases = null;
        if (paid) {
            try {
                // Only the first product in the flow params is bought, so a flow with several
                // products yields a single purchase.
                ProductDetails product = ((BillingFlowParams.ProductDetailsParams) params.zzh().get(0)).zza();
                // A random order id and purchase token make each paid purchase distinct, and the
                // purchase time is the current clock. The signature is an empty string.
                purchases = List.of(new Purchase(new JSONObject().put("orderId", "GPA." + UUID.randomUUID()).put("packageName", activity.getPackageName())
                        .put("productId", product.getProductId()).put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                        .put("purchaseToken", UUID.randomUUID().toString()).toString(), ""));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        // With paid set, the answer is OK together with the one purchase. Without it, the answer
        // is ERROR with the "payment declined" debug message.
        BillingResult answer = paid ? result(BillingResponseCode.OK, "") : result(BillingResponseCode.ERROR, "payment declined: no store to pay in");
        // An effectively final copy, which the posted lambda needs because purchases is reassigned
        // above.
        List<Purchase> bought = purchases;
        // Posted rather than called directly, so the app's onPurchasesUpdated runs after
        // launchBillingFlow has returned. A test must idle the main looper to see it.
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(answer, bought));
        // Always OK, meaning the flow was launched whatever paid says; the purchase's outcome
        // reaches the app only through the listener.
        return result(BillingResponseCode.OK, "");
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener answer) {
        // Reports OK and echoes the purchase token, so the app treats every consume as done.
        answer.onConsumeResponse(result(BillingResponseCode.OK, ""), params.getPurchaseToken());
    }

    /**
     * Not served: calling this throws, so an app flow that starts using it fails at once.
     */
    @Override
    public BillingResult isFeatureSupported(String feature) {
        throw new UnsupportedOperationException();
    }

    @Override
    public BillingResult showAlternativeBillingOnlyInformationDialog(Activity activity, AlternativeBillingOnlyInformationDialogListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public BillingResult showExternalOfferInformationDialog(Activity activity, ExternalOfferInformationDialogListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void queryPurchasesAsync(String type, PurchasesResponseListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        throw new UnsupportedOperationException();
    }
}
