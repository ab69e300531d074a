/*
 * Keeps the signed-in customer in the CUSTOMER_PREFERENCE store of SessionPrefs. Both startSession
 * overloads write the shared customer keys through saveCustomer, apply them and then call
 * onSessionStarted. endSession calls logout; on a reply or an error it clears that whole store and
 * calls onSessionEnded. The listener is therefore told of each change only after the preferences
 * have been applied.
 */
package com.lorvilia.mobikul.controller;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.fragment.SessionListener;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.customer.signin.SignInResponseData;
import com.lorvilia.mobikul.model.customer.signup.SignUpResponseData;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Starts and ends the customer's session: keeps the signed-in customer in SessionPrefs and tells
 * the screen. The Application makes it (createSessionHandler), so a flavour can add to it.
 */
public class SessionHandler {

    public final Context context;
    public final SessionListener listener;

    public SessionHandler(Context context, SessionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * A sign-in also stores the two dominant colours and the cart count on the same editor, so a
     * single apply writes every key.
     */
    public void startSession(SignInResponseData data) {
        saveCustomer(data.getCustomerToken(), data.getCustomerName(), data.getCustomerEmail(), data.getCustomerProfileImage(),
                data.getCustomerBannerImage(), data.isSeller(), data.isPending(), data.isAdmin())
                .putString("profileDominantColor", data.getProfileDominantColor())
                .putString("bannerDominantColor", data.getBannerDominantColor())
                .putInt("cartCount", data.getCartCount())
                .apply();
        listener.onSessionStarted();
    }

    /**
     * A sign-up stores no colours and no cart count, and isAdmin is always written as false.
     */
    public void startSession(SignUpResponseData data) {
        saveCustomer(data.getCustomerToken(), data.getCustomerName(), data.getCustomerEmail(), data.getCustomerProfileImage(),
                data.getCustomerBannerImage(), data.isIsSeller(), data.isIsPending(), false).apply();
        listener.onSessionStarted();
    }

    /**
     * Returns the editor without applying it, so callers can add keys before their single apply.
     */
    private SharedPreferences.Editor saveCustomer(String token, String name, String email, String profileImage, String bannerImage,
                                                  boolean seller, boolean pending, boolean admin) {
        return SessionPrefs.getEditor(context, SessionPrefs.CUSTOMER_PREFERENCE)
                .putBoolean("isLoggedIn", true)
                .putString("customerToken", token)
                .putString("customerName", name)
                .putString("customerEmail", email)
                .putString("profileImage", profileImage)
                .putString("bannerImage", bannerImage)
                .putBoolean("isSeller", seller)
                .putBoolean("isPending", pending)
                .putBoolean("isAdmin", admin);
    }

    /**
     * Signs the customer out on the server, then forgets the customer here whatever the reply.
     */
    public void endSession(String firebaseToken) {
        // The customer token is read before the call, while the customer is still stored.
        ApiClient.getClient().create(ApiInterface.class)
                .logout(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE, firebaseToken, SessionPrefs.getCustomerToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        // Success and failure end the same way, so the customer is signed out on
                        // the device even when the server cannot be reached.
                        clearSession();
                    }

                    @Override
                    public void onError(Throwable e) {
                        clearSession();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void clearSession() {
        // clear() removes every key in that store, including cartCount and the colours, not only
        // the keys that saveCustomer writes.
        SessionPrefs.getEditor(context, SessionPrefs.CUSTOMER_PREFERENCE).clear().apply();
        listener.onSessionEnded();
    }
}
