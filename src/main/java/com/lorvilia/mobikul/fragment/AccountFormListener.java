package com.lorvilia.mobikul.fragment;

import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;
import com.lorvilia.mobikul.model.customer.signup.SignUpResponseData;

/**
 * A sign-up screen that loads the account form and creates the account through an
 * AccountFormHandler.
 */
public interface AccountFormListener {

    void onFormLoaded(CreateAccountFormData formData);

    void onAccountCreated(SignUpResponseData response);

    void onFormError(String message);
}
