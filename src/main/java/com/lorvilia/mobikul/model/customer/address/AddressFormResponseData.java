/*
 * Models the server's address form configuration together with the user's in-progress choices, and
 * turns them into a save request. Gson fills the visibility and required flags, prefix and suffix
 * options, the country list and streetLineCount, while addressData holds the entered values.
 * Spinner state is derived by initCountryNameList, the get...PositionFromAddressData lookups and
 * the init...SelectedItemPosition methods, and is stored in the selected-position fields.
 * isFormValidated checks addressData against the flags and shows errors on the NewAddressActivity
 * binding. getNewAddressData reads the same positions plus the activity's street adapter and
 * checkboxes, so selectedCountryPosition must be set before it runs.
 */
package com.lorvilia.mobikul.model.customer.address;

import com.lorvilia.mobikul.BR;

import android.content.Context;
import android.util.Patterns;
import android.view.View;

import com.lorvilia.mobikul.activity.NewAddressActivity;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.R;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.adapter.StreetAddressAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressFormResponseData extends BaseModel {

    /**
     * Set through setHasStateData, which notifies bound views. When true, getNewAddressData sends
     * the selected state's region_id and an empty region; when false, it sends region_id 0 and the
     * typed region.
     */
    public boolean hasStateData;

    /**
     * Initialized true, so a response without this key still lets the user choose a state; when
     * false, getNewAddressData sends region_id 0 and an empty region whatever hasStateData holds.
     */
    @SerializedName("allowToChooseState")
    public boolean allowToChooseState = true;

    @SerializedName("firstName")
    public String firstName;

    @SerializedName("middleName")
    public String middleName;

    @SerializedName("lastName")
    public String lastName;

    @SerializedName("isPrefixVisible")
    public boolean isPrefixVisible;

    /**
     * When false, a visible and required prefix is checked as free text in isFormValidated; when
     * true, no prefix check runs there.
     */
    @SerializedName("prefixHasOptions")
    public boolean prefixHasOptions = false;

    @SerializedName("isPrefixRequired")
    public boolean isPrefixRequired;

    /**
     * Sent as prefix by getNewAddressData and matched against trimmed options to set
     * prefixSelectedItemPosition; a null value makes JSONObject.put leave the key out.
     */
    @SerializedName("prefixValue")
    public String prefixValue;

    /**
     * Left null when the response lacks options; initPrefixSelectedItemPosition iterates it
     * without a null check, so call that method only when options exist.
     */
    @SerializedName("prefixOptions")
    public List<String> prefixOptions = null;

    @SerializedName("isSuffixVisible")
    public boolean isSuffixVisible;

    @SerializedName("suffixHasOptions")
    public boolean suffixHasOptions = false;

    @SerializedName("isSuffixRequired")
    public boolean isSuffixRequired;

    @SerializedName("suffixValue")
    public String suffixValue;

    @SerializedName("suffixOptions")
    public List<String> suffixOptions = null;

    @SerializedName("isCompanyVisible")
    public boolean isCompanyVisible;

    @SerializedName("isCompanyRequired")
    public boolean isCompanyRequired;

    @SerializedName("isMiddlenameVisible")
    public boolean isMiddlenameVisible;

    @SerializedName("isTelephoneVisible")
    public boolean isTelephoneVisible;

    @SerializedName("isTelephoneRequired")
    public boolean isTelephoneRequired;

    /**
     * Used only when addressData has no country, to choose the initial country position.
     */
    @SerializedName("defaultCountry")
    public String defaultCountryCode;

    @SerializedName("countryData")
    public List<CountryData> countryData = null;

    @SerializedName("isFaxVisible")
    public boolean isFaxVisible;

    @SerializedName("isFaxRequired")
    public boolean isFaxRequired;

    /**
     * getNewAddressData calls getStreetLine for indexes 0 to streetLineCount - 1; a value of zero
     * yields an empty street array.
     */
    @SerializedName("streetLineCount")
    public int streetLineCount;

    /**
     * Starts as an empty AddressData so validation and submission work on a new address when the
     * response carries no addressData.
     */
    @SerializedName("addressData")
    public AddressData addressData = new AddressData();

    /**
     * Filled by initCountryNameList in countryData order, so an index into this list is also an
     * index into countryData.
     */
    public List<String> countryNameList;

    /**
     * -1 marks that no country is chosen, and isFormValidated rejects it;
     * setSelectedCountryPosition notifies bound views of changes.
     */
    public int selectedCountryPosition = -1;
    /**
     * Index into the selected country's states; getNewAddressData reads it only when hasStateData
     * and allowToChooseState are both true.
     */
    public int selectedStatePosition;

    /**
     * Spinner positions that stay 0 until the init methods find the current value among the
     * options.
     */
    public int prefixSelectedItemPosition = 0;
    public int suffixSelectedItemPosition = 0;

    /**
     * Also holds the result of the last isFormValidated call.
     */
    public boolean isFormValidated = false;

    public AddressData getAddressData() {
        return addressData;
    }

    public List<CountryData> getCountryData() {
        return countryData;
    }

    public List<String> getCountryNameList() {
        return countryNameList;
    }

    public String getFirstName() {
        return firstName;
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

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    /**
     * Builds the request body for saving the address. The context must be a NewAddressActivity
     * whose street list has a StreetAddressAdapter, and selectedCountryPosition must index countryData.
     * Returns null only when a JSONException occurs.
     */
    public JSONObject getNewAddressData(Context context) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("firstname", getAddressData().getFirstname());
            jsonObject.put("lastname", getAddressData().getLastname());
            jsonObject.put("company", getAddressData().getCompany());
            jsonObject.put("telephone", getAddressData().getTelephone());
            jsonObject.put("fax", getAddressData().getFax());
            JSONArray streetArray = new JSONArray();
            // Street lines come from the adapter rows, not from addressData.street, one per index
            // below streetLineCount.
            for (int i = 0; i < getStreetLineCount(); i++) {
                streetArray.put(((StreetAddressAdapter) ((NewAddressActivity) context).binding.streetAddressRecyclerView.getAdapter()).getStreetLine(i));
            }
            jsonObject.put("street", streetArray);
            jsonObject.put("city", getAddressData().getCity());
            // Traced cases: allowToChooseState true with hasStateData true sends the selected
            // state's regionId and region ""; true with false sends region_id 0 and the typed
            // region; false sends 0 and "" either way.
            if (allowToChooseState) {
                jsonObject.put("region_id", hasStateData
                        ? getCountryData().get(getSelectedCountryPosition()).getStates().get(selectedStatePosition).getRegionId()
                        : 0);
                jsonObject.put("region", !hasStateData ?
                        getAddressData().getRegion()
                        : "");
            } else {
                jsonObject.put("region_id", 0);
                jsonObject.put("region", "");
            }
            jsonObject.put("postcode", getAddressData().getPostcode());
            jsonObject.put("country_id", getCountryData().get(getSelectedCountryPosition()).getCountryId());
            // The default flags are sent as the strings "1" or "0" from the activity's checkboxes,
            // not from addressData's isDefault fields.
            jsonObject.put("default_billing", ((NewAddressActivity) context).binding.defaultBillingCheckbox.isChecked() ? "1" : "0");
            jsonObject.put("default_shipping", ((NewAddressActivity) context).binding.defaultShippingCheckbox.isChecked() ? "1" : "0");
            // Prefix, middle name and suffix come from this object's own fields rather than from
            // addressData; null values leave those keys out.
            jsonObject.put("prefix", getPrefixValue());
            jsonObject.put("middlename", getMiddleName());
            jsonObject.put("suffix", getSuffixValue());
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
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

    public int getSelectedCountryPosition() {
        return selectedCountryPosition;
    }

    /**
     * Falls back to index 0 when countryData is null or no id matches. For example, with
     * countryData ids [IN, US], address country US gives 1, an empty address country with
     * defaultCountryCode IN gives 0, and an unknown code gives 0.
     */
    public int getSelectedCountryPositionFromAddressData() {
        if (countryData == null) {
            return 0;
        }
        if (addressData.getCountryId() == null || addressData.getCountryId().isEmpty()) {
            for (int index = 0; index < countryData.size(); index++) {
                if (countryData.get(index).getCountryId().equals(defaultCountryCode)) {
                    return index;
                }
            }
        } else {
            for (int index = 0; index < countryData.size(); index++) {
                if (countryData.get(index).getCountryId().equals(addressData.getCountryId())) {
                    return index;
                }
            }
        }
        return 0;
    }

    /**
     * Finds the country whose id equals the address's country, then the first state whose name
     * equals addressData.region ignoring case; states [Alaska, Texas] with region "texas" give 1.
     * Returns 0 when that country has no states or nothing matches. countryData must not be null
     * here, since no guard is made.
     */
    public int getSelectedStatePositionFromAddressData() {
        for (int index = 0; index < countryData.size(); index++) {
            if (countryData.get(index).getCountryId().equals(addressData.getCountryId())) {
                if (countryData.get(index).getStates() == null || countryData.get(index).getStates().size() <= 0) {
                    return 0;
                }
                for (int subIndex = 0; subIndex < countryData.get(index).getStates().size(); subIndex++) {
                    if (countryData.get(index).getStates().get(subIndex).getName().equalsIgnoreCase(addressData.getRegion())) {
                        return subIndex;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Lists state names for countryData[position] in order, so a state spinner index is also an
     * index into that country's getStates(); that list must be non-null.
     */
    public List<String> getStateNameList(int position) {
        List<String> stateNameList = new ArrayList<>();

        for (State state : countryData.get(position).getStates()) {
            stateNameList.add(state.getName());
        }
        return stateNameList;
    }

    public int getStreetLineCount() {
        return streetLineCount;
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

    /**
     * Produces an empty list when countryData is null, so getCountryNameList returns an empty list
     * rather than null after this call.
     */
    public void initCountryNameList() {
        ArrayList<String> list = new ArrayList<>();
        if (countryData != null) {
            for (CountryData countryData : countryData) {
                list.add(countryData.getName());
            }
        }
        setCountryNameList(list);
    }

    /**
     * Scans all options and keeps the last one whose trimmed text equals prefixValue; if none
     * match, the position is unchanged. When the prefix is optional the position is pos + 1, so
     * slot 0 lies before the first option: options [Mr, Mrs] with value Mrs give 1 if required and
     * 2 if optional.
     */
    public void initPrefixSelectedItemPosition() {
        for (int pos = 0; pos < getPrefixOptions().size(); pos++) {
            if (getPrefixOptions().get(pos).trim().equals(prefixValue)) {
                if (getIsPrefixRequired()) {
                    prefixSelectedItemPosition = pos;
                } else {
                    prefixSelectedItemPosition = pos + 1;
                }
            }
        }
    }

    /**
     * Same mapping as for the prefix, using suffixOptions, suffixValue and isSuffixRequired.
     */
    public void initSuffixSelectedItemPosition() {
        for (int pos = 0; pos < getSuffixOptions().size(); pos++) {
            if (getSuffixOptions().get(pos).trim().equals(suffixValue)) {
                if (getIsSuffixRequired()) {
                    suffixSelectedItemPosition = pos;
                } else {
                    suffixSelectedItemPosition = pos + 1;
                }
            }
        }
    }

    public boolean isAllowToChooseState() {
        return allowToChooseState;
    }

    public boolean isCompanyRequired() {
        return isCompanyRequired;
    }

    public boolean isCompanyVisible() {
        return isCompanyVisible;
    }

    public boolean isFaxRequired() {
        return isFaxRequired;
    }

    public boolean isFaxVisible() {
        return isFaxVisible;
    }

    /**
     * Runs every check rather than stopping at the first failure, so all error views are updated
     * in one pass, and returns false if any check failed. Each failing check calls requestFocus,
     * so the last failing check in source order keeps focus: with an empty city and an empty first
     * name, focus ends on the first name input.
     */
    public boolean isFormValidated(NewAddressActivity newAddressActivity) {
        isFormValidated = true;

        if (getSelectedCountryPosition() == -1) {
            newAddressActivity.binding.countryInput.requestFocus();
            newAddressActivity.binding.countryError.setVisibility(View.VISIBLE);
            newAddressActivity.binding.countryError.setText(newAddressActivity.getString(R.string.select_option));
            isFormValidated = false;
        } else {
            newAddressActivity.binding.countryError.setVisibility(View.GONE);
            newAddressActivity.binding.countryError.setText(null);
        }

        // Postcode, last name and first name are null-checked. The other text fields are trimmed
        // directly and rely on AddressData's empty-string defaults, so a setter that stores null
        // there leads to a NullPointerException.
        if (getAddressData().getPostcode() == null || getAddressData().getPostcode().trim().matches("")) {
            newAddressActivity.binding.postcodeInput.requestFocus();
            newAddressActivity.binding.postcodeError.setVisibility(View.VISIBLE);
            newAddressActivity.binding.postcodeError.setText(newAddressActivity.getString(R.string.fill_postcode));
            isFormValidated = false;
        } else {
            newAddressActivity.binding.postcodeError.setVisibility(View.GONE);
            newAddressActivity.binding.postcodeError.setText(null);
        }

        // The state text is checked only while stateInput is shown; a hidden input leaves its
        // error view as it was.
        if (newAddressActivity.binding.stateInput.getVisibility() == View.VISIBLE) {
            if (getAddressData().getRegion().trim().matches("")) {
                newAddressActivity.binding.stateInput.requestFocus();
                newAddressActivity.binding.stateError.setVisibility(View.VISIBLE);
                newAddressActivity.binding.stateError.setText(newAddressActivity.getString(R.string.fill_state));
                isFormValidated = false;
            } else {
                newAddressActivity.binding.stateError.setVisibility(View.GONE);
                newAddressActivity.binding.stateError.setText(null);
            }
        }

        if (getAddressData().getCity().trim().matches("")) {
            newAddressActivity.binding.cityInput.requestFocus();
            newAddressActivity.binding.cityError.setVisibility(View.VISIBLE);
            newAddressActivity.binding.cityError.setText(newAddressActivity.getString(R.string.fill_city));
            isFormValidated = false;
        } else {
            newAddressActivity.binding.cityError.setVisibility(View.GONE);
            newAddressActivity.binding.cityError.setText(null);
        }

        // Street validity comes from the adapter's isValid(); no error view or focus change
        // happens here for street lines.
        if(!((StreetAddressAdapter)newAddressActivity.binding.streetAddressRecyclerView.getAdapter()).isValid()){
            isFormValidated = false;
        }

        // Fax, telephone and company are checked only when both visible and required; otherwise
        // their error views are left unchanged.
        if (isFaxVisible()) {
            if (isFaxRequired()) {
                if (getAddressData().getFax().trim().matches("")) {
                    newAddressActivity.binding.faxInput.requestFocus();
                    newAddressActivity.binding.faxError.setVisibility(View.VISIBLE);
                    newAddressActivity.binding.faxError.setText(newAddressActivity.getString(R.string.fill_fax));
                    isFormValidated = false;
                } else {
                    newAddressActivity.binding.faxError.setVisibility(View.GONE);
                    newAddressActivity.binding.faxError.setText(null);
                }
            }
        }

        if (isTelephoneVisible()) {
            if (isTelephoneRequired()) {
                if (getAddressData().getTelephone().trim().matches("")) {
                    newAddressActivity.binding.telephoneInput.requestFocus();
                    newAddressActivity.binding.telephoneError.setVisibility(View.VISIBLE);
                    newAddressActivity.binding.telephoneError.setText(newAddressActivity.getString(R.string.fill_telephone));
                    isFormValidated = false;
                } else if(!Patterns.PHONE.matcher(getAddressData().getTelephone().trim()).matches()) {
                    newAddressActivity.binding.telephoneInput.requestFocus();
                    newAddressActivity.binding.telephoneError.setVisibility(View.VISIBLE);
                    newAddressActivity.binding.telephoneError.setText(newAddressActivity.getString(R.string.fill_valid_phone));
                    isFormValidated = false;
                } else {
                    newAddressActivity.binding.telephoneError.setVisibility(View.GONE);
                    newAddressActivity.binding.telephoneError.setText(null);
                }
            }
        }

        if (isCompanyVisible()) {
            if (isCompanyRequired()) {
                if (getAddressData().getCompany().trim().matches("")) {
                    newAddressActivity.binding.companyInput.requestFocus();
                    newAddressActivity.binding.companyError.setVisibility(View.VISIBLE);
                    newAddressActivity.binding.companyError.setText(newAddressActivity.getString(R.string.fill_city));
                    isFormValidated = false;
                } else {
                    newAddressActivity.binding.companyError.setVisibility(View.GONE);
                    newAddressActivity.binding.companyError.setText(null);
                }
            }
        }

        if (getIsSuffixVisible()) {
            if (getIsSuffixRequired()) {
                if (suffixHasOptions) {
                    if (!getAddressData().getSuffix().matches("")) {
                    }
                } else {
                    if (getAddressData().getSuffix().trim().matches("")) {
                        newAddressActivity.binding.suffixInput.requestFocus();
                        newAddressActivity.binding.suffixError.setVisibility(View.VISIBLE);
                        newAddressActivity.binding.suffixError.setText(newAddressActivity.getString(R.string.fill_suffix));
                        isFormValidated = false;
                    } else {
                        newAddressActivity.binding.suffixError.setVisibility(View.GONE);
                        newAddressActivity.binding.suffixError.setText(null);
                    }
                }
            }
        }

        if (getAddressData().getLastname() == null || getAddressData().getLastname().trim().matches("")) {
            newAddressActivity.binding.lastNameInput.requestFocus();
            newAddressActivity.binding.lastNameError.setVisibility(View.VISIBLE);
            newAddressActivity.binding.lastNameError.setText(newAddressActivity.getString(R.string.fill_last_name));
            isFormValidated = false;
        } else {
            newAddressActivity.binding.lastNameError.setVisibility(View.GONE);
            newAddressActivity.binding.lastNameError.setText(null);
        }

        if (getAddressData().getFirstname() == null || getAddressData().getFirstname().trim().matches("")) {
            newAddressActivity.binding.firstNameInput.requestFocus();
            newAddressActivity.binding.firstNameError.setVisibility(View.VISIBLE);
            newAddressActivity.binding.firstNameError.setText(newAddressActivity.getString(R.string.fill_first_name));
            isFormValidated = false;
        } else {
            newAddressActivity.binding.firstNameError.setVisibility(View.GONE);
            newAddressActivity.binding.firstNameError.setText(null);
        }

        if (getIsPrefixVisible()) {
            if (getIsPrefixRequired()) {
                if (!prefixHasOptions) {
                    if (getAddressData().getPrefix().trim().matches("")) {
                        newAddressActivity.binding.prefixInput.requestFocus();
                        newAddressActivity.binding.prefixError.setVisibility(View.VISIBLE);
                        newAddressActivity.binding.prefixError.setText(newAddressActivity.getString(R.string.fill_prefix));
                        isFormValidated = false;
                    } else {
                        newAddressActivity.binding.prefixError.setVisibility(View.GONE);
                        newAddressActivity.binding.prefixError.setText(null);
                    }
                }
            }
        }

        return isFormValidated;
    }

    public boolean isHasStateData() {
        return hasStateData;
    }

    public boolean isPrefixHasOptions() {
        return prefixHasOptions;
    }

    public boolean isSuffixHasOptions() {
        return suffixHasOptions;
    }

    public boolean isTelephoneRequired() {
        return isTelephoneRequired;
    }

    public boolean isTelephoneVisible() {
        return isTelephoneVisible;
    }

    public void setAddressData(AddressData addressData) {
        this.addressData = addressData;
    }

    public void setAllowToChooseState(boolean allowToChooseState) {
        this.allowToChooseState = allowToChooseState;
    }

    public void setCompanyRequired(boolean companyRequired) {
        this.isCompanyRequired = companyRequired;
    }

    public void setCompanyVisible(boolean companyVisible) {
        this.isCompanyVisible = companyVisible;
    }

    public void setCountryData(List<CountryData> countryData) {
        this.countryData = countryData;
    }

    public void setCountryNameList(List<String> countryNameList) {
        this.countryNameList = countryNameList;
    }

    public void setFaxRequired(boolean faxRequired) {
        this.isFaxRequired = faxRequired;
    }

    public void setFaxVisible(boolean faxVisible) {
        this.isFaxVisible = faxVisible;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Notifies bound views through the generated BR id; of the setters here, only this one and
     * setSelectedCountryPosition send notifications.
     */
    public void setHasStateData(boolean hasStateData) {
        this.hasStateData = hasStateData;
        notifyPropertyChanged(BR.hasStateData);
    }

    public void setIsMiddlenameVisible(boolean middlenameVisible) {
        this.isMiddlenameVisible = middlenameVisible;
    }

    public void setIsPrefixRequired(boolean prefixRequired) {
        this.isPrefixRequired = prefixRequired;
    }

    public void setIsPrefixVisible(boolean prefixVisible) {
        this.isPrefixVisible = prefixVisible;
    }

    public void setIsSuffixRequired(boolean suffixRequired) {
        this.isSuffixRequired = suffixRequired;
    }

    public void setIsSuffixVisible(boolean suffixVisible) {
        this.isSuffixVisible = suffixVisible;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setPrefixHasOptions(boolean hasOptions) {
        this.prefixHasOptions = hasOptions;
    }

    public void setPrefixOptions(List<String> prefixOptions) {
        this.prefixOptions = prefixOptions;
    }

    public void setPrefixValue(String prefixValue) {
        this.prefixValue = prefixValue;
    }

    public void setSelectedCountryPosition(int selectedCountryPosition) {
        this.selectedCountryPosition = selectedCountryPosition;
        notifyPropertyChanged(BR.selectedCountryPosition);
    }

    public void setSelectedStatePosition(int selectedStatePosition) {
        this.selectedStatePosition = selectedStatePosition;
    }

    public void setStreetLineCount(int streetLineCount) {
        this.streetLineCount = streetLineCount;
    }

    public void setSuffixHasOptions(boolean hasOptions) {
        this.suffixHasOptions = hasOptions;
    }

    public void setSuffixOptions(List<String> suffixOptions) {
        this.suffixOptions = suffixOptions;
    }

    public void setSuffixValue(String suffixValue) {
        this.suffixValue = suffixValue;
    }

    public void setTelephoneRequired(boolean telephoneRequired) {
        this.isTelephoneRequired = telephoneRequired;
    }

    public void setTelephoneVisible(boolean telephoneVisible) {
        this.isTelephoneVisible = telephoneVisible;
    }

}
