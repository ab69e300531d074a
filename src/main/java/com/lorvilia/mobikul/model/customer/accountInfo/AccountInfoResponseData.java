/*
 * Carries account-form data read from JSON, plus client-only state for changing the email or
 * password, and checks that state against the views in AccountInfoActivity's binding. Server flags
 * decide which optional fields (prefix, suffix, middle name, gender, DOB, tax, mobile) are visible
 * and required. isFormValidated reads those flags, checks each field, sets or clears error text on
 * the matching input or spinner, and returns the combined result. initPrefixSelectedItemPosition
 * and initSuffixSelectedItemPosition turn the stored prefix or suffix text into a spinner index,
 * and they need the option lists filled first. Only the two change-checkbox setters notify data
 * binding; the other setters just assign.
 */
package com.lorvilia.mobikul.model.customer.accountInfo;

import com.lorvilia.mobikul.BR;

import android.graphics.Color;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.AccountInfoActivity;
import com.lorvilia.mobikul.constants.ValidationPatterns;
import com.lorvilia.mobikul.model.BaseModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountInfoResponseData extends BaseModel {

    @SerializedName("DOBValue")
    public String dOBValue;
    @SerializedName("dateFormat")
    public String dateFormat;
    @SerializedName("email")
    public String email;
    @SerializedName("firstName")
    public String firstName;
    /**
     * An option index, not a label: 0 means unselected, and 1 to 3 stand for the labels handled in
     * setGenderValue.
     */
    @SerializedName("genderValue")
    public int genderValue;
    @SerializedName("isDOBRequired")
    public boolean isDOBRequired;
    @SerializedName("isDOBVisible")
    public boolean isDOBVisible;
    @SerializedName("isGenderRequired")
    public boolean isGenderRequired;
    @SerializedName("isGenderVisible")
    public boolean isGenderVisible;
    @SerializedName("isMiddlenameVisible")
    public boolean isMiddlenameVisible;
    @SerializedName("isMobileRequired")
    public boolean isMobileRequired;
    @SerializedName("isMobileVisible")
    public boolean isMobileVisible;
    @SerializedName("isPrefixRequired")
    public boolean isPrefixRequired;
    @SerializedName("isPrefixVisible")
    public boolean isPrefixVisible;
    @SerializedName("isSuffixRequired")
    public boolean isSuffixRequired;
    @SerializedName("isSuffixVisible")
    public boolean isSuffixVisible;
    @SerializedName("isTaxRequired")
    public boolean isTaxRequired;
    @SerializedName("isTaxVisible")
    public boolean isTaxVisible;
    @SerializedName("lastName")
    public String lastName;
    @SerializedName("middleName")
    public String middleName;
    @SerializedName("mobile")
    public String mobile;
    /**
     * When true, isFormValidated treats the prefix as a spinner choice checked against a
     * placeholder. When false, it treats the prefix as typed text in prefixInput.
     */
    @SerializedName("prefixHasOptions")
    public boolean prefixHasOptions;
    @SerializedName("prefixValue")
    public String prefixValue;
    @SerializedName("suffixHasOptions")
    public boolean suffixHasOptions;
    @SerializedName("suffixValue")
    public String suffixValue;
    @SerializedName("taxValue")
    public String taxValue;
    /**
     * Option lists start null and stay null when the JSON omits them, and the
     * init...SelectedItemPosition methods need them set.
     */
    @SerializedName("prefixOptions")
    public List<String> prefixOptions = null;
    @SerializedName("suffixOptions")
    public List<String> suffixOptions = null;
    /**
     * Client-only password fields with no serialized name. They start empty rather than null, so
     * isFormValidated can call equals and matches on them before the user types.
     */
    public String currentPassword = "";
    public String newPassword = "";
    public String confirmNewPassword = "";
    /**
     * Set through setChangesEmailChecked and setChangesPasswordChecked. They decide which of the
     * email and password checks isFormValidated runs.
     */
    public boolean isChangesEmailChecked = false;
    public boolean isChangesPasswordChecked = false;
    /**
     * Holds the result of the latest isFormValidated call, which resets it to true at the start of
     * each call.
     */
    public boolean isFormValidated;
    /**
     * Spinner indexes computed by the init...SelectedItemPosition methods. They stay 0 when no
     * option matches the stored value.
     */
    public int prefixSelectedItemPosition = 0;
    public int suffixSelectedItemPosition = 0;

    /**
     * Shows errorMsg in red as the spinner's selected-item text, focuses the spinner and opens its
     * option list through performClick. It does nothing when the spinner has no selected view or
     * that view is not a TextView, so such a spinner shows no error even though the caller still
     * fails the form.
     */
    private void setSpinnerError(Spinner spinner, String errorMsg) {
        View selectedView = spinner.getSelectedView();
        if (selectedView != null && selectedView instanceof TextView) {
            spinner.requestFocus();
            TextView selectedTextView = (TextView) selectedView;
            selectedTextView.setTextColor(Color.RED);
            selectedTextView.setText(errorMsg);
            spinner.performClick();
        }
    }

    public String getConfirmNewPassword() {
        return confirmNewPassword;
    }

    public String getCurrentPassword() {
        return currentPassword;
    }

    public String getDOBValue() {
        return dOBValue;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public int getGenderValue() {
        return genderValue;
    }

    public boolean getIsDOBRequired() {
        return isDOBRequired;
    }

    public boolean getIsDOBVisible() {
        return isDOBVisible;
    }

    public boolean getIsGenderRequired() {
        return isGenderRequired;
    }

    public boolean getIsGenderVisible() {
        return isGenderVisible;
    }

    public boolean getIsMiddlenameVisible() {
        return isMiddlenameVisible;
    }

    public boolean getIsPrefixRequired() {
        return isPrefixRequired;
    }

    public boolean getIsPrefixVisible() {
        return isPrefixVisible;
    }

    public boolean getIsSuffixRequired() {
        return isSuffixRequired;
    }

    public boolean getIsSuffixVisible() {
        return isSuffixVisible;
    }

    public boolean getIsTaxRequired() {
        return isTaxRequired;
    }

    public boolean getIsTaxVisible() {
        return isTaxVisible;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public List<String> getPrefixOptions() {
        return prefixOptions;
    }

    public int getPrefixSelectedItemPosition() {
        return prefixSelectedItemPosition;
    }

    public String getPrefixValue() {
        return prefixValue;
    }

    public List<String> getSuffixOptions() {
        return suffixOptions;
    }

    public int getSuffixSelectedItemPosition() {
        return suffixSelectedItemPosition;
    }

    public String getSuffixValue() {
        return suffixValue;
    }

    public String getTaxValue() {
        return taxValue;
    }

    /**
     * Finds the option whose trimmed text equals prefixValue; prefixValue itself is not trimmed.
     * There is no break, so with duplicates the last match wins, and with no match the previous
     * position is kept. When the prefix is not required, the stored index is one higher. For
     * example, options ["Mr.", "Dr."] with prefixValue "Dr." give 1 when required and 2 when not.
     * prefixOptions must be non-null, or size() throws NullPointerException.
     */
    public void initPrefixSelectedItemPosition() {
        for (int i = 0; i < getPrefixOptions().size(); i++) {
            if (getPrefixOptions().get(i).trim().equals(prefixValue)) {
                if (getIsPrefixRequired()) {
                    prefixSelectedItemPosition = i;
                } else {
                    prefixSelectedItemPosition = i + 1;
                }
            }
        }
    }

    /**
     * Uses the same matching as initPrefixSelectedItemPosition on suffixOptions and suffixValue,
     * with the same one-higher index when the suffix is not required. suffixOptions must be
     * non-null.
     */
    public void initSuffixSelectedItemPosition() {
        for (int i = 0; i < getSuffixOptions().size(); i++) {
            if (getSuffixOptions().get(i).trim().equals(suffixValue)) {
                if (getIsSuffixRequired()) {
                    suffixSelectedItemPosition = i;
                } else {
                    suffixSelectedItemPosition = i + 1;
                }
            }
        }
    }

    public boolean isChangesEmailChecked() {
        return isChangesEmailChecked;
    }

    public boolean isChangesPasswordChecked() {
        return isChangesPasswordChecked;
    }

    /**
     * Runs every check without stopping at the first failure, so all invalid fields get their
     * error at once. Each failure sets isFormValidated to false, and each check that passes clears
     * its own error. Every failing field calls requestFocus, so the last failing check in this
     * order keeps focus: a bad prefix wins over a bad first name, and the password fields, checked
     * first, lose focus to any later failure.
     */
    public boolean isFormValidated(AccountInfoActivity activity) {
        isFormValidated = true;

        // Mismatch is tested before emptiness, so the empty-confirmation message appears only when
        // both passwords are equal. New "" with confirm "" gives the empty-confirmation error here
        // and the new-password error below. New "abc" with confirm "" gives only the mismatch
        // error.
        if (isChangesPasswordChecked) {
            if (!newPassword.equals(confirmNewPassword)) {
                activity.binding.confirmNewPasswordInput.requestFocus();
                activity.binding.confirmNewPasswordInput.setError(activity.getString(R.string.conf_pass_match_error));
                isFormValidated = false;
            } else if (confirmNewPassword.matches("")) {
                activity.binding.confirmNewPasswordInput.requestFocus();
                activity.binding.confirmNewPasswordInput.setError(activity.getString(R.string.conf_pass_error));
                isFormValidated = false;
            } else {
                activity.binding.confirmNewPasswordInput.setError(null);
            }

            if (newPassword == null || newPassword.matches("")) {
                activity.binding.newPasswordInput.requestFocus();
                activity.binding.newPasswordInput.setError(activity.getString(R.string.new_pass_error));
                isFormValidated = false;
            } else {
                activity.binding.newPasswordInput.setError(null);
            }
        }
        // The current password is required whenever either change box is ticked.
        if (isChangesPasswordChecked || isChangesEmailChecked) {
            if (currentPassword == null || currentPassword.matches("")) {
                activity.binding.currentPasswordInput.requestFocus();
                activity.binding.currentPasswordInput.setError(activity.getString(R.string.pass_error));
                isFormValidated = false;
            } else {
                activity.binding.currentPasswordInput.setError(null);
            }
        }
        // A null or empty email gets the required-field message. A non-empty email is checked
        // against ValidationPatterns.EMAIL.
        if (isChangesEmailChecked) {
            if (email != null && !email.matches("")) {
                if (!ValidationPatterns.EMAIL.matcher(email).matches()) {
                    activity.binding.emailInput.requestFocus();
                    activity.binding.emailInput.setError(activity.getString(R.string.valid_email_error));
                    isFormValidated = false;
                }
            } else {
                activity.binding.emailInput.requestFocus();
                activity.binding.emailInput.setError(activity.getString(R.string.email_error));
                isFormValidated = false;
            }
        }
        // The default case of setGenderValue produces 0, so a required gender set from any
        // unrecognised label fails here.
        if (getIsGenderVisible() && getIsGenderRequired()) {
            if (genderValue == 0) {
                setSpinnerError(activity.binding.genderSpinner, activity.getString(R.string.gender_error));
                isFormValidated = false;
            }
        }
        // taxValue is not null-checked, so it must be non-null whenever tax is visible and
        // required.
        if (getIsTaxVisible() && getIsTaxRequired()) {
            if (taxValue.matches("")) {
                activity.binding.taxInput.requestFocus();
                activity.binding.taxInput.setError(activity.getString(R.string.tax_vat_error));
                isFormValidated = false;
            } else {
                activity.binding.taxInput.setError(null);
            }
        }
        // dOBValue must likewise be non-null whenever the date of birth is visible and required.
        if (getIsDOBVisible() && getIsDOBRequired()) {
            if (dOBValue.matches("")) {
                activity.binding.dobInput.requestFocus();
                activity.binding.dobInput.setError(activity.getString(R.string.dob_error));
                isFormValidated = false;
            } else {
                activity.binding.dobInput.setError(null);
            }
        }
        // With options, the suffix is a spinner whose unselected state is the placeholder text.
        // matches treats that text as a regex, so each dot stands for any single character.
        // Without options, the suffix is a text input that must be non-empty. suffixValue must be
        // non-null in both branches.
        if (getIsSuffixVisible() && getIsSuffixRequired()) {
            if (suffixHasOptions) {
                if (suffixValue.matches("Please choose ...")) {
                    setSpinnerError(activity.binding.suffixSpinner, activity.getString(R.string._please_select_));
                    isFormValidated = false;
                }
            } else {
                if (suffixValue.matches("")) {
                    activity.binding.suffixInput.requestFocus();
                    activity.binding.suffixInput.setError(activity.getString(R.string.suffix_error));
                    isFormValidated = false;
                } else {
                    activity.binding.suffixInput.setError(null);
                }
            }
        }
        // Last and first names are required regardless of the server flags, and null counts as
        // empty.
        if (lastName == null || lastName.matches("")) {
            activity.binding.lastNameInput.requestFocus();
            activity.binding.lastNameInput.setError(activity.getString(R.string.last_name_error));
            isFormValidated = false;
        } else {
            activity.binding.lastNameInput.setError(null);
        }
        if (firstName == null || firstName.matches("")) {
            activity.binding.firstNameInput.requestFocus();
            activity.binding.firstNameInput.setError(activity.getString(R.string.first_name_error));
            isFormValidated = false;
        } else {
            activity.binding.firstNameInput.setError(null);
        }
        // Applies the same spinner-or-text rule as the suffix block to prefixValue and its views.
        // Because this check runs last, a failure here takes focus from every earlier field.
        if (getIsPrefixVisible() && getIsPrefixRequired()) {
            if (prefixHasOptions) {
                if (prefixValue.matches("Please choose ...")) {
                    setSpinnerError(activity.binding.prefixSpinner, activity.getString(R.string._please_select_));
                    isFormValidated = false;
                }
            } else {
                if (prefixValue.matches("")) {
                    activity.binding.prefixInput.requestFocus();
                    activity.binding.prefixInput.setError(activity.getString(R.string.prefix_error));
                    isFormValidated = false;
                } else {
                    activity.binding.prefixInput.setError(null);
                }
            }
        }
        return isFormValidated;
    }

    public boolean isIsMobileRequired() {
        return isMobileRequired;
    }

    public boolean isIsMobileVisible() {
        return isMobileVisible;
    }

    public boolean isPrefixHasOptions() {
        return prefixHasOptions;
    }

    public boolean isSuffixHasOptions() {
        return suffixHasOptions;
    }

    /**
     * Passes the generated BR id so views bound to this property refresh. The other setters here
     * assign without notifying, so views bound to their fields won't update when they change.
     */
    public void setChangesEmailChecked(boolean changesEmailChecked) {
        isChangesEmailChecked = changesEmailChecked;
        // data binding property id
        notifyPropertyChanged(BR.changesEmailChecked);
    }

    /**
     * Sends the same notification as setChangesEmailChecked. Ticking this box brings the three
     * password fields into isFormValidated.
     */
    public void setChangesPasswordChecked(boolean changesPasswordChecked) {
        this.isChangesPasswordChecked = changesPasswordChecked;
        // data binding property id
        notifyPropertyChanged(BR.changesPasswordChecked);
    }

    public void setConfirmNewPassword(String confirmNewPassword) {
        this.confirmNewPassword = confirmNewPassword;
    }

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public void setDOBValue(String dOBValue) {
        this.dOBValue = dOBValue;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * The next isFormValidated call overwrites the stored flag, because that call starts again
     * from true.
     */
    public void setFormValidated(boolean isFormValidated) {
        this.isFormValidated = isFormValidated;
    }

    // Maps the gender label to its option index; 0 means nothing selected
    public void setGenderValue(String gender) {
        // Labels must match exactly, case included, so "male" maps to 0. A null gender throws
        // NullPointerException, because a switch on a String dereferences it.
        switch (gender){
            case "Male":
                genderValue = 1;
                break;
            case "Female":
                genderValue = 2;
                break;
            case "Not Specified":
                genderValue = 3;
                break;
            default:
                genderValue = 0;
                break;
        }
    }

    public void setIsDOBRequired(boolean isDOBRequired) {
        this.isDOBRequired = isDOBRequired;
    }

    public void setIsDOBVisible(boolean isDOBVisible) {
        this.isDOBVisible = isDOBVisible;
    }

    public void setIsGenderRequired(boolean isGenderRequired) {
        this.isGenderRequired = isGenderRequired;
    }

    public void setIsGenderVisible(boolean isGenderVisible) {
        this.isGenderVisible = isGenderVisible;
    }

    public void setIsMiddlenameVisible(boolean isMiddlenameVisible) {
        this.isMiddlenameVisible = isMiddlenameVisible;
    }

    public void setIsPrefixRequired(boolean isPrefixRequired) {
        this.isPrefixRequired = isPrefixRequired;
    }

    public void setIsPrefixVisible(boolean isPrefixVisible) {
        this.isPrefixVisible = isPrefixVisible;
    }

    public void setIsSuffixRequired(boolean isSuffixRequired) {
        this.isSuffixRequired = isSuffixRequired;
    }

    public void setIsSuffixVisible(boolean isSuffixVisible) {
        this.isSuffixVisible = isSuffixVisible;
    }

    public void setIsTaxRequired(boolean isTaxRequired) {
        this.isTaxRequired = isTaxRequired;
    }

    public void setIsTaxVisible(boolean isTaxVisible) {
        this.isTaxVisible = isTaxVisible;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileRequired(boolean mobileRequired) {
        isMobileRequired = mobileRequired;
    }

    public void setMobileVisible(boolean mobileVisible) {
        isMobileVisible = mobileVisible;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setPrefixHasOptions(boolean prefixHasOptions) {
        this.prefixHasOptions = prefixHasOptions;
    }

    public void setPrefixOptions(List<String> prefixOptions) {
        this.prefixOptions = prefixOptions;
    }

    public void setPrefixValue(String prefixValue) {
        this.prefixValue = prefixValue;
    }

    public void setSuffixHasOptions(boolean suffixHasOptions) {
        this.suffixHasOptions = suffixHasOptions;
    }

    public void setSuffixOptions(List<String> suffixOptions) {
        this.suffixOptions = suffixOptions;
    }

    public void setSuffixValue(String suffixValue) {
        this.suffixValue = suffixValue;
    }

    public void setTaxValue(String taxValue) {
        this.taxValue = taxValue;
    }
}
