/*
 * Binds the account creation form to a CreateAccountFormData object and a loading flag. Text
 * callbacks registered in the constructor copy every edit into the current form object, and the
 * seller checkbox listener updates its flag and calls invalidateAll. bind() decides which optional
 * inputs appear from the form object's visibility flags, then writes all stored values back into
 * the fields. The callbacks write into mData directly, so setData has to come before the user
 * edits anything.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;

/**
 * Binding of layout fragment_sign_up, written by hand: its views by id and its variables.
 */
public class FragmentSignUpBinding extends ShopBinding {

    public final ProgressBar progressBar;
    public final LinearLayout formLayout;
    public final Spinner prefixSpinner;
    public final EditText prefixField;
    public final EditText firstNameField;
    public final EditText middleNameField;
    public final EditText lastNameField;
    public final Spinner suffixSpinner;
    public final EditText suffixField;
    public final EditText emailField;
    public final EditText mobileField;
    public final EditText dobField;
    public final EditText taxVatField;
    public final Spinner genderSpinner;
    public final EditText passwordField;
    public final EditText confirmPasswordField;
    public final CheckBox signUpAsSellerCheckbox;
    public final EditText shopUrlField;
    public final Button signUpButton;
    CreateAccountFormData mData;
    boolean mLoading;

    public FragmentSignUpBinding(View root) {
        super(root);
        progressBar = view(R.id.progress_bar);
        formLayout = view(R.id.form_layout);
        prefixSpinner = view(R.id.prefix_spinner);
        prefixField = view(R.id.prefix_field);
        firstNameField = view(R.id.first_name_field);
        middleNameField = view(R.id.middle_name_field);
        lastNameField = view(R.id.last_name_field);
        suffixSpinner = view(R.id.suffix_spinner);
        suffixField = view(R.id.suffix_field);
        emailField = view(R.id.email_field);
        mobileField = view(R.id.mobile_field);
        dobField = view(R.id.dob_field);
        taxVatField = view(R.id.tax_vat_field);
        genderSpinner = view(R.id.gender_spinner);
        passwordField = view(R.id.password_field);
        confirmPasswordField = view(R.id.confirm_password_field);
        signUpAsSellerCheckbox = view(R.id.sign_up_as_seller_checkbox);
        shopUrlField = view(R.id.shop_url_field);
        signUpButton = view(R.id.sign_up_button);
        // Each callback forwards the field's new text to the matching setter of the form object
        // held at that moment. They are registered once, here, and follow whatever object setData
        // installs later.
        watch(prefixField, value -> mData.setPrefix(value));
        watch(firstNameField, value -> mData.setFirstName(value));
        watch(middleNameField, value -> mData.setMiddleName(value));
        watch(lastNameField, value -> mData.setLastName(value));
        watch(suffixField, value -> mData.setSuffix(value));
        watch(emailField, value -> mData.setEmailAddr(value));
        watch(mobileField, value -> mData.setMobile(value));
        watch(dobField, value -> mData.setDob(value));
        watch(taxVatField, value -> mData.setTaxVat(value));
        watch(passwordField, value -> mData.setPassword(value));
        watch(confirmPasswordField, value -> mData.setConfirmPassword(value));
        watch(shopUrlField, value -> mData.setShopURL(value));
        signUpAsSellerCheckbox.setOnCheckedChangeListener((button, checked) -> {
            // When bind() syncs the box through setChecked, the listener sees the value already
            // stored and does nothing, so one rebind does not start another. A user toggle differs
            // from the stored flag, so it is saved and followed by invalidateAll, which
            // re-evaluates the shop URL field.
            if (mData != null && mData.isSignUpAsSeller() != checked) {
                mData.setSignUpAsSeller(checked);
                invalidateAll();
            }
        });
    }

    public void setData(CreateAccountFormData data) {
        mData = data;
        invalidateAll();
    }

    public CreateAccountFormData getData() {
        return mData;
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
        invalidateAll();
    }

    public boolean getLoading() {
        return mLoading;
    }

    @Override
    protected boolean hasData() {
        return mData != null;
    }

    @Override
    protected void bind() {
        // The form is flagged only when not loading and a form object exists. For example,
        // loading=true gives progress true and form false, while loading=false with null data
        // gives false for both.
        show(progressBar, mLoading);
        show(formLayout, !mLoading && mData != null);
        if (mData == null) {
            return;
        }
        // Prefix and suffix each have two inputs: a spinner when the field has predefined options
        // and a free-text field otherwise. Both are false when the field itself is not visible;
        // visible with options gives spinner true and text field false.
        show(prefixSpinner, mData.isIsPrefixVisible() && mData.isPrefixHasOptions());
        show(prefixField, mData.isIsPrefixVisible() && !mData.isPrefixHasOptions());
        show(middleNameField, mData.isIsMiddlenameVisible());
        show(suffixSpinner, mData.isIsSuffixVisible() && mData.isSuffixHasOptions());
        show(suffixField, mData.isIsSuffixVisible() && !mData.isSuffixHasOptions());
        show(mobileField, mData.isIsMobileVisible());
        show(dobField, mData.isIsDOBVisible());
        show(taxVatField, mData.isIsTaxVisible());
        show(genderSpinner, mData.isIsGenderVisible());
        show(signUpAsSellerCheckbox, mData.isShowSellerSignUp());
        // The shop URL field requires both the seller sign-up offer and the user's opt-in.
        show(shopUrlField, mData.isShowSellerSignUp() && mData.isSignUpAsSeller());
        signUpAsSellerCheckbox.setChecked(mData.isSignUpAsSeller());
        // Stored values are written back on every rebind, for example after the seller checkbox
        // toggles, so text typed earlier is restored from the form object.
        setText(prefixField, mData.getPrefix());
        setText(firstNameField, mData.getFirstName());
        setText(middleNameField, mData.getMiddleName());
        setText(lastNameField, mData.getLastName());
        setText(suffixField, mData.getSuffix());
        setText(emailField, mData.getEmailAddr());
        setText(mobileField, mData.getMobile());
        setText(dobField, mData.getDob());
        setText(taxVatField, mData.getTaxVat());
        setText(passwordField, mData.getPassword());
        setText(confirmPasswordField, mData.getConfirmPassword());
        setText(shopUrlField, mData.getShopURL());
    }
}
