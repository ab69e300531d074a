/*
 * When run is called, it makes one of two server calls, chosen by actionType. One fetches the
 * sign-up form for the current store; the other creates the account from formData. Each call runs
 * on the io scheduler and reports on the main thread through a ReplyObserver. Its onNext passes
 * the reply to the listener and its onError passes the error message. Every field is final and set
 * in the constructor, so one handler always performs the same action.
 */
package com.lorvilia.mobikul.controller;

import android.content.Context;

import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.fragment.AccountFormListener;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;
import com.lorvilia.mobikul.model.customer.signup.SignUpResponseData;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the sign-up form (ACTION_LOAD_FORM) or creates the account from the filled form
 * (ACTION_CREATE_ACCOUNT), and hands the reply to the screen. The Application makes it
 * (createAccountFormHandler), so a flavour can add to it.
 */
public class AccountFormHandler {

    /**
     * In run, any value other than 0 leads to account creation.
     */
    public static final int ACTION_LOAD_FORM = 0;
    public static final int ACTION_CREATE_ACCOUNT = 1;

    public final Context context;
    public final int actionType;
    public final AccountFormListener listener;
    /**
     * Read only for account creation; the form-loading path never touches it.
     */
    public final CreateAccountFormData formData;

    public AccountFormHandler(Context context, int actionType, AccountFormListener listener, CreateAccountFormData formData) {
        this.context = context;
        this.actionType = actionType;
        this.listener = listener;
        this.formData = formData;
    }

    /**
     * Runs the action; firebaseToken is sent with a new account so that it gets notifications.
     */
    public void run(String firebaseToken) {
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        if (actionType == ACTION_LOAD_FORM) {
            // firebaseToken is not sent with this call; the store id is read from SessionPrefs
            // when the call is made.
            api.getCreateAccountFormData(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE, SessionPrefs.getStoreId(context))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ReplyObserver<CreateAccountFormData>() {
                        @Override
                        public void onNext(CreateAccountFormData data) {
                            listener.onFormLoaded(data);
                        }
                    });
        } else {
            // The seller choice goes as an int, 1 when signUpAsSeller is set and 0 otherwise. The
            // store id and quote id are read from SessionPrefs at call time.
            api.getSignUpData(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE, firebaseToken, SessionPrefs.getStoreId(context), 1,
                    SessionPrefs.getQuoteId(context), formData.getPrefix(), formData.getFirstName(), formData.getMiddleName(),
                    formData.getLastName(), formData.getSuffix(), formData.getDob(), formData.getTaxVat(), formData.getGender(),
                    formData.getEmailAddr(), formData.getPassword(), formData.getPictureURL(), formData.getIsSocial(), formData.getMobile(),
                    formData.getShopURL(), formData.isSignUpAsSeller() ? 1 : 0, "android")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ReplyObserver<SignUpResponseData>() {
                        @Override
                        public void onNext(SignUpResponseData response) {
                            listener.onAccountCreated(response);
                        }
                    });
        }
    }

    /**
     * An inner class, so it can reach the handler's listener; each call only supplies onNext.
     * onSubscribe and onComplete do nothing.
     */
    private abstract class ReplyObserver<T> implements Observer<T> {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onError(Throwable e) {
            // Throwable.getMessage can be null, and a null is passed on as it is.
            listener.onFormError(e.getMessage());
        }

        @Override
        public void onComplete() {
        }
    }
}
