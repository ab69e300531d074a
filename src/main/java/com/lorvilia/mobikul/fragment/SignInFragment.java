/*
 * Signs a customer in with a password, either by e-mail at once or by mobile number after a
 * one-time code, and requests a forgotten-password mail. signIn() validates the form through
 * SignInData. It then either requests a code and opens OtpActivity, whose OK result leads through
 * onActivityResult into logIn(), or calls logIn() directly. A successful login hands the reply to
 * a session handler made by the application with this fragment as its listener, which answers
 * through onSessionStarted or onSessionError. Every request uses Reply, which adds its
 * subscription to a shared CompositeDisposable that is cleared when the view is destroyed.
 */
package com.lorvilia.mobikul.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.constants.ValidationPatterns;
import com.lorvilia.mobikul.databinding.FragmentSignInBinding;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.model.customer.signin.SignInData;
import com.lorvilia.mobikul.model.customer.signin.SignInForgotPasswordResponse;
import com.lorvilia.mobikul.model.customer.signin.SignInResponseData;
import com.lorvilia.mobikul.model.customer.signin.UserLoginDetails;
import com.lorvilia.mobikul.model.customer.signup.OtpResponse;
import com.lorvilia.mobikul.sms.OtpActivity;
import com.peldania.android.R;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The sign-in tab: e-mail (or mobile, where the store allows it, confirmed by a one-time code)
 * and password, checked by {@link SignInData}; a signed-in customer's session is kept by the
 * application's session handler, and the home screen opens afresh. A forgotten password is mailed.
 */
public class SignInFragment extends Fragment implements SessionListener {

    /** The store's website; the shop serves one website. */
    public static final int WEBSITE_ID = 1;
    /**
     * Request code that ties OtpActivity's result back to onActivityResult.
     */
    private static final int RC_OTP = 102;

    /**
     * Made in onCreateView. logIn() reads the password from it, not from the field, so the
     * validated password is what is sent after the OTP round trip.
     */
    public SignInData signInData;
    public EditText usernameInput;
    public EditText passwordInput;
    /**
     * Holds every request's subscription; clear() in onDestroyView disposes them, so replies
     * arriving after that are dropped.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        signInData = new SignInData(requireContext());
        FragmentSignInBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_in, container, false);
        usernameInput = binding.usernameInput;
        passwordInput = binding.passwordInput;
        // The hint mentions mobile numbers only when the store enables mobile login.
        usernameInput.setHint(signInData.isMobileLoginEnabled() ? R.string.email_or_mobile : R.string.email_address);
        binding.signInButton.setOnClickListener(v -> signIn());
        binding.forgotPassword.setOnClickListener(v -> forgotPassword());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * A mobile number is first confirmed with a one-time code (OtpActivity); an e-mail address
     * signs in at once.
     */
    public void signIn() {
        signInData.setCanDisplayError(true);
        signInData.setUsername(usernameInput.getText().toString().trim());
        signInData.setPassword(passwordInput.getText().toString());
        // Each field's error is set or cleared from its validation result, so a corrected field
        // loses its old message.
        usernameInput.setError(signInData.isUsernameValidated() ? null : signInData.getUsernameError());
        passwordInput.setError(signInData.isPasswordValidated() ? null : signInData.getPasswordError());
        // Both fields are marked before this return, so the customer sees every error at once.
        if (!signInData.isUsernameValidated() || !signInData.isPasswordValidated()) {
            return;
        }
        String username = signInData.getUsername();
        // The mobile path is taken only when mobile login is on and the whole username matches
        // Android's phone pattern. Any other text, an e-mail address included, goes straight to
        // logIn().
        if (signInData.isMobileLoginEnabled() && android.util.Patterns.PHONE.matcher(username).matches()) {
            ActivityUtils.showProgressDialog(requireContext());
            ActivityUtils.resendOtpRequest(username, "")
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Reply<OtpResponse>() {
                        @Override
                        public void onNext(OtpResponse response) {
                            ActivityUtils.hideProgressDialog(requireContext());
                            // A code request that the server reports as an error stops here with
                            // its message, and no OTP screen opens.
                            if (response.isError()) {
                                onSessionError(response.getMessage());
                                return;
                            }
                            Intent intent = new Intent(requireContext(), OtpActivity.class);
                            // OtpActivity gets the number wrapped in UserLoginDetails and returns
                            // it the same way; onActivityResult reads it back from there.
                            intent.putExtra("userLoginDetails", new UserLoginDetails(username));
                            intent.putExtra("message", response.getMessage());
                            intent.putExtra("code", response.getCode());
                            intent.putExtra("hashCode", "");
                            startActivityForResult(intent, RC_OTP);
                        }
                    });
            return;
        }
        logIn(username, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed code (RESULT_OK) for this request signs in; leaving the OTP screen any
        // other way keeps the form as it is.
        if (requestCode == RC_OTP && resultCode == Activity.RESULT_OK) {
            logIn(((UserLoginDetails) data.getSerializableExtra("userLoginDetails")).mobileNumber, true);
        }
    }

    /**
     * The username goes into either the e-mail argument or the mobile argument, depending on
     * mobile, with the other one sent empty. A mobile login therefore sends "" as the e-mail and
     * the number as the mobile.
     */
    private void logIn(String username, boolean mobile) {
        ActivityUtils.showProgressDialog(requireContext());
        ApiClient.getClient().create(ApiInterface.class).getSignInData(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE,
                mobile ? "" : username, signInData.getPassword(), ActivityUtils.getScreenWidth(), SessionPrefs.getQuoteId(requireContext()),
                SessionPrefs.getStoreId(requireContext()), WEBSITE_ID, getResources().getDisplayMetrics().density, "",
                mobile ? username : "", "android")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Reply<SignInResponseData>() {
                    @Override
                    public void onNext(SignInResponseData response) {
                        ActivityUtils.hideProgressDialog(requireContext());
                        // On success the session handler takes over and reports back through this
                        // fragment's SessionListener methods.
                        if (response.isSuccess()) {
                            ((MobikulApplication) requireActivity().getApplication())
                                    .createSessionHandler(requireContext(), SignInFragment.this).startSession(response);
                        } else {
                            onSessionError(response.getMessage());
                        }
                    }
                });
    }

    /** Asks the server to mail a new password to the e-mail address typed in the form. */
    public void forgotPassword() {
        String email = usernameInput.getText().toString().trim();
        // Only a full e-mail match is accepted, so a mobile number in the field is refused here.
        if (!ValidationPatterns.EMAIL.matcher(email).matches()) {
            usernameInput.setError(getString(R.string.enter_valid_email));
            return;
        }
        ActivityUtils.showProgressDialog(requireContext());
        ApiClient.getClient().create(ApiInterface.class).forgotSignInPassword(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE,
                SessionPrefs.getStoreId(requireContext()), email, WEBSITE_ID)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Reply<SignInForgotPasswordResponse>() {
                    @Override
                    public void onNext(SignInForgotPasswordResponse response) {
                        ActivityUtils.hideProgressDialog(requireContext());
                        // The server's message is shown as a toast whether or not the request
                        // succeeded.
                        onSessionError(response.getMessage());
                    }
                });
    }

    /** A reply of the sign-in calls: one per call; a failed call shows its error. */
    private abstract class Reply<T> implements Observer<T> {
        /**
         * Registering each subscription lets onDestroyView dispose of any call still pending.
         */
        @Override
        public void onSubscribe(Disposable d) {
            disposables.add(d);
        }

        @Override
        public void onError(Throwable e) {
            // A failed call hides the progress dialog that each request opened and shows the
            // exception's message.
            ActivityUtils.hideProgressDialog(requireContext());
            onSessionError(e.getMessage());
        }

        /**
         * Completion needs no action; each outcome is handled in onNext or onError.
         */
        @Override
        public void onComplete() {
        }
    }

    @Override
    public void onSessionStarted() {
        Intent intent = new Intent(requireContext(), ((MobikulApplication) requireActivity().getApplication()).getHomeActivityClass());
        // NEW_TASK with CLEAR_TASK starts the home screen in a fresh task and drops the existing
        // activities, so Back cannot return to the sign-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onSessionEnded() {
        // signing in never ends a session: the form stays as it is
    }

    @Override
    public void onSessionError(String message) {
        // Every failure, and the forgotten-password reply, ends here as a long toast.
        ActivityUtils.showToast(requireContext(), message, Toast.LENGTH_LONG, 0);
    }
}
