package com.lorvilia.mobikul.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.model.customer.signin.SignInData;
import com.lorvilia.mobikul.model.customer.signin.SignInResponseData;
import com.peldania.android.R;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The sign-in tab: e-mail (or mobile, where the store allows it) and password, checked by
 * {@link SignInData}; a signed-in customer's session is kept by the application's session
 * handler, and the home screen opens afresh.
 */
public class SignInFragment extends Fragment implements SessionListener {

    /** The store's website; the shop serves one website. */
    public static final int WEBSITE_ID = 1;

    public SignInData signInData;
    public EditText usernameInput;
    public EditText passwordInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        signInData = new SignInData(requireContext());
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        usernameInput = new EditText(requireContext());
        usernameInput.setHint(signInData.isMobileLoginEnabled() ? R.string.email_or_mobile : R.string.email_address);
        usernameInput.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        passwordInput = new EditText(requireContext());
        passwordInput.setHint(R.string.password);
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Button signIn = new Button(requireContext());
        signIn.setText(R.string.signin_action_title);
        signIn.setOnClickListener(v -> signIn());
        layout.addView(usernameInput);
        layout.addView(passwordInput);
        layout.addView(signIn);
        return layout;
    }

    public void signIn() {
        signInData.setCanDisplayError(true);
        signInData.setUsername(usernameInput.getText().toString().trim());
        signInData.setPassword(passwordInput.getText().toString());
        usernameInput.setError(signInData.isUsernameValidated() ? null : signInData.getUsernameError());
        passwordInput.setError(signInData.isPasswordValidated() ? null : signInData.getPasswordError());
        if (!signInData.isUsernameValidated() || !signInData.isPasswordValidated()) {
            return;
        }
        String username = signInData.getUsername();
        boolean mobile = signInData.isMobileLoginEnabled() && android.util.Patterns.PHONE.matcher(username).matches();
        ActivityUtils.showProgressDialog(requireContext());
        ApiClient.getClient().create(ApiInterface.class).getSignInData(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE,
                mobile ? "" : username, signInData.getPassword(), ActivityUtils.getScreenWidth(), SessionPrefs.getQuoteId(requireContext()),
                SessionPrefs.getStoreId(requireContext()), WEBSITE_ID, getResources().getDisplayMetrics().density, "",
                mobile ? username : "", "android")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SignInResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // one reply per call
                    }

                    @Override
                    public void onNext(SignInResponseData response) {
                        ActivityUtils.hideProgressDialog(requireContext());
                        if (response.isSuccess()) {
                            ((MobikulApplication) requireActivity().getApplication())
                                    .createSessionHandler(requireContext(), SignInFragment.this).startSession(response);
                        } else {
                            onSessionError(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ActivityUtils.hideProgressDialog(requireContext());
                        onSessionError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // one reply per call: handled in onNext
                    }
                });
    }

    @Override
    public void onSessionStarted() {
        Intent intent = new Intent(requireContext(), ((MobikulApplication) requireActivity().getApplication()).getHomeActivityClass());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onSessionEnded() {
        // signing in never ends a session: the form stays as it is
    }

    @Override
    public void onSessionError(String message) {
        ActivityUtils.showToast(requireContext(), message, Toast.LENGTH_LONG, 0);
    }
}
