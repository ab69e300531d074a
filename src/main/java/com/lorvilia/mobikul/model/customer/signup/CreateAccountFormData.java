/*
 * Holds what the user enters on the sign-up form, together with server-sent settings, filled by
 * Gson, that say which optional fields are shown, required or offered as option lists. Views write
 * the entries through the setters. isFormValidated then checks the raw fields against those
 * settings, writes error messages and focus into the SignUpFragment's binding views, and returns
 * the combined result. Because it touches views, that method belongs on the main thread, and it
 * needs the fragment's binding to be set.
 */
package com.lorvilia.mobikul.model.customer.signup;

import com.lorvilia.mobikul.BR;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.constants.ValidationPatterns;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.fragment.SignUpFragment;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <h1>CreateAccountFormData</h1><br>
 * {@link CreateAccountFormData} provides bean class of create account.
 * <p>
 */
public class CreateAccountFormData extends BaseModel {

    /**
     * The constructor sets the entry fields below to empty strings, so the trim calls in the
     * getters and in isFormValidated meet null only if a setter passes one.
     */
    public String pictureURL;
    public String shopURL;
    public String shopName;
    public String firstName;
    public String middleName;
    public String lastName;
    public String mobile;
    public String emailAddr;
    public String password;
    public String confirmPassword;
    /**
     * Holds the result of the last isFormValidated run; each run resets it to true before
     * checking.
     */
    public boolean isFormValidated;
    /**
     * 0 means no gender has been chosen, and that value fails the required-gender check.
     */
    public int gender;
    public String dob;
    public String taxVat;
    public String suffix;
    public String prefix;
    public int isSocial;
    /**
     * Drives the shop URL check at the end of isFormValidated. It is set through
     * setSignUpAsSeller, so bound views are notified.
     */
    public boolean signUpAsSeller;

    @SerializedName("isDOBRequired")
    public boolean isDOBRequired;

    @SerializedName("isDOBVisible")
    public boolean isDOBVisible;

    @SerializedName("isGenderRequired")
    public boolean isGenderRequired;

    @SerializedName("isGenderVisible")
    public boolean isGenderVisible;

    @SerializedName("isSuffixRequired")
    public boolean isSuffixRequired;

    @SerializedName("isSuffixVisible")
    public boolean isSuffixVisible;

    @SerializedName("isTaxRequired")
    public boolean isTaxRequired;

    @SerializedName("isTaxVisible")
    public boolean isTaxVisible;

    @SerializedName("isPrefixRequired")
    public boolean isPrefixRequired;

    @SerializedName("isPrefixVisible")
    public boolean isPrefixVisible;

    @SerializedName("isMobileRequired")
    public boolean isMobileRequired;

    @SerializedName("isMobileVisible")
    public boolean isMobileVisible;

    /**
     * Filled from the sellerRegistrationStatus key, but isShowSellerSignUp returns
     * ApiConstants.SELLER_ENABLED and does not read this field.
     */
    @SerializedName("sellerRegistrationStatus")
    public boolean showSellerSignUp;

    @SerializedName("allowSellerRegistrationBlock")
    public boolean allowSellerRegistrationBlock;

    @SerializedName("isMiddlenameVisible")
    public boolean isMiddlenameVisible;

    /**
     * Sent by the server and only stored here. dob itself is kept as a plain string and is
     * validated only for emptiness.
     */
    @SerializedName("dateFormat")
    public String dateFormat;

    /**
     * Used with prefixHasOptions: when that flag is true, the prefix is picked from a spinner and
     * validated there instead of in a text field. suffixOptions and suffixHasOptions work the same
     * way.
     */
    @SerializedName("prefixOptions")
    public List<String> prefixOptions;

    @SerializedName("prefixHasOptions")
    public boolean prefixHasOptions;

    @SerializedName("suffixOptions")
    public List<String> suffixOptions;

    @SerializedName("suffixHasOptions")
    public boolean suffixHasOptions;

    /**
     * Gson calls a no-argument constructor when one exists, so these defaults remain for any entry
     * key absent from the JSON.
     */
    public CreateAccountFormData() {
        prefix = "";
        firstName = "";
        middleName = "";
        lastName = "";
        suffix = "";
        dob = "";
        taxVat = "";
        gender = 0;
        emailAddr = "";
        password = "";
        confirmPassword = "";
        pictureURL = "";
        mobile = "";
        shopURL = "";
        shopName = "";
    }

    /**
     * The text getters return trimmed values, but getMobile, getDob, getShopName, getShopURL and
     * getPictureURL return the stored string as it is.
     */
    public String getConfirmPassword() {
        return confirmPassword.trim();
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public String getDob() {
        return dob;
    }

    public String getEmailAddr() {
        return emailAddr.trim();
    }

    public String getFirstName() {
        return firstName.trim();
    }

    public int getGender() {
        return gender;
    }

    public int getIsSocial() {
        return isSocial;
    }

    public String getLastName() {
        return lastName.trim();
    }

    public String getMiddleName() {
        return middleName.trim();
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password.trim();
    }

    public String getPictureURL() {
        return pictureURL;
    }

    public String getPrefix() {
        return prefix.trim();
    }

    public List<String> getPrefixOptions() {
        return prefixOptions;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopURL() {
        return shopURL;
    }

    public String getSuffix() {
        return suffix.trim();
    }

    public List<String> getSuffixOptions() {
        return suffixOptions;
    }

    public String getTaxVat() {
        return taxVat.trim();
    }

    public boolean isAllowSellerRegistrationBlock() {
        return allowSellerRegistrationBlock;
    }

    /**
     * Every check runs with no early return, so all invalid fields get an error in one pass. Each
     * failing text check calls requestFocus, so focus ends on the last failure in this sequence.
     * If both password and first name are invalid, the first-name field keeps focus; a missing
     * shop URL, checked last, takes focus from both.
     */
    public boolean isFormValidated(SignUpFragment activity) {
        isFormValidated = true;
        // Mismatch is tested before emptiness, so password "Abc@1234" with an empty confirmation
        // shows the mismatch message. The empty-confirmation message appears only when the
        // password is empty too.
        if (!password.trim().equals(confirmPassword.trim())) {
            activity.binding.confirmPasswordField.requestFocus();
            activity.binding.confirmPasswordField.setError(activity.getString(R.string.password_match_issue));
            isFormValidated = false;
        } else if (confirmPassword.trim().matches("")) {
            activity.binding.confirmPasswordField.requestFocus();
            activity.binding.confirmPasswordField.setError(activity.getString(R.string.confirm_password_error));
            isFormValidated = false;
        } else {
            activity.binding.confirmPasswordField.setError(null);
        }


        // Three tiers apply in turn: empty, fewer than 8 trimmed characters, then the
        // isValidPassword character-class test. "Abc@123" (7 characters) fails on length,
        // "abcd1234" (8 characters, no uppercase or symbol) fails the class test, and "Abc@1234"
        // passes.
        if (password.trim().matches("")) {
            activity.binding.passwordField.requestFocus();
            activity.binding.passwordField.setError(activity.getString(R.string.fill_password));
            isFormValidated = false;
        } else if (password.trim().length() < 8) {
            activity.binding.passwordField.requestFocus();
            activity.binding.passwordField.setError(activity.getResources().getString(R.string.alert_password_length));
            isFormValidated = false;
        } else if (!isValidPassword(password.trim())) {
            activity.binding.passwordField.requestFocus();
            activity.binding.passwordField.setError(activity.getResources().getString(R.string.alert_password_class));
            isFormValidated = false;
        } else {
            // A passing text check clears its field's error, so a field fixed since the last run
            // loses its old message.
            activity.binding.passwordField.setError(null);
        }


        if (emailAddr.trim().matches("")) {
            activity.binding.emailField.requestFocus();
            activity.binding.emailField.setError(activity.getString(R.string.fill_email_error));
            isFormValidated = false;
        } else if (!ValidationPatterns.EMAIL.matcher(emailAddr.trim()).matches()) {
            activity.binding.emailField.requestFocus();
            activity.binding.emailField.setError(activity.getString(R.string.fill_valid_email));
            isFormValidated = false;
        }


        // Spinners get their error through ActivityUtils.showError and do not take focus, so
        // gender, prefix-option and suffix-option errors never move focus.
        if (isIsGenderVisible() && isIsGenderRequired() && gender == 0) {
            ActivityUtils.showError(activity.binding.genderSpinner, activity.getString(R.string.select_gender_error));
            isFormValidated = false;
        }


        // Tax and date of birth are checked only when the server marks them both visible and
        // required. Otherwise any previous error on those fields is left in place.
        if (isIsTaxVisible() && isIsTaxRequired()) {
            if (taxVat.trim().matches("")) {
                activity.binding.taxVatField.requestFocus();
                activity.binding.taxVatField.setError(activity.getString(R.string.fill_tax_error));
                isFormValidated = false;
            } else {
                activity.binding.taxVatField.setError(null);
            }
        }


        if (isIsDOBVisible() && isIsDOBRequired()) {
            if (dob.trim().matches("")) {
                activity.binding.dobField.requestFocus();
                activity.binding.dobField.setError(activity.getString(R.string.fill_dob_error));
                isFormValidated = false;
            } else {
                activity.binding.dobField.setError(null);
            }
        }


        if (isIsSuffixVisible() && isIsSuffixRequired()) {
            // With options, the spinner value is compared untrimmed. Without them, the typed
            // suffix is trimmed, so spaces alone count as empty.
            if (isSuffixHasOptions()) {
                if (suffix.matches("")) {
                    ActivityUtils.showError(activity.binding.suffixSpinner, activity.getString(R.string.select_suffix_error));
                    isFormValidated = false;
                }
            } else if (suffix.trim().matches("")) {
                activity.binding.suffixField.requestFocus();
                activity.binding.suffixField.setError(activity.getString(R.string.fill_suffix_error));
                isFormValidated = false;
            } else {
                activity.binding.suffixField.setError(null);
            }

        }


        // Mobile is checked untrimmed and only by length. "98765" (5 characters) is rejected,
        // while any string of 10 or more characters, digits or not, is accepted here.
        if (isIsMobileVisible() && isIsMobileRequired()) {
            if (mobile.matches("")) {
                activity.binding.mobileField.requestFocus();
                activity.binding.mobileField.setError("Please fill Mobile Number!!!");
                isFormValidated = false;
            } else if (mobile.length() < 10) {
                activity.binding.mobileField.requestFocus();
                activity.binding.mobileField.setError(activity.getContext().getResources().getString(R.string.enter_valid_mobile));
                isFormValidated = false;
            } else {
                activity.binding.mobileField.setError(null);
            }
        }


        if (lastName.trim().matches("")) {
            activity.binding.lastNameField.requestFocus();
            activity.binding.lastNameField.setError(activity.getString(R.string.fill_last_name_error));
            isFormValidated = false;
        } else {
            activity.binding.lastNameField.setError(null);
        }


        // First name is checked after last name, so when both are empty, focus moves to the
        // first-name field.
        if (firstName.trim().matches("")) {
            activity.binding.firstNameField.requestFocus();
            activity.binding.firstNameField.setError(activity.getString(R.string.fill_first_name_error));
            isFormValidated = false;
        } else {
            activity.binding.firstNameField.setError(null);
        }


        // Prefix follows the same spinner-or-text split as suffix.
        if (isIsPrefixVisible() && isIsPrefixRequired()) {
            if (isPrefixHasOptions()) {
                if (prefix.matches("")) {
                    ActivityUtils.showError(activity.binding.prefixSpinner, activity.getString(R.string.select_prefix_error));
                    isFormValidated = false;
                }
            } else if (prefix.trim().matches("")) {
                activity.binding.prefixField.requestFocus();
                activity.binding.prefixField.setError(activity.getString(R.string.please_fill_prefix));
                isFormValidated = false;
            } else {
                activity.binding.prefixField.setError(null);
            }
        }

        // Runs only when ApiConstants.SELLER_ENABLED is set and the user chose to sign up as a
        // seller. shopURL is tested untrimmed with isEmpty, so only a zero-length value fails, and
        // shopName is not checked in this method.
        if (ApiConstants.SELLER_ENABLED && isSignUpAsSeller()) {
            if (getShopURL().isEmpty()) {
                activity.binding.shopUrlField.requestFocus();
                activity.binding.shopUrlField.setError(activity.getContext().getResources().getString(R.string.shop_url) + " " + activity.getContext().getString(R.string.is_require_text));
                isFormValidated = false;
            } else {
                activity.binding.shopUrlField.setError(null);
            }
        }
        return isFormValidated;
    }

    public boolean isIsDOBRequired() {
        return isDOBRequired;
    }

    public boolean isIsDOBVisible() {
        return isDOBVisible;
    }

    public boolean isIsGenderRequired() {
        return isGenderRequired;
    }

    public boolean isIsGenderVisible() {
        return isGenderVisible;
    }

    public boolean isIsMiddlenameVisible() {
        return isMiddlenameVisible;
    }

    public boolean isIsMobileRequired() {
        return isMobileRequired;
    }

    public boolean isIsMobileVisible() {
        return isMobileVisible;
    }

    public boolean isIsPrefixRequired() {
        return isPrefixRequired;
    }

    public boolean isIsPrefixVisible() {
        return isPrefixVisible;
    }

    public boolean isIsSuffixRequired() {
        return isSuffixRequired;
    }

    public boolean isIsSuffixVisible() {
        return isSuffixVisible;
    }

    public boolean isIsTaxRequired() {
        return isTaxRequired;
    }

    public boolean isIsTaxVisible() {
        return isTaxVisible;
    }

    public boolean isPrefixHasOptions() {
        return prefixHasOptions;
    }

    public boolean isShowSellerSignUp() {
        return ApiConstants.SELLER_ENABLED;
    }

    public boolean isSignUpAsSeller() {
        return signUpAsSeller;
    }

    public boolean isSuffixHasOptions() {
        return suffixHasOptions;
    }
    
    /**
     * The lookaheads require at least one digit, one lowercase letter, one uppercase letter and
     * one of @#$%^&+=, and (?=\S+$) forbids whitespace anywhere. The trailing .{4,} is looser than
     * the 8-character check isFormValidated applies first. "Abc@1234" matches, "Abc 1234" fails on
     * the space and "Abcd1234" fails on the missing symbol. The pattern is compiled on each call.
     */
    public boolean isValidPassword(final String password) {
        Pattern pattern;
        Matcher matcher;
        final String PASSWORD_PATTERN =
                "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%^&+=])(?=\\S+$).{4,}$";
        pattern = Pattern.compile(PASSWORD_PATTERN);
        matcher = pattern.matcher(password);
        return matcher.matches();
    }

    public void setAllowSellerRegistrationBlock(boolean allowSellerRegistrationBlock) {
        this.allowSellerRegistrationBlock = allowSellerRegistrationBlock;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Overwritten by the next isFormValidated call, which starts from true.
     */
    public void setFormValidated(boolean formValidated) {
        isFormValidated = formValidated;
    }

    public void setGender(int gender) {
        this.gender = gender;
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

    public void setIsSocial(int isSocial) {
        this.isSocial = isSocial;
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

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPictureURL(String pictureURL) {
        this.pictureURL = pictureURL;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setPrefixHasOptions(boolean prefixHasOptions) {
        this.prefixHasOptions = prefixHasOptions;
    }

    public void setPrefixOptions(List<String> prefixOptions) {
        this.prefixOptions = prefixOptions;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopURL(String shopURL) {
        this.shopURL = shopURL;
    }

    /**
     * Only updates the stored field; isShowSellerSignUp keeps returning
     * ApiConstants.SELLER_ENABLED.
     */
    public void setShowSellerSignUp(boolean showSellerSignUp) {
        this.showSellerSignUp = showSellerSignUp;
    }

    /**
     * The only setter in this class that raises a data-binding change, so views bound to
     * signUpAsSeller update.
     */
    public void setSignUpAsSeller(boolean signUpAsSeller) {
        this.signUpAsSeller = signUpAsSeller;
        notifyPropertyChanged(BR.signUpAsSeller);
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setSuffixHasOptions(boolean suffixHasOptions) {
        this.suffixHasOptions = suffixHasOptions;
    }

    public void setSuffixOptions(List<String> suffixOptions) {
        this.suffixOptions = suffixOptions;
    }

    public void setTaxVat(String taxVat) {
        this.taxVat = taxVat;
    }
}
