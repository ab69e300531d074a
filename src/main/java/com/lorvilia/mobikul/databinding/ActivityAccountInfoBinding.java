/*
 * Holds the account-info screen's views and three variables: the form data, the handler and a
 * loading flag. Text fields push every edit into mData through watch, and the two checkboxes
 * change mData's flags and rebind. Each setter stores its value and calls invalidateAll. bind then
 * sets visibility, text, enabled state and the save listener from the current values. While
 * loading, the progress bar shows and the form is hidden.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import androidx.appcompat.widget.Toolbar;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.handler.AccountInfoActivityHandler;
import com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData;

/**
 * Binding of layout activity_account_info, written by hand: its views by id and its variables.
 */
public class ActivityAccountInfoBinding extends ShopBinding {

    public final Toolbar toolbar;
    public final ProgressBar progressBar;
    public final ScrollView formLayout;
    public final Spinner prefixSpinner;
    public final EditText prefixInput;
    public final EditText firstNameInput;
    public final EditText middleNameInput;
    public final EditText lastNameInput;
    public final Spinner suffixSpinner;
    public final EditText suffixInput;
    public final EditText emailInput;
    public final EditText dobInput;
    public final EditText taxInput;
    public final Spinner genderSpinner;
    public final CheckBox changeEmailCheckbox;
    public final CheckBox changePasswordCheckbox;
    public final EditText currentPasswordInput;
    public final EditText newPasswordInput;
    public final EditText confirmNewPasswordInput;
    public final Button saveButton;
    public final LinearLayout authenticationLayout;
    /**
     * Null until setData is called; until then bind only sets the visibility of the progress bar
     * and the form.
     */
    AccountInfoResponseData mData;
    AccountInfoActivityHandler mHandler;
    boolean mLoading;

    public ActivityAccountInfoBinding(View root) {
        super(root);
        toolbar = view(R.id.toolbar);
        progressBar = view(R.id.progress_bar);
        formLayout = view(R.id.form_layout);
        prefixSpinner = view(R.id.prefix_spinner);
        prefixInput = view(R.id.prefix_input);
        firstNameInput = view(R.id.first_name_input);
        middleNameInput = view(R.id.middle_name_input);
        lastNameInput = view(R.id.last_name_input);
        suffixSpinner = view(R.id.suffix_spinner);
        suffixInput = view(R.id.suffix_input);
        emailInput = view(R.id.email_input);
        dobInput = view(R.id.dob_input);
        taxInput = view(R.id.tax_input);
        genderSpinner = view(R.id.gender_spinner);
        changeEmailCheckbox = view(R.id.change_email_checkbox);
        changePasswordCheckbox = view(R.id.change_password_checkbox);
        currentPasswordInput = view(R.id.current_password_input);
        newPasswordInput = view(R.id.new_password_input);
        confirmNewPasswordInput = view(R.id.confirm_new_password_input);
        saveButton = view(R.id.save_button);
        authenticationLayout = view(R.id.authentication_layout);
        // Each lambda reads mData when an edit happens, so after setData with another object,
        // later edits go to that object.
        watch(prefixInput, value -> mData.setPrefixValue(value));
        watch(firstNameInput, value -> mData.setFirstName(value));
        watch(middleNameInput, value -> mData.setMiddleName(value));
        watch(lastNameInput, value -> mData.setLastName(value));
        watch(suffixInput, value -> mData.setSuffixValue(value));
        watch(emailInput, value -> mData.setEmail(value));
        watch(dobInput, value -> mData.setDOBValue(value));
        watch(taxInput, value -> mData.setTaxValue(value));
        watch(currentPasswordInput, value -> mData.setCurrentPassword(value));
        watch(newPasswordInput, value -> mData.setNewPassword(value));
        watch(confirmNewPasswordInput, value -> mData.setConfirmNewPassword(value));
        changeEmailCheckbox.setOnCheckedChangeListener((button, checked) -> {
            // bind calls setChecked, which fires this listener when the state changes. The
            // comparison stops a rebind when mData already holds the value, and the null check
            // covers taps before setData.
            if (mData != null && mData.isChangesEmailChecked() != checked) {
                mData.setChangesEmailChecked(checked);
                invalidateAll();
            }
        });
        // The same guard as for the email checkbox.
        changePasswordCheckbox.setOnCheckedChangeListener((button, checked) -> {
            if (mData != null && mData.isChangesPasswordChecked() != checked) {
                mData.setChangesPasswordChecked(checked);
                invalidateAll();
            }
        });
    }

    public void setData(AccountInfoResponseData data) {
        mData = data;
        invalidateAll();
    }

    public AccountInfoResponseData getData() {
        return mData;
    }

    public void setHandler(AccountInfoActivityHandler handler) {
        mHandler = handler;
        invalidateAll();
    }

    public AccountInfoActivityHandler getHandler() {
        return mHandler;
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
        invalidateAll();
    }

    public boolean getLoading() {
        return mLoading;
    }

    /**
     * True once setData has been given a non-null value.
     */
    @Override
    protected boolean hasData() {
        return mData != null;
    }

    @Override
    protected void bind() {
        show(progressBar, mLoading);
        // For example, with loading false and data set the form shows; with loading true it is
        // hidden whatever mData holds.
        show(formLayout, !mLoading && mData != null);
        // Without data nothing below runs, so the fields keep whatever they showed before.
        if (mData == null) {
            return;
        }
        // A visible prefix with options shows the spinner and one without options shows the text
        // field. When isPrefixVisible is false, both are hidden.
        show(prefixSpinner, mData.getIsPrefixVisible() && mData.isPrefixHasOptions());
        show(prefixInput, mData.getIsPrefixVisible() && !mData.isPrefixHasOptions());
        show(middleNameInput, mData.getIsMiddlenameVisible());
        // The same rule as for the prefix.
        show(suffixSpinner, mData.getIsSuffixVisible() && mData.isSuffixHasOptions());
        show(suffixInput, mData.getIsSuffixVisible() && !mData.isSuffixHasOptions());
        show(dobInput, mData.getIsDOBVisible());
        show(taxInput, mData.getIsTaxVisible());
        show(genderSpinner, mData.getIsGenderVisible());
        setText(prefixInput, mData.getPrefixValue());
        setText(firstNameInput, mData.getFirstName());
        setText(middleNameInput, mData.getMiddleName());
        setText(lastNameInput, mData.getLastName());
        setText(suffixInput, mData.getSuffixValue());
        setText(emailInput, mData.getEmail());
        setText(dobInput, mData.getDOBValue());
        setText(taxInput, mData.getTaxValue());
        // The email can be edited only while its checkbox is ticked.
        emailInput.setEnabled(mData.isChangesEmailChecked());
        changeEmailCheckbox.setChecked(mData.isChangesEmailChecked());
        changePasswordCheckbox.setChecked(mData.isChangesPasswordChecked());
        // The current password is asked for when either the email or the password is changing. The
        // two new-password fields show only for a password change.
        show(currentPasswordInput, mData.isChangesEmailChecked() || mData.isChangesPasswordChecked());
        show(newPasswordInput, mData.isChangesPasswordChecked());
        show(confirmNewPasswordInput, mData.isChangesPasswordChecked());
        // With no handler the button gets no listener, so a tap does nothing.
        saveButton.setOnClickListener(mHandler == null ? null : mHandler::onClickSaveAccountInfo);
    }
}
