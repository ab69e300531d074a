/*
 * Holds one checkout address step: the form settings read from JSON through Gson names (visible
 * and required flags, prefix and suffix choices, countries with their states, saved addresses),
 * the billing and shipping values the user enters, a validated flag for each value, and the
 * spinner positions. Each value setter works out its validated flag from the new text before it
 * stores the text, and most of them then raise a property-change notification. isFormValidated
 * reads those flags in a fixed order and focuses the first failing view. getBillingJsonData and
 * getShippingJsonData then turn the selections into request objects. mContext must be a
 * CheckoutActivity that hosts a CheckoutStepFragment before the street-address, copy or validation
 * methods run, because each of them finds that fragment by its tag.
 */
package com.lorvilia.mobikul.model.checkout;

import com.lorvilia.mobikul.BR;

import android.content.Context;
import android.util.Patterns;

import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.customer.address.BillingShippingAddress;
import com.lorvilia.mobikul.model.customer.address.CountryData;
import com.lorvilia.mobikul.model.customer.address.State;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.adapter.StreetAddressAdapter;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.constants.ValidationPatterns;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.CheckoutBinding;
import com.lorvilia.mobikul.fragment.CheckoutStepFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extends BaseModel, whose notifyPropertyChanged the setters below call after they change a value
 * or a validated flag.
 */
public class BillingShippingInfoData extends BaseModel {

    @SerializedName("prefixValue")
    public String prefixValue;

    @SerializedName("firstName")
    public String firstName;

    @SerializedName("middleName")
    public String middleName;

    @SerializedName("lastName")
    public String lastName;

    @SerializedName("suffixValue")
    public String suffixValue;

    @SerializedName("dateFormat")
    public String dateFormat;

    /**
     * Sets how many street lines are read back from a street adapter and copied into the matching
     * street line list, and is passed to the adapter built when billing is copied to shipping.
     */
    @SerializedName("streetLineCount")
    public int streetLineCount;

    /**
     * Is compared by equals against each country's getCountryId in
     * getSelectedCountryPositionFromAddressData to find the starting country index.
     */
    @SerializedName("defaultCountry")
    public String defaultCountryCode;

    @SerializedName("isCompanyVisible")
    public boolean isCompanyVisible;

    @SerializedName("isTelephoneVisible")
    public boolean isTelephoneVisible;

    @SerializedName("isFaxVisible")
    public boolean isFaxVisible;

    @SerializedName("isDOBVisible")
    public boolean isDOBVisible;

    @SerializedName("isTaxVisible")
    public boolean isTaxVisible;

    @SerializedName("isGenderVisible")
    public boolean isGenderVisible;

    @SerializedName("isPrefixVisible")
    public boolean isPrefixVisible;

    @SerializedName("isSuffixVisible")
    public boolean isSuffixVisible;

    @SerializedName("isMiddlenameVisible")
    public boolean isMiddlenameVisible;

    @SerializedName("isDOBRequired")
    public boolean isDOBRequired;

    @SerializedName("isCompanyRequired")
    public boolean isCompanyRequired;

    @SerializedName("isFaxRequired")
    public boolean isFaxRequired;

    @SerializedName("isTelephoneRequired")
    public boolean isTelephoneRequired;

    @SerializedName("isTaxRequired")
    public boolean isTaxRequired;

    @SerializedName("isGenderRequired")
    public boolean isGenderRequired;

    @SerializedName("isSuffixRequired")
    public boolean isSuffixRequired;

    @SerializedName("isPrefixRequired")
    public boolean isPrefixRequired;

    @SerializedName("isVirtual")
    public boolean isVirtual;

    @SerializedName("allowToChooseState")
    public boolean allowToChooseState;

    @SerializedName("prefixHasOptions")
    public boolean prefixHasOptions;

    @SerializedName("suffixHasOptions")
    public boolean suffixHasOptions;

    /**
     * Stays null unless the JSON carries prefixOptions, so code that reads it must allow for null;
     * suffixOptions below follows the same rule.
     */
    @SerializedName("prefixOptions")
    public List<String> prefixOptions = null;

    @SerializedName("suffixOptions")
    public List<String> suffixOptions = null;

    /**
     * Is indexed directly by the selected country positions and by getStateNameList, so its order
     * must match the list built by initCountryNameList.
     */
    @SerializedName("countryData")
    public List<CountryData> countryData = null;

    /**
     * Starts as an empty list so that initAddressList can append to it even when the JSON has no
     * address entry. The last index is treated as the new-address choice by both address-position
     * setters, and an entry whose getId is 0 makes the form fields the source of the address.
     */
    @SerializedName("address")
    public ArrayList<BillingShippingAddress> addressData = new ArrayList<>();

    /**
     * Is filled only by initCountryNameList. Index i here names countryData.get(i), and that is
     * what lets a country spinner position serve as a countryData index.
     */
    public List<String> countryNameList;

    /**
     * Only the two country positions start at -1, which isFormValidated takes as no country
     * chosen. The others start at 0, so the first saved address, state, prefix and suffix count as
     * chosen until a setter changes them.
     */
    public int selectedBillingAddressPosition, selectedBillingCountryPosition = -1, selectedBillingGenderPosition,
            selectedBillingStatePosition, selectedShippingStatePosition, selectedShippingAddressPosition, selectedShippingCountryPosition = -1, selectedShippingGenderPosition,
            billingPrefixPosition, billingSuffixPosition, shippingPrefixPosition, shippingSuffixPosition;

    /**
     * These start as empty strings rather than null, so the trim and matches calls in the
     * validation setters and the read-backs work before the user types. The first, middle and last
     * name getters still fall back to the server names while these stay empty.
     */
    public String billingPrefixValue = "", billingFirstName = "", billingMiddleName = "", billingLastName = "",
            billingSuffixValue = "", billingStateValue = "", billingCompany = "",
            billingTelephone = "", billingFax = "", billingCity = "", billingPostCode = "",
            billingDobValue = "", billingTaxValue = "",
            shippingPrefixValue = "", shippingFirstName = "", shippingMiddleName = "", shippingLastName = "",
            shippingSuffixValue = "", shippingStateValue = "", shippingCompany = "",
            shippingEmail = "", shippingTelephone = "", shippingCity = "",
            shippingFax = "", shippingPostCode = "", shippingDobValue = "", shippingTaxValue = "";


    /**
     * All of these start false, and nothing but the setters sets them. A field whose setter is
     * never called therefore stays invalid for isFormValidated.
     */
    public boolean billingFirstNameValidated, billingLastNameValidated, billingEmailvalidated,
            billingStateValidated, billingTelephoneValidated, billingStreetAddressValidated,
            billingCityValidated, billingPostCodeValidated, billingPrefixValidated, billingSuffixValidated,
            billingDobValidated, billingTaxValidated, billingCompanyValidated, billingFaxValidated,
            saveBillingAddressInAddressBook, shippingFirstNameValidated, shippingLastNameValidated,
            shippingEmailValidated, shippingStateValidated, shippingTelephoneValidated,
            shippingStreetAddressValidated, shippingCityValidated, shippingPostCodeValidated,
            shippingPrefixValidated, shippingSuffixValidated, shippingDobValidated,
            shippingTaxValidated, shippingCompanyValidated, shippingFaxValidated,
            saveShippingAddressInAddressBook, showNewAddressBillingForm, showNewAddressShippingForm,
            useBillingAddress, shipToDifferentAddress, displayError, hasBillingStateData,
            hasShippingStateData;

    /**
     * Starts null, unlike the other entered strings. getBillingEmail handles null, but
     * setBillingEmail(null) would fail inside the trim of the email check.
     */
    public String billingEmail;

    public List<String> billingStreetAddressLines, shippingStreetAddressLines;

    /**
     * Is cast to CheckoutActivity for every fragment lookup, so any other Context makes those
     * methods throw ClassCastException. setUseBillingAddress is the only one that catches it.
     */
    public Context mContext;

    /**
     * Appends one entry labelled with the new-address string, so it must run after the saved
     * addresses are in addressData. That keeps the placeholder at the last index the position
     * setters test. A second call adds a second placeholder, and only the newer one would be last.
     */
    public void initAddressList() {
        // The placeholder gets only a label here; its id is whatever a new BillingShippingAddress
        // holds.
        BillingShippingAddress item = new BillingShippingAddress();
        item.setValue(mContext.getString(R.string.checkout_billing_address_new_address_spinner));
        addressData.add(item);
    }

    /**
     * Names are added in countryData order so a spinner position over this list can index
     * countryData directly. With countryData null the result is an empty list, not null.
     */
    public void initCountryNameList() {
        ArrayList<String> countryNames = new ArrayList<>();
        if (countryData != null) {
            for (CountryData country : getCountryData()) {
                countryNames.add(country.getName());
            }
        }
        setCountryNameList(countryNames);
    }

    public List<BillingShippingAddress> getAddressData() {
        return addressData;
    }

    public void setAddressData(ArrayList<BillingShippingAddress> addressData) {
        this.addressData = addressData;
    }

    /**
     * Labels come out in addressData order, so a spinner built from this list yields positions
     * that index addressData and that the position setters can compare with its last index.
     */
    public ArrayList<String> getAddressList() {

        ArrayList<String> arrayList = new ArrayList<>();
        for (BillingShippingAddress addressData : addressData) {
            arrayList.add(addressData.getValue());
        }

        return arrayList;
    }

    /**
     * A non-empty result from SessionPrefs.getCustomerToken(context) selects the logged-in method name; otherwise the
     * guest name is returned. isFormValidated compares against the guest name.
     */
    public String getCheckoutMethodName(Context context) {
        if (!SessionPrefs.getCustomerToken(context).isEmpty()) {
            return ApiConstants.CHECKOUT_METHOD_LOGGED_IN;
        }
        return ApiConstants.CHECKOUT_METHOD_GUEST;
    }

    public String getPrefixValue() {
        return prefixValue;
    }

    public void setPrefixValue(String prefixValue) {
        this.prefixValue = prefixValue;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getSuffixValue() {
        return suffixValue;
    }

    public void setSuffixValue(String suffixValue) {
        this.suffixValue = suffixValue;
    }

    public int getStreetLineCount() {
        return streetLineCount;
    }

    public void setStreetLineCount(int streetLineCount) {
        this.streetLineCount = streetLineCount;
    }

    public boolean isCompanyVisible() {
        return isCompanyVisible;
    }

    public void setCompanyVisible(boolean companyVisible) {
        isCompanyVisible = companyVisible;
    }

    public boolean isTelephoneVisible() {
        return isTelephoneVisible;
    }

    public void setTelephoneVisible(boolean telephoneVisible) {
        isTelephoneVisible = telephoneVisible;
    }

    public boolean isFaxVisible() {
        return isFaxVisible;
    }

    public void setFaxVisible(boolean faxVisible) {
        isFaxVisible = faxVisible;
    }

    public boolean isDOBVisible() {
        return isDOBVisible;
    }

    public void setDOBVisible(boolean DOBVisible) {
        isDOBVisible = DOBVisible;
    }

    public boolean isTaxVisible() {
        return isTaxVisible;
    }

    public void setTaxVisible(boolean taxVisible) {
        isTaxVisible = taxVisible;
    }

    public boolean isGenderVisible() {
        return isGenderVisible;
    }

    public void setGenderVisible(boolean genderVisible) {
        isGenderVisible = genderVisible;
    }

    public boolean isIsPrefixVisible() {
        return isPrefixVisible;
    }

    public void setIsPrefixVisible(boolean isPrefixVisible) {
        this.isPrefixVisible = isPrefixVisible;
    }

    public boolean isIsSuffixVisible() {
        return isSuffixVisible;
    }

    public void setIsSuffixVisible(boolean isSuffixVisible) {
        this.isSuffixVisible = isSuffixVisible;
    }

    public boolean isIsMiddlenameVisible() {
        return isMiddlenameVisible;
    }

    public void setIsMiddlenameVisible(boolean isMiddlenameVisible) {
        this.isMiddlenameVisible = isMiddlenameVisible;
    }

    public boolean isDOBRequired() {
        return isDOBRequired;
    }

    public void setDOBRequired(boolean DOBRequired) {
        isDOBRequired = DOBRequired;
    }

    public boolean isCompanyRequired() {
        return isCompanyRequired;
    }

    public void setCompanyRequired(boolean companyRequired) {
        isCompanyRequired = companyRequired;
    }

    public boolean isFaxRequired() {
        return isFaxRequired;
    }

    public void setFaxRequired(boolean faxRequired) {
        isFaxRequired = faxRequired;
    }

    public boolean isTelephoneRequired() {
        return isTelephoneRequired;
    }

    public void setTelephoneRequired(boolean telephoneRequired) {
        isTelephoneRequired = telephoneRequired;
    }

    public boolean isTaxRequired() {
        return isTaxRequired;
    }

    public void setTaxRequired(boolean taxRequired) {
        isTaxRequired = taxRequired;
    }

    public boolean isGenderRequired() {
        return isGenderRequired;
    }

    public void setGenderRequired(boolean genderRequired) {
        isGenderRequired = genderRequired;
    }

    public boolean isIsSuffixRequired() {
        return isSuffixRequired;
    }

    public void setIsSuffixRequired(boolean isSuffixRequired) {
        this.isSuffixRequired = isSuffixRequired;
    }

    public boolean isIsPrefixRequired() {
        return isPrefixRequired;
    }

    public void setIsPrefixRequired(boolean isPrefixRequired) {
        this.isPrefixRequired = isPrefixRequired;
    }

    public boolean isIsVirtual() {
        return isVirtual;
    }

    public void setIsVirtual(boolean isVirtual) {
        this.isVirtual = isVirtual;
    }

    public boolean isAllowToChooseState() {
        return allowToChooseState;
    }

    public void setAllowToChooseState(boolean allowToChooseState) {
        this.allowToChooseState = allowToChooseState;
    }

    public boolean isPrefixHasOptions() {
        return prefixHasOptions;
    }

    public void setPrefixHasOptions(boolean prefixHasOptions) {
        this.prefixHasOptions = prefixHasOptions;
    }

    public boolean isSuffixHasOptions() {
        return suffixHasOptions;
    }

    public void setSuffixHasOptions(boolean suffixHasOptions) {
        this.suffixHasOptions = suffixHasOptions;
    }

    public List<String> getPrefixOptions() {
        return prefixOptions;
    }

    public void setPrefixOptions(List<String> prefixOptions) {
        this.prefixOptions = prefixOptions;
    }

    public List<String> getSuffixOptions() {
        return suffixOptions;
    }

    public void setSuffixOptions(List<String> suffixOptions) {
        this.suffixOptions = suffixOptions;
    }

    public List<CountryData> getCountryData() {
        return countryData;
    }

    public void setCountryData(List<CountryData> countryData) {
        this.countryData = countryData;
    }

    public List<String> getCountryNameList() {
        return countryNameList;
    }

    public void setCountryNameList(List<String> countryNameList) {
        this.countryNameList = countryNameList;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public int getSelectedBillingAddressPosition() {
        return selectedBillingAddressPosition;
    }

    public void setSelectedBillingAddressPosition(int selectedBillingAddressPosition) {
        this.selectedBillingAddressPosition = selectedBillingAddressPosition;
        // The new-address form shows only for the last index. Example: two saved addresses plus
        // the placeholder give size 3, so position 2 sets the flag true and positions 0 and 1 set
        // it false. The flag is updated before the position notification goes out.
        setShowNewAddressBillingForm(selectedBillingAddressPosition == addressData.size() - 1);
        notifyPropertyChanged(BR.selectedBillingAddressPosition);
    }

    public int getSelectedBillingCountryPosition() {
        return selectedBillingCountryPosition;
    }

    public void setSelectedBillingCountryPosition(int selectedBillingCountryPosition) {
        // A value of -1 is left as is and later makes isFormValidated focus the billing country
        // spinner.
        this.selectedBillingCountryPosition = selectedBillingCountryPosition;
        notifyPropertyChanged(BR.selectedBillingCountryPosition);
    }

    public int getSelectedBillingGenderPosition() {
        return selectedBillingGenderPosition;
    }

    public void setSelectedBillingGenderPosition(int selectedBillingGenderPosition) {
        this.selectedBillingGenderPosition = selectedBillingGenderPosition;
    }

    public int getSelectedBillingStatePosition() {
        return selectedBillingStatePosition;
    }

    /**
     * The state positions index the chosen country's getStates list in the JSON builders, and
     * unlike the country positions they raise no notification.
     */
    public void setSelectedBillingStatePosition(int selectedBillingStatePosition) {
        this.selectedBillingStatePosition = selectedBillingStatePosition;
    }

    public int getSelectedShippingStatePosition() {
        return selectedShippingStatePosition;
    }

    public void setSelectedShippingStatePosition(int selectedShippingStatePosition) {
        this.selectedShippingStatePosition = selectedShippingStatePosition;
    }

    public int getSelectedShippingAddressPosition() {
        return selectedShippingAddressPosition;
    }

    public void setSelectedShippingAddressPosition(int selectedShippingAddressPosition) {
        this.selectedShippingAddressPosition = selectedShippingAddressPosition;
        setShowNewAddressShippingForm(selectedShippingAddressPosition == addressData.size() - 1);
        notifyPropertyChanged(BR.selectedShippingAddressPosition);
    }

    public int getSelectedShippingCountryPosition() {
        return selectedShippingCountryPosition;
    }

    public void setSelectedShippingCountryPosition(int selectedShippingCountryPosition) {
        this.selectedShippingCountryPosition = selectedShippingCountryPosition;
        notifyPropertyChanged(BR.selectedShippingCountryPosition);
    }

    public int getSelectedShippingGenderPosition() {
        return selectedShippingGenderPosition;
    }

    public void setSelectedShippingGenderPosition(int selectedShippingGenderPosition) {
        this.selectedShippingGenderPosition = selectedShippingGenderPosition;
    }

    public int getBillingPrefixPosition() {
        return billingPrefixPosition;
    }

    public void setBillingPrefixPosition(int billingPrefixPosition) {
        this.billingPrefixPosition = billingPrefixPosition;
    }

    public int getBillingSuffixPosition() {
        return billingSuffixPosition;
    }

    public void setBillingSuffixPosition(int billingSuffixPosition) {
        this.billingSuffixPosition = billingSuffixPosition;
    }

    public int getShippingPrefixPosition() {
        return shippingPrefixPosition;
    }

    public void setShippingPrefixPosition(int shippingPrefixPosition) {
        this.shippingPrefixPosition = shippingPrefixPosition;
    }

    public int getShippingSuffixPosition() {
        return shippingSuffixPosition;
    }

    public void setShippingSuffixPosition(int shippingSuffixPosition) {
        this.shippingSuffixPosition = shippingSuffixPosition;
    }

    public String getBillingPrefixValue() {
        // Falls back to the server prefix only when the field is null, not when it is empty,
        // unlike the name getters. Because the field starts as "" and the setter rejects null, the
        // typed value is what is normally returned.
        return billingPrefixValue == null ? prefixValue : billingPrefixValue;
    }

    public void setBillingPrefixValue(String billingPrefixValue) {
        // matches("") is true only for the empty string, so any non-empty text, even spaces,
        // passes. The flag is set before the value is stored, and a null argument throws
        // NullPointerException at this call.
        setBillingPrefixValidated(!billingPrefixValue.matches(""));
        this.billingPrefixValue = billingPrefixValue;
    }

    public String getBillingFirstName() {
        // An empty or null typed name falls back to the server firstName. Example:
        // billingFirstName "" and firstName "Jo" give "Jo"; once the user types "Al" the result is
        // "Al".
        return (billingFirstName == null || billingFirstName.isEmpty()) ? firstName : billingFirstName;
    }

    public void setBillingFirstName(String billingFirstName) {
        setBillingFirstNameValidated(!billingFirstName.matches(""));
        this.billingFirstName = billingFirstName;
    }

    public String getBillingMiddleName() {
        return (billingMiddleName == null || billingMiddleName.isEmpty()) ? middleName : billingMiddleName;
    }

    public void setBillingMiddleName(String billingMiddleName) {
        // Sets no validated flag and raises no notification, because isFormValidated does not
        // check the middle name.
        this.billingMiddleName = billingMiddleName;
    }

    public String getBillingLastName() {
        return (billingLastName == null || billingLastName.isEmpty()) ? lastName : billingLastName;
    }

    public void setBillingLastName(String billingLastName) {
        setBillingLastNameValidated(!billingLastName.matches(""));
        this.billingLastName = billingLastName;
    }

    public String getBillingSuffixValue() {
        // Like the billing prefix, falls back only on null, so a typed empty suffix is returned as
        // "".
        return billingSuffixValue == null ? suffixValue : billingSuffixValue;
    }

    public void setBillingSuffixValue(String billingSuffixValue) {
        setBillingSuffixValidated(!billingSuffixValue.matches(""));
        this.billingSuffixValue = billingSuffixValue;
    }

    public String getBillingStateValue() {
        return billingStateValue;
    }

    public void setBillingStateValue(String billingStateValue) {
        // Trims before testing, so a state of only spaces, such as "  ", counts as invalid. The
        // name setters above use matches("") and would accept it.
        setBillingStateValidated(!billingStateValue.trim().isEmpty());
        this.billingStateValue = billingStateValue;
        notifyPropertyChanged(BR.billingStateValue);
    }

    public String getBillingCompany() {
        return billingCompany;
    }

    public void setBillingCompany(String billingCompany) {
        setBillingCompanyValidated(!billingCompany.trim().isEmpty());
        this.billingCompany = billingCompany;
    }

    public String getBillingTelephone() {
        return billingTelephone;
    }

    public void setBillingTelephone(String billingTelephone) {
        // Uses Android's Patterns.PHONE on the trimmed text. isFormValidated also makes the raw
        // billing telephone text at least 10 characters long, whatever this flag says.
        setBillingTelephoneValidated(android.util.Patterns.PHONE.matcher(billingTelephone.trim()).matches());
        this.billingTelephone = billingTelephone;
    }

    public String getBillingFax() {
        return billingFax;
    }

    public void setBillingFax(String billingFax) {
        setBillingFaxValidated(!billingFax.trim().isEmpty());
        this.billingFax = billingFax;
    }

    public String getBillingCity() {
        return billingCity;
    }

    public void setBillingCity(String billingCity) {
        setBillingCityValidated(!billingCity.trim().isEmpty());
        this.billingCity = billingCity;
        notifyPropertyChanged(BR.billingCity);
    }

    public String getBillingPostCode() {
        return billingPostCode;
    }

    public void setBillingPostCode(String billingPostCode) {
        // The postcode flag is checked by isFormValidated only inside the state branch, after the
        // state condition has passed.
        setBillingPostCodeValidated(!billingPostCode.trim().isEmpty());
        this.billingPostCode = billingPostCode;
        notifyPropertyChanged(BR.billingPostCode);
    }

    public String getBillingDobValue() {
        // Returns "" rather than null so that bound views and the JSON builders never see null for
        // the date of birth; the shipping getter does the same.
        return billingDobValue == null ? "" : billingDobValue;
    }

    public void setBillingDobValue(String billingDobValue) {
        setBillingDobValidated(!billingDobValue.trim().isEmpty());
        this.billingDobValue = billingDobValue;
        notifyPropertyChanged(BR.billingDobValue);
    }

    public String getBillingTaxValue() {
        return billingTaxValue;
    }

    public void setBillingTaxValue(String billingTaxValue) {
        setBillingTaxValidated(!billingTaxValue.trim().isEmpty());
        this.billingTaxValue = billingTaxValue;
        notifyPropertyChanged(BR.billingTaxValue);
    }

    public String getShippingPrefixValue() {
        // Mirrors the billing prefix rule: the server prefix is used only when the field is null.
        return shippingPrefixValue == null ? prefixValue : shippingPrefixValue;
    }

    public void setShippingPrefixValue(String shippingPrefixValue) {
        setShippingPrefixValidated(!shippingPrefixValue.matches(""));
        this.shippingPrefixValue = shippingPrefixValue;
    }

    public String getShippingFirstName() {
        return (shippingFirstName == null || shippingFirstName.isEmpty()) ? firstName : shippingFirstName;
    }

    public void setShippingFirstName(String shippingFirstName) {
        setShippingFirstNameValidated(!shippingFirstName.matches(""));
        this.shippingFirstName = shippingFirstName;
    }

    public String getShippingMiddleName() {
        return (shippingMiddleName == null || shippingMiddleName.isEmpty()) ? middleName : shippingMiddleName;
    }

    public void setShippingMiddleName(String shippingMiddleName) {
        this.shippingMiddleName = shippingMiddleName;
        // Unlike setBillingMiddleName, this raises a notification, so a value copied in from
        // billing by setUseBillingAddress reaches observers of this property.
        notifyPropertyChanged(BR.shippingMiddleName);
    }

    public String getShippingLastName() {
        return (shippingLastName == null || shippingLastName.isEmpty()) ? lastName : shippingLastName;
    }

    public void setShippingLastName(String shippingLastName) {
        setShippingLastNameValidated(!shippingLastName.matches(""));
        this.shippingLastName = shippingLastName;
    }

    public String getShippingSuffixValue() {
        return shippingSuffixValue == null ? suffixValue : shippingSuffixValue;
    }

    public void setShippingSuffixValue(String shippingSuffixValue) {
        setShippingSuffixValidated(!shippingSuffixValue.matches(""));
        this.shippingSuffixValue = shippingSuffixValue;
        notifyPropertyChanged(BR.shippingSuffixValue);
    }

    public String getShippingStateValue() {
        return shippingStateValue;
    }

    public void setShippingStateValue(String shippingStateValue) {
        setShippingStateValidated(!shippingStateValue.trim().isEmpty());
        this.shippingStateValue = shippingStateValue;
        notifyPropertyChanged(BR.shippingStateValue);
    }

    public String getShippingCompany() {
        return shippingCompany;
    }

    public void setShippingCompany(String shippingCompany) {
        setShippingCompanyValidated(!shippingCompany.trim().isEmpty());
        this.shippingCompany = shippingCompany;
        notifyPropertyChanged(BR.shippingCompany);
    }

    public String getShippingTelephone() {
        return shippingTelephone;
    }

    public void setShippingTelephone(String shippingTelephone) {
        // Same check as the billing telephone, but isFormValidated adds no length rule on the
        // shipping side.
        setShippingTelephoneValidated(Patterns.PHONE.matcher(shippingTelephone.trim()).matches());
        this.shippingTelephone = shippingTelephone;
        notifyPropertyChanged(BR.shippingTelephone);
    }

    public String getShippingFax() {
        return shippingFax;
    }

    public void setShippingFax(String shippingFax) {
        setShippingFaxValidated(!shippingFax.trim().isEmpty());
        this.shippingFax = shippingFax;
        notifyPropertyChanged(BR.shippingFax);
    }

    public String getShippingCity() {
        return shippingCity;
    }

    public void setShippingCity(String shippingCity) {
        setShippingCityValidated(!shippingCity.trim().isEmpty());
        this.shippingCity = shippingCity;
        notifyPropertyChanged(BR.shippingCity);
    }

    public String getShippingPostCode() {
        return shippingPostCode;
    }

    public void setShippingPostCode(String shippingPostCode) {
        String defaultString = ApiConstants.DEFAULT_STRING;
        setShippingPostCodeValidated(!shippingPostCode.trim().isEmpty());
        this.shippingPostCode = shippingPostCode;
        notifyPropertyChanged(BR.shippingPostCode);
    }

    public String getShippingDobValue() {
        return shippingDobValue == null ? "" : shippingDobValue;
    }

    public void setShippingDobValue(String shippingDobValue) {
        setShippingDobValidated(!shippingDobValue.trim().isEmpty());
        this.shippingDobValue = shippingDobValue;
        notifyPropertyChanged(BR.shippingDobValue);
    }

    public String getShippingTaxValue() {
        return shippingTaxValue;
    }

    public void setShippingTaxValue(String shippingTaxValue) {
        setShippingTaxValidated(!shippingTaxValue.trim().isEmpty());
        this.shippingTaxValue = shippingTaxValue;
        notifyPropertyChanged(BR.shippingTaxValue);
    }

    public List<String> getBillingStreetAddressLines() {
        return this.billingStreetAddressLines;
    }

    public void setBillingStreetAddressLines(List<String> billingStreetAddressLines) {
        this.billingStreetAddressLines = billingStreetAddressLines;
    }

    public List<String> getShippingStreetAddressLines() {
        return this.shippingStreetAddressLines;
    }

    public void setShippingStreetAddressLines(List<String> shippingStreetAddressLines) {
        this.shippingStreetAddressLines = shippingStreetAddressLines;
    }

    /**
     * countryId is a position in countryData, not a country code. The names follow getStates
     * order, so a state position taken from this list indexes getStates in the JSON builders. An
     * index out of range throws, and so does a null countryData.
     */
    public List<String> getStateNameList(int countryId) {

        ArrayList<String> stateNames = new ArrayList<>();
        List<State> stateList = countryData.get(countryId).getStates();
        for (State state : stateList) {
            stateNames.add(state.getName());
        }
        return stateNames;
    }

    public boolean isBillingFirstNameValidated() {
        return billingFirstNameValidated;
    }

    public void setBillingFirstNameValidated(boolean billingFirstNameValidated) {
        this.billingFirstNameValidated = billingFirstNameValidated;
        notifyPropertyChanged(BR.billingFirstNameValidated);
    }

    public boolean isBillingLastNameValidated() {
        return billingLastNameValidated;
    }

    public void setBillingLastNameValidated(boolean billingLastNameValidated) {
        this.billingLastNameValidated = billingLastNameValidated;
        notifyPropertyChanged(BR.billingLastNameValidated);
    }

    public boolean isBillingEmailvalidated() {
        return billingEmailvalidated;
    }

    /**
     * Takes the raw email rather than a boolean. Blank or whitespace-only text is invalid without
     * running the pattern, and other text must match ValidationPatterns.EMAIL once trimmed. A null
     * email throws at trim.
     */
    public void setBillingEmailvalidated(String email) {
        if (email.trim().isEmpty()) {
            this.billingEmailvalidated = false;
        } else {
            this.billingEmailvalidated = ValidationPatterns.EMAIL.matcher(email.trim()).matches();
        }
        notifyPropertyChanged(BR.billingEmailvalidated);
    }

    public boolean getBillingStateValidated() {
        return billingStateValidated;
    }

    /**
     * Called by setBillingStateValue and read by the state branch of isFormValidated, where either
     * this flag or hasBillingStateData lets validation reach the postcode check.
     */
    public void setBillingStateValidated(boolean billingStateValidated) {
        this.billingStateValidated = billingStateValidated;
        notifyPropertyChanged(BR.billingStateValidated);
    }

    public boolean isBillingTelephoneValidated() {
        return billingTelephoneValidated;
    }

    public void setBillingTelephoneValidated(boolean billingTelephoneValidated) {
        this.billingTelephoneValidated = billingTelephoneValidated;
        notifyPropertyChanged(BR.billingTelephoneValidated);
    }

    public boolean isBillingStreetAddressValidated() {
        return billingStreetAddressValidated;
    }

    public void setBillingStreetAddressValidated(boolean billingStreetAddressValidated) {
        this.billingStreetAddressValidated = billingStreetAddressValidated;
    }

    public boolean isBillingCityValidated() {
        return billingCityValidated;
    }

    public void setBillingCityValidated(boolean billingCityValidated) {
        this.billingCityValidated = billingCityValidated;
        notifyPropertyChanged(BR.billingCityValidated);
    }

    public boolean isBillingPostCodeValidated() {
        return billingPostCodeValidated;
    }

    public void setBillingPostCodeValidated(boolean billingPostCodeValidated) {
        this.billingPostCodeValidated = billingPostCodeValidated;
        notifyPropertyChanged(BR.billingPostCodeValidated);
    }

    public boolean isBillingPrefixValidated() {
        return billingPrefixValidated;
    }

    public void setBillingPrefixValidated(boolean billingPrefixValidated) {
        this.billingPrefixValidated = billingPrefixValidated;
        notifyPropertyChanged(BR.billingPrefixValidated);
    }

    public boolean isBillingSuffixValidated() {
        return billingSuffixValidated;
    }

    public void setBillingSuffixValidated(boolean billingSuffixValidated) {
        this.billingSuffixValidated = billingSuffixValidated;
        notifyPropertyChanged(BR.billingSuffixValidated);
    }

    public boolean isBillingDobValidated() {
        return billingDobValidated;
    }

    public void setBillingDobValidated(boolean billingDobValidated) {
        this.billingDobValidated = billingDobValidated;
        notifyPropertyChanged(BR.billingDobValidated);
    }

    public boolean isBillingTaxValidated() {
        return billingTaxValidated;
    }

    public void setBillingTaxValidated(boolean billingTaxValidated) {
        this.billingTaxValidated = billingTaxValidated;
        notifyPropertyChanged(BR.billingTaxValidated);
    }

    public boolean isBillingCompanyValidated() {
        return billingCompanyValidated;
    }

    public void setBillingCompanyValidated(boolean billingCompanyValidated) {
        this.billingCompanyValidated = billingCompanyValidated;
        notifyPropertyChanged(BR.billingCompanyValidated);
    }

    public boolean isBillingFaxValidated() {
        return billingFaxValidated;
    }

    public void setBillingFaxValidated(boolean billingFaxValidated) {
        this.billingFaxValidated = billingFaxValidated;
        notifyPropertyChanged(BR.billingFaxValidated);
    }

    public boolean isHasBillingStateData() {
        return hasBillingStateData;
    }

    /**
     * True means the state is picked from the country's states list: the JSON then sends that
     * state's region id with an empty region. False means the typed billing state text is sent as
     * region, with region_id 0.
     */
    public void setHasBillingStateData(boolean hasBillingStateData) {
        this.hasBillingStateData = hasBillingStateData;
        notifyPropertyChanged(BR.hasBillingStateData);
    }

    public boolean isSaveBillingAddressInAddressBook() {
        return saveBillingAddressInAddressBook;
    }

    /**
     * Becomes saveInAddressBook 1 or 0 in the billing JSON, and only for a typed-in new address.
     */
    public void setSaveBillingAddressInAddressBook(boolean saveBillingAddressInAddressBook) {
        this.saveBillingAddressInAddressBook = saveBillingAddressInAddressBook;
    }

    public boolean isShippingFirstNameValidated() {
        return shippingFirstNameValidated;
    }

    public void setShippingFirstNameValidated(boolean shippingFirstNameValidated) {
        this.shippingFirstNameValidated = shippingFirstNameValidated;
        notifyPropertyChanged(BR.shippingFirstNameValidated);
    }

    public boolean isShippingLastNameValidated() {
        return shippingLastNameValidated;
    }

    public void setShippingLastNameValidated(boolean shippingLastNameValidated) {
        this.shippingLastNameValidated = shippingLastNameValidated;
        notifyPropertyChanged(BR.shippingLastNameValidated);
    }

    public boolean isShippingEmailValidated() {
        return shippingEmailValidated;
    }

    /**
     * Same rule as the billing email check, applied to the shipping email: blank is false,
     * anything else must match ValidationPatterns.EMAIL once trimmed.
     */
    public void setShippingEmailValidated(String email) {
        if (email.trim().isEmpty()) {
            this.shippingEmailValidated = false;
        } else {
            this.shippingEmailValidated = ValidationPatterns.EMAIL.matcher(email.trim()).matches();
        }
        notifyPropertyChanged(BR.shippingEmailValidated);
    }

    public boolean isShippingStateValidated() {
        return shippingStateValidated;
    }

    public void setShippingStateValidated(boolean shippingStateValidated) {
        this.shippingStateValidated = shippingStateValidated;
        notifyPropertyChanged(BR.shippingStateValidated);
    }

    public boolean isShippingTelephoneValidated() {
        return shippingTelephoneValidated;
    }

    public void setShippingTelephoneValidated(boolean shippingTelephoneValidated) {
        this.shippingTelephoneValidated = shippingTelephoneValidated;
        notifyPropertyChanged(BR.shippingTelephoneValidated);
    }

    public boolean isShippingStreetAddressValidated() {
        return shippingStreetAddressValidated;
    }

    public void setShippingStreetAddressValidated(boolean shippingStreetAddressValidated) {
        this.shippingStreetAddressValidated = shippingStreetAddressValidated;
        notifyPropertyChanged(BR.shippingStreetAddressValidated);
    }

    public boolean isShippingCityValidated() {
        return shippingCityValidated;
    }

    public void setShippingCityValidated(boolean shippingCityValidated) {
        this.shippingCityValidated = shippingCityValidated;
        notifyPropertyChanged(BR.shippingCityValidated);
    }

    public boolean isShippingPostCodeValidated() {
        return shippingPostCodeValidated;
    }

    public void setShippingPostCodeValidated(boolean shippingPostCodeValidated) {
        this.shippingPostCodeValidated = shippingPostCodeValidated;
        notifyPropertyChanged(BR.shippingPostCodeValidated);
    }

    public boolean isShippingPrefixValidated() {
        return shippingPrefixValidated;
    }

    public void setShippingPrefixValidated(boolean shippingPrefixValidated) {
        this.shippingPrefixValidated = shippingPrefixValidated;
        notifyPropertyChanged(BR.shippingPrefixValidated);
    }

    public boolean isShippingSuffixValidated() {
        return shippingSuffixValidated;
    }

    public void setShippingSuffixValidated(boolean shippingSuffixValidated) {
        this.shippingSuffixValidated = shippingSuffixValidated;
        notifyPropertyChanged(BR.shippingSuffixValidated);
    }

    public boolean isShippingDobValidated() {
        return shippingDobValidated;
    }

    public void setShippingDobValidated(boolean shippingDobValidated) {
        this.shippingDobValidated = shippingDobValidated;
        notifyPropertyChanged(BR.shippingDobValidated);
    }

    public boolean isShippingTaxValidated() {
        return shippingTaxValidated;
    }

    public void setShippingTaxValidated(boolean shippingTaxValidated) {
        this.shippingTaxValidated = shippingTaxValidated;
        notifyPropertyChanged(BR.shippingTaxValidated);
    }

    public boolean isShippingCompanyValidated() {
        return shippingCompanyValidated;
    }

    public void setShippingCompanyValidated(boolean shippingCompanyValidated) {
        this.shippingCompanyValidated = shippingCompanyValidated;
        notifyPropertyChanged(BR.shippingCompanyValidated);
    }

    public boolean isShippingFaxValidated() {
        return shippingFaxValidated;
    }

    public void setShippingFaxValidated(boolean shippingFaxValidated) {
        this.shippingFaxValidated = shippingFaxValidated;
        notifyPropertyChanged(BR.shippingFaxValidated);
    }

    public boolean isHasShippingStateData() {
        return hasShippingStateData;
    }

    /**
     * Plays the same part for shipping as hasBillingStateData does for billing in both the
     * validation and the JSON.
     */
    public void setHasShippingStateData(boolean hasShippingStateData) {
        this.hasShippingStateData = hasShippingStateData;
        notifyPropertyChanged(BR.hasShippingStateData);
    }

    public boolean isSaveShippingAddressInAddressBook() {
        return saveShippingAddressInAddressBook;
    }

    public void setSaveShippingAddressInAddressBook(boolean saveShippingAddressInAddressBook) {
        this.saveShippingAddressInAddressBook = saveShippingAddressInAddressBook;
    }

    public boolean isShowNewAddressBillingForm() {
        return showNewAddressBillingForm;
    }

    public void setShowNewAddressBillingForm(boolean showNewAddressBillingForm) {
        this.showNewAddressBillingForm = showNewAddressBillingForm;
        notifyPropertyChanged(BR.showNewAddressBillingForm);

    }

    public boolean isShowNewAddressShippingForm() {
        return showNewAddressShippingForm;
    }

    public void setShowNewAddressShippingForm(boolean showNewAddressShippingForm) {
        this.showNewAddressShippingForm = showNewAddressShippingForm;
        notifyPropertyChanged(BR.showNewAddressShippingForm);
    }

    public boolean isUseBillingAddress() {
        return useBillingAddress;
    }

    /**
     * Stores the flag and, when it is true, gives shipping the billing address position, which
     * also sets the new-address shipping form flag. The copy that follows depends only on the
     * billing entry's id, not on the flag.
     */
    public void setUseBillingAddress(boolean useBillingAddress) {
        this.useBillingAddress = useBillingAddress;
        if (useBillingAddress) {
            setSelectedShippingAddressPosition(selectedBillingAddressPosition);
        }
        // Any failure in the copy below, such as a missing fragment, a wrong Context type or a bad
        // position, is caught and printed. The shipping fields set before that point keep their
        // copied values.
        try {
            // An id of 0 means the billing values come from the form. Only then are they copied,
            // each through the shipping setters, so the shipping validated flags are worked out
            // again and notified.
            if (addressData.get(selectedBillingAddressPosition).getId() == 0) {
                setShippingPrefixValue(getBillingPrefixValue());
                CheckoutStepFragment fragment = ((CheckoutStepFragment) ((CheckoutActivity) mContext).getSupportFragmentManager().findFragmentByTag(CheckoutStepFragment.class.getSimpleName()));
                // Moves the shipping prefix spinner to the billing prefix position; the suffix and
                // country spinners are moved the same way below.
                fragment.binding.shippingPrefixSpinner.setSelection(getBillingPrefixPosition());
                setShippingFirstName(getBillingFirstName());
                setShippingMiddleName(getBillingMiddleName());
                setShippingLastName(getBillingLastName());
                setShippingSuffixValue(getBillingSuffixValue());
                fragment.binding.shippingSuffixSpinner.setSelection(getBillingSuffixPosition());
                // Billing lines are first re-read from the billing street adapter so the new
                // shipping adapter gets the current text. The shipping status is read afterwards
                // from the shipping view's adapter, which by then is the one just set.
                updateBillingStreetAddressValidationStatus();
                fragment.binding.shippingStreetView.setAdapter(new StreetAddressAdapter(getContext(), getBillingStreetAddressLines(), getStreetLineCount()));
                updateShippingStreetAddressValidationStatus();
                setShippingCompany(getBillingCompany());
                setShippingTelephone(getBillingTelephone());
                setShippingFax(getBillingFax());
                setShippingCity(getBillingCity());
                setShippingStateValue(getBillingStateValue());
                // Only the spinner is moved here; selectedShippingCountryPosition itself is not
                // set by this method.
                fragment.binding.shippingCountrySpinner.setSelection(getSelectedBillingCountryPosition());
                setShippingPostCode(getBillingPostCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isShipToDifferentAddress() {
        return shipToDifferentAddress;
    }

    public void setShipToDifferentAddress(boolean shipToDifferentAddress) {
        this.shipToDifferentAddress = shipToDifferentAddress;
        notifyPropertyChanged(BR.shipToDifferentAddress);
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Must be called with the hosting CheckoutActivity before any method that looks up the
     * fragment or reads SessionPrefs.
     */
    public void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * The stored email is returned if it is non-empty, or whenever SessionPrefs.isLoggedIn(mContext) is false, even
     * if it is null or empty. Only an empty or null email with SessionPrefs.u true returns SessionPrefs.getCustomerEmail(mContext).
     */
    public String getBillingEmail() {
        return (billingEmail != null && !billingEmail.isEmpty()) || !SessionPrefs.isLoggedIn(mContext) ? this.billingEmail : SessionPrefs.getCustomerEmail(mContext);
    }

    public void setBillingEmail(String billingEmail) {
        setBillingEmailvalidated(billingEmail);
        this.billingEmail = billingEmail;
    }

    private void updateBillingStreetAddressValidationStatus() {
        // A fresh list is made on each call, so a list handed out earlier by
        // getBillingStreetAddressLines keeps its old contents.
        billingStreetAddressLines = new ArrayList<>();
        StreetAddressAdapter streetLinesAdapter = ((StreetAddressAdapter) ((CheckoutStepFragment) ((CheckoutActivity) mContext).getSupportFragmentManager().findFragmentByTag(CheckoutStepFragment.class.getSimpleName())).binding.billingStreetView.getAdapter());
        // Takes the validity straight from the adapter's isValid rather than from the lines stored
        // here.
        setBillingStreetAddressValidated(streetLinesAdapter.isValid());

        for (int i = 0; i < getStreetLineCount(); i++) {
            this.billingStreetAddressLines.add(streetLinesAdapter.getStreetLine(i));
        }
    }

    public String getShippingEmail() {
        // Same rule as getBillingEmail: the stored shipping email is used when it is non-empty or
        // no one is logged in, otherwise the session's customer email is used.
        return (shippingEmail != null && !shippingEmail.isEmpty()) || !SessionPrefs.isLoggedIn(mContext) ? shippingEmail : SessionPrefs.getCustomerEmail(mContext);
    }

    public void setShippingEmail(String shippingEmail) {
        setShippingEmailValidated(shippingEmail);
        this.shippingEmail = shippingEmail;
    }

    private void updateShippingStreetAddressValidationStatus() {
        // Like the billing version, rebuilds the list on each call and takes both the validity and
        // exactly streetLineCount lines from the shipping street view's adapter.
        shippingStreetAddressLines = new ArrayList<>();
        StreetAddressAdapter streetLinesAdapter = ((StreetAddressAdapter) ((CheckoutStepFragment) ((CheckoutActivity) mContext)
                .getSupportFragmentManager().findFragmentByTag(CheckoutStepFragment.class.getSimpleName())).binding.shippingStreetView.getAdapter());
        setShippingStreetAddressValidated(streetLinesAdapter.isValid());
        for (int i = 0; i < getStreetLineCount(); i++) {
            shippingStreetAddressLines.add(streetLinesAdapter.getStreetLine(i));
        }
    }

    /**
     * A linear scan for the first country whose id equals defaultCountryCode. Example: ids in the
     * order IN, US with a default of US give 1. A null countryData or no match gives 0, so the
     * first country is then chosen, and a null country id throws.
     */
    public int getSelectedCountryPositionFromAddressData() {
        int position = 0;
        if (countryData != null) {
            for (int i = 0; i < countryData.size(); i++) {
                if (countryData.get(i).getCountryId().equals(defaultCountryCode)) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }

    /**
     * Runs the billing checks and then, when shipping goes elsewhere, the shipping checks. Each
     * failing check focuses its view and returns false at once, so the order of the checks decides
     * which field gets focus. Prefix, suffix, company, telephone and fax are checked only when
     * required; first name, last name, street and city are always checked; email is checked only
     * for guest checkout.
     */
    public boolean isFormValidated() {
        // A saved billing address (id not 0) skips every billing check, since no form fields are
        // sent for it.
        if (addressData.get(selectedBillingAddressPosition).getId() == 0) {
            // Street lines and their validity are refreshed from the adapter first, because the
            // street validated flag is otherwise set only when billing is copied to shipping.
            updateBillingStreetAddressValidationStatus();
            CheckoutBinding binding = (((CheckoutStepFragment) ((CheckoutActivity) mContext).getSupportFragmentManager().findFragmentByTag(CheckoutStepFragment.class.getSimpleName()))).binding;
            String defaultString = ApiConstants.DEFAULT_STRING;
            isBillingStreetAddressValidated();

            if (this.isIsPrefixRequired() && !isBillingPrefixValidated()) {
                binding.billingPrefixView.requestFocus();
                return false;
            }

            if (!isBillingFirstNameValidated()) {
                binding.billingFirstNameView.requestFocus();
                return false;
            }

            if (!isBillingLastNameValidated()) {
                binding.billingLastNameView.requestFocus();
                return false;
            }

            if (this.isIsSuffixRequired() && !isBillingSuffixValidated()) {
                binding.billingSuffixView.requestFocus();
                return false;
            }

            if (!isBillingEmailvalidated() && getCheckoutMethodName(mContext).equals(ApiConstants.CHECKOUT_METHOD_GUEST)) {
                binding.billingEmailView.requestFocus();
                return false;
            }

            if (this.isCompanyRequired() && !isBillingCompanyValidated()) {
                binding.billingCompanyView.requestFocus();
                return false;
            }

            if (this.isTelephoneRequired() && !isBillingTelephoneValidated()) {
                binding.billingTelephoneView.requestFocus();
                return false;
            }

            if (this.isFaxRequired() && !isBillingFaxValidated()) {
                binding.billingFaxView.requestFocus();
                return false;
            }

            if (!isBillingStreetAddressValidated()) {
                binding.billingStreetView.requestFocus();
                return false;
            }

            if (!isBillingCityValidated()) {
                binding.billingCityView.requestFocus();
                return false;
            }

            // The postcode, country and phone-length checks run only when a state list exists or a
            // typed state is valid. Example: hasBillingStateData false with a state of "" skips
            // them and focuses the state view instead.
            if (isHasBillingStateData() || getBillingStateValidated()) {
                if (!isBillingPostCodeValidated()) {
                    binding.billingPostCodeView.requestFocus();
                    return false;
                }

                if (getSelectedBillingCountryPosition() == -1) {
                    binding.billingCountrySpinner.requestFocus();
                    return false;
                }
                // Counts the raw characters in the telephone edit box, whether or not the
                // telephone is required. Example: "98765" has 5 characters, fewer than 10, so the
                // error is set and false returned. Unlike the other checks, this sets an error
                // text and does not move focus.
                if (binding.billingTelephoneEdit.getText().toString().length() < 10) {
                    binding.billingTelephoneEdit.setError(mContext.getString(R.string.enter_a_valid_phone_number));
                    return false;
                }
            } else {
                binding.billingStateView.requestFocus();
                return false;
            }
        }

        // Shipping is checked only when it goes to a different address and a typed-in new shipping
        // address is selected, so a saved shipping address passes without checks.
        if (isShipToDifferentAddress()) {
            if (addressData.get(selectedShippingAddressPosition).getId() == 0) {
                updateShippingStreetAddressValidationStatus();

                CheckoutBinding binding = ((CheckoutStepFragment) ((CheckoutActivity) mContext).getSupportFragmentManager().findFragmentByTag(CheckoutStepFragment.class.getSimpleName())).binding;

                if (this.isIsPrefixRequired() && !isShippingPrefixValidated()) {
                    binding.shippingPrefixView.requestFocus();
                    return false;
                }


                if (!isShippingFirstNameValidated()) {
                    binding.shippingFirstNameView.requestFocus();
                    return false;
                }


                if (!isShippingLastNameValidated()) {
                    binding.shippingLastNameView.requestFocus();
                    return false;
                }

                if (this.isIsSuffixRequired() && !isShippingSuffixValidated()) {
                    binding.shippingSuffixView.requestFocus();
                    return false;
                }

                if (!isShippingEmailValidated() && getCheckoutMethodName(mContext).equals(ApiConstants.CHECKOUT_METHOD_GUEST)) {
                    binding.shippingEmailView.requestFocus();
                    return false;
                }

                if (this.isCompanyRequired() && !isShippingCompanyValidated()) {
                    binding.shippingCompanyView.requestFocus();
                    return false;
                }

                if (this.isTelephoneRequired() && !isShippingTelephoneValidated()) {
                    binding.shippingTelephoneView.requestFocus();
                    return false;
                }

                if (this.isFaxRequired() && !isShippingFaxValidated()) {
                    binding.shippingFaxView.requestFocus();
                    return false;
                }

                if (!isShippingStreetAddressValidated()) {
                    binding.shippingStreetView.requestFocus();
                    return false;
                }

                if (!isShippingCityValidated()) {
                    binding.shippingCityView.requestFocus();
                    return false;
                }

                // Equivalent to the billing state condition with its parts negated, but here the
                // postcode and country checks follow it rather than nesting inside it.
                if (!isHasShippingStateData() && !isShippingStateValidated()) {
                    binding.shippingStateView.requestFocus();
                    return false;
                }

                if (!isShippingPostCodeValidated()) {
                    binding.shippingPostCodeView.requestFocus();
                    return false;
                }

                // Catches the initial -1, which would otherwise make countryData.get fail in
                // getShippingJsonData.
                if (getSelectedShippingCountryPosition() == -1) {
                    binding.shippingCountrySpinner.requestFocus();
                    return false;
                }
            }
        }
        return true;
    }

    public boolean isDisplayError() {
        return displayError;
    }

    /**
     * Stores the flag and notifies its observers; nothing in this class reads it.
     */
    public void setDisplayError(boolean displayError) {
        this.displayError = displayError;
        notifyPropertyChanged(BR.displayError);
    }

    /**
     * Builds the shipping request: sameAsBilling as 1 or 0, the addressId of the selected entry,
     * and a newAddress object that stays empty unless that entry's id is 0. Any exception, for
     * example street lines never read because no refresh ran, returns an empty JSONObject rather
     * than a partial one.
     */
    public JSONObject getShippingJsonData() {
        try {
            JSONObject shippingData = new JSONObject();
            shippingData.put("sameAsBilling", ((this.isUseBillingAddress()) ? 1 : 0));
            shippingData.put("addressId", addressData.get(selectedShippingAddressPosition).getId());
            JSONObject newAddress = new JSONObject();

            if (addressData.get(selectedShippingAddressPosition).getId() == 0) {
                newAddress.put("prefix", getShippingPrefixValue());
                newAddress.put("firstName", getShippingFirstName());
                newAddress.put("middleName", getShippingMiddleName());
                newAddress.put("middleName", getShippingMiddleName());
                newAddress.put("lastName", getShippingLastName());
                newAddress.put("suffix", getShippingSuffixValue());
                newAddress.put("company", getShippingCompany());
                newAddress.put("email", getShippingEmail());
                newAddress.put("telephone", getShippingTelephone());
                newAddress.put("fax", getShippingFax());
                newAddress.put("city", getShippingCity());
                newAddress.put("postcode", getShippingPostCode());
                // With a state list, the region id comes from the chosen country and state
                // positions. Example: country position 1 and state position 2 give
                // countryData.get(1).getStates().get(2).getRegionId(). Without one, 0 is sent and
                // the typed text goes into region.
                newAddress.put("region_id", (this.isHasShippingStateData()) ? countryData.get(selectedShippingCountryPosition).getStates().get(selectedShippingStatePosition).getRegionId() : 0);
                newAddress.put("region", (this.isHasShippingStateData()) ? "" : getShippingStateValue());
                newAddress.put("country_id", countryData.get(selectedShippingCountryPosition).getCountryId());
                JSONArray streetArray = new JSONArray();
                // Uses the lines stored by the last shipping street refresh, so one of the refresh
                // methods must have run before this method is called.
                for (int i = 0; i < this.getShippingStreetAddressLines().size(); i++) {
                    streetArray.put(this.getShippingStreetAddressLines().get(i));
                }
                newAddress.put("street", streetArray);
                newAddress.put("saveInAddressBook", (this.isSaveShippingAddressInAddressBook()) ? 1 : 0);
            }
            shippingData.put("newAddress", newAddress);

            return shippingData;
        } catch (Exception e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    public JSONObject getBillingJsonData() {
        try {
            JSONObject billingObject = new JSONObject();
            // The value is the inverse of shipToDifferentAddress: shipping elsewhere sends 0, and
            // the same address sends 1.
            billingObject.put("useForShipping", (this.isShipToDifferentAddress()) ? 0 : 1);
            billingObject.put("addressId", addressData.get(selectedBillingAddressPosition).getId());
            JSONObject newAddress = new JSONObject();
            // Fields are added only for a typed-in address, in the same shape as the shipping
            // newAddress; a saved address sends an empty newAddress next to its addressId.
            if (addressData.get(selectedBillingAddressPosition).getId() == 0) {
                newAddress.put("prefix", getBillingPrefixValue());
                newAddress.put("firstName", getBillingFirstName());
                newAddress.put("middleName", getBillingMiddleName());
                newAddress.put("middleName", getBillingMiddleName());
                newAddress.put("lastName", getBillingLastName());
                newAddress.put("suffix", getBillingSuffixValue());
                newAddress.put("company", getBillingCompany());
                newAddress.put("email", getBillingEmail());
                newAddress.put("telephone", getBillingTelephone());
                newAddress.put("fax", getBillingFax());
                newAddress.put("city", getBillingCity());
                newAddress.put("postcode", getBillingPostCode());
                newAddress.put("region_id", (this.isHasBillingStateData()) ? countryData.get(selectedBillingCountryPosition).getStates().get(selectedBillingStatePosition).getRegionId() : 0);
                newAddress.put("region", (this.isHasBillingStateData()) ? "" : getBillingStateValue());
                newAddress.put("country_id", countryData.get(selectedBillingCountryPosition).getCountryId());

                JSONArray streetArray = new JSONArray();
                // Relies on billingStreetAddressLines from the last billing refresh, which
                // isFormValidated and setUseBillingAddress both perform.
                for (int i = 0; i < this.getBillingStreetAddressLines().size(); i++) {
                    streetArray.put(this.getBillingStreetAddressLines().get(i));
                }

                newAddress.put("street", streetArray);
                newAddress.put("saveInAddressBook", (this.isSaveBillingAddressInAddressBook()) ? 1 : 0);
            }
            billingObject.put("newAddress", newAddress);

            return billingObject;
        } catch (Exception e) {
            e.printStackTrace();

            return new JSONObject();
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        String newLine = System.getProperty("line.separator");

        builder.append(BillingShippingInfoData.class.getName());
        builder.append(" Object {");
        builder.append(newLine);

        // Lists only the fields declared in this class, not those inherited from BaseModel. The
        // order is whatever getDeclaredFields returns, which Java does not fix.
        Field[] fields = BillingShippingInfoData.class.getDeclaredFields();
        for (Field field : fields) {
            builder.append("  ");
            try {
                builder.append(field.getName());
                builder.append(": ");
                // Each field is read by reflection, and a value that cannot be read is printed as
                // a stack trace, leaving that line with just the field name.
                builder.append(field.get(this));
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
            }
            builder.append(newLine);
        }
        builder.append("}");

        return builder.toString();
    }

}
