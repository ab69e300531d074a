package com.lorvilia.mobikulmp.handler;

import android.content.Context;

import com.lorvilia.mobikul.controller.AccountFormHandler;
import com.lorvilia.mobikul.fragment.AccountFormListener;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;

/**
 * The marketplace's account-form handler. The shop's handler already sends the "sign up as
 * seller" choice and the shop URL of the form, so the marketplace adds nothing to it.
 */
public class DefaultAccountFormHandler extends AccountFormHandler {

    public DefaultAccountFormHandler(Context context, int actionType, AccountFormListener listener, CreateAccountFormData formData) {
        super(context, actionType, listener, formData);
    }
}
