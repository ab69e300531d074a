/*
 * Runs the sign-up tab: it asks the Application's form handler to load the account form, then
 * fills the form in and binds it. If the arguments carry social sign-in data, that data prefills
 * the form. It wires three spinners to setters on formData, checks the form when the button is
 * tapped, and asks the same kind of handler to create the account. A successful reply starts a
 * session through the Application's session handler, and onSessionStarted then opens the home
 * screen as a new task. formData is null until onFormLoaded runs, so the button does nothing
 * before then.
 */
package com.lorvilia.mobikul.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.controller.AccountFormHandler;
import com.lorvilia.mobikul.databinding.FragmentSignUpBinding;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormDataParcelable;
import com.lorvilia.mobikul.model.customer.signup.SignUpResponseData;

import java.util.ArrayList;
import java.util.List;

/**
 * The sign-up tab: loads the account form, prefills it from a social sign-in (argument
 * socialLoginData), checks it and creates the account, which starts the customer's session.
 */
public class SignUpFragment extends Fragment implements AccountFormListener, SessionListener {

    public FragmentSignUpBinding binding;
    public CreateAccountFormData formData;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up, container, false);
        // The loading state stays on until onFormLoaded or onFormError clears it.
        binding.setLoading(true);
        // The fragment is handed in as the listener, so the loaded form comes back through
        // onFormLoaded and a failure comes back through onFormError. No form data is passed,
        // because this call only loads the form.
        application().createAccountFormHandler(requireContext(), AccountFormHandler.ACTION_LOAD_FORM, this, null).run(null);
        binding.signUpButton.setOnClickListener(this::onClickSignUp);
        return binding.getRoot();
    }

    /** The handlers come from the Application, so that a flavour (e.g. the marketplace) supplies its own. */
    private MobikulApplication application() {
        return (MobikulApplication) requireActivity().getApplication();
    }

    @Override
    public void onFormLoaded(CreateAccountFormData data) {
        formData = data;
        // getArguments() may be null when the fragment was added without a bundle, and then no
        // prefill is attempted.
        CreateAccountFormDataParcelable social = getArguments() == null ? null : getArguments().getParcelable("socialLoginData");
        // Prefilling needs both the parcelable and isSocial == 1, and a missing isSocial counts as
        // 0.
        if (social != null && getArguments().getInt("isSocial", 0) == 1) {
            formData.setIsSocial(1);
            formData.setFirstName(social.getFirstName());
            formData.setLastName(social.getLastName());
            formData.setEmailAddr(social.getEmailAddr());
            formData.setPassword(social.getPassword());
            // The confirmation is given the same social password, so the form's password match
            // holds without any typing.
            formData.setConfirmPassword(social.getPassword());
            formData.setPictureURL(social.getPictureURL());
            formData.setGender(social.getGender());
        }
        binding.setLoading(false);
        binding.setData(formData);
        // The blank first entry is only added when the prefix is optional, so choosing it stores
        // "" as the prefix.
        setupSpinner(binding.prefixSpinner, formData.getPrefixOptions(), !formData.isIsPrefixRequired(), value -> formData.setPrefix(value));
        setupSpinner(binding.suffixSpinner, formData.getSuffixOptions(), !formData.isIsSuffixRequired(), value -> formData.setSuffix(value));
        List<String> genders = new ArrayList<>();
        genders.add(getString(R.string.male));
        genders.add(getString(R.string.female));
        genders.add(getString(R.string.not_specified));
        // The gender code is the position in genders plus one. The blank entry is not in genders,
        // so indexOf gives -1 and it stores 0; male stores 1, female 2 and not specified 3.
        setupSpinner(binding.genderSpinner, genders, true, value -> formData.setGender(genders.indexOf(value) + 1));
        // The stored code doubles as the spinner position because the blank entry sits at position
        // 0. For example, gender 2 selects position 2, which is female.
        binding.genderSpinner.setSelection(formData.getGender());
    }

    /**
     * Builds the spinner's entries as an optional leading "" followed by the options, where a null
     * options list adds nothing. Each selection passes the chosen text to setter.
     */
    private void setupSpinner(android.widget.Spinner spinner, List<String> options, boolean blankFirst, java.util.function.Consumer<String> setter) {
        List<String> entries = new ArrayList<>();
        if (blankFirst) {
            entries.add("");
        }
        if (options != null) {
            entries.addAll(options);
        }
        spinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, entries));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same entries list the adapter shows, so a leading ""
                // shifts every option by one.
                setter.accept(entries.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void onClickSignUp(View view) {
        // A tap before the form has loaded, or on a form that fails its own checks, is ignored.
        if (formData == null || !formData.isFormValidated(this)) {
            return;
        }
        ActivityUtils.hideKeyboard(getActivity());
        ActivityUtils.showProgressDialog(getActivity());
        // The Firebase instance token is passed to run with the filled form data, and the reply
        // arrives in onAccountCreated.
        application().createAccountFormHandler(requireContext(), AccountFormHandler.ACTION_CREATE_ACCOUNT, this, formData)
                .run(FirebaseInstanceId.getInstance().getToken());
    }

    @Override
    public void onAccountCreated(SignUpResponseData response) {
        ActivityUtils.hideProgressDialog(getActivity());
        // The server's message is shown whether or not the account was created.
        ActivityUtils.showToast(getActivity(), response.getMessage(), Toast.LENGTH_SHORT, 0);
        if (response.isSuccess()) {
            // A session is only started on success. Its outcome comes back through
            // onSessionStarted or onSessionError.
            application().createSessionHandler(requireContext(), this).startSession(response);
        }
    }

    @Override
    public void onFormError(String message) {
        ActivityUtils.hideProgressDialog(getActivity());
        // The handler's message is not shown here; a generic retry text appears instead.
        binding.setLoading(false);
        ActivityUtils.showToast(getActivity(), getString(R.string.error_please_try_again), Toast.LENGTH_SHORT, 0);
    }

    @Override
    public void onSessionStarted() {
        ActivityUtils.showToast(getActivity(), getString(R.string.account_created), Toast.LENGTH_SHORT, 0);
        Intent intent = new Intent(requireContext(), application().getHomeActivityClass());
        // Clearing the task removes the sign-up screens, so Back from home does not return to
        // them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onSessionEnded() {
    }

    @Override
    public void onSessionError(String message) {
        ActivityUtils.showToast(getActivity(), message, Toast.LENGTH_SHORT, 0);
    }
}
