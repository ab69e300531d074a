/*
 * Carries one customer address as Gson maps it from the server's snake_case keys, and serves as
 * the editable model behind the new-address form. Text fields start as empty strings so form code
 * can trim them without null checks, while ids, timestamps and the country stay null until set.
 * AddressFormResponseData reads the country and region here to pick spinner positions, and
 * validates and submits the name, city, postcode, telephone, fax and company fields from it. The
 * private helper copies the street adapter's validity into streetAddressValidated.
 */
package com.lorvilia.mobikul.model.customer.address;

import android.content.Context;

import com.lorvilia.mobikul.activity.NewAddressActivity;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.adapter.StreetAddressAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddressData {

    @SerializedName("attribute_set_id")
    public String attributeSetId;
    /**
     * Each name, company and contact field below starts as an empty string, so a key missing from
     * the JSON leaves "" rather than null and the trim().matches("") checks in isFormValidated
     * report it as empty instead of throwing.
     */
    @SerializedName("prefix")
    public String prefix = "";
    @SerializedName("firstname")
    public String firstname = "";
    @SerializedName("middlename")
    public String middlename = "";
    @SerializedName("lastname")
    public String lastname = "";
    @SerializedName("suffix")
    public String suffix = "";
    @SerializedName("company")
    public String company = "";
    @SerializedName("city")
    public String city = "";
    /**
     * Free-text region; getSelectedStatePositionFromAddressData matches it case-insensitively
     * against state names, and getNewAddressData sends it only when the chosen country has no
     * state list.
     */
    @SerializedName("region")
    public String region = "";
    @SerializedName("postcode")
    public String postcode = "";
    @SerializedName("telephone")
    public String telephone = "";
    @SerializedName("fax")
    public String fax = "";
    /**
     * Starts as an empty mutable list, so getStreet yields null only if setStreet stores null; the
     * submitted street lines come from the street adapter, not from this list.
     */
    @SerializedName("street")
    public List<String> street = new ArrayList<>();
    /**
     * Left null by default; a null or empty value makes getSelectedCountryPositionFromAddressData
     * fall back to the form's default country code.
     */
    @SerializedName("country_id")
    public String countryId;
    @SerializedName("entity_type_id")
    public String entityTypeId;
    @SerializedName("region_id")
    public String regionId;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("entity_id")
    public String entityId;
    @SerializedName("is_active")
    public String isActive;
    @SerializedName("parent_id")
    public String parentId;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("isDefaultShipping")
    public boolean isDefaultShipping;
    @SerializedName("isDefaultBilling")
    public boolean isDefaultBilling;
    @SerializedName("increment_id")
    public String incrementId;

    public boolean streetAddressValidated;

    public String getAttributeSetId() {
        return attributeSetId;
    }

    public String getCity() {
        return city;
    }

    public String getCompany() {
        return company;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getEntityTypeId() {
        return entityTypeId;
    }

    public String getFax() {
        return fax;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getIncrementId() {
        return incrementId;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getLastname() {
        return lastname;
    }

    public String getMiddlename() {
        return middlename;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getRegion() {
        return region;
    }

    public String getRegionId() {
        return regionId;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     */
    public List<String> getStreet() {
        return street;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public boolean isIsDefaultBilling() {
        return isDefaultBilling;
    }

    public boolean isIsDefaultShipping() {
        return isDefaultShipping;
    }

    public void setAttributeSetId(String attributeSetId) {
        this.attributeSetId = attributeSetId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setEntityTypeId(String entityTypeId) {
        this.entityTypeId = entityTypeId;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setIncrementId(String incrementId) {
        this.incrementId = incrementId;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setIsDefaultBilling(boolean isDefaultBilling) {
        this.isDefaultBilling = isDefaultBilling;
    }

    public void setIsDefaultShipping(boolean isDefaultShipping) {
        this.isDefaultShipping = isDefaultShipping;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setMiddlename(String middlename) {
        this.middlename = middlename;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setStreet(List<String> street) {
        this.street = street;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * The context must be a NewAddressActivity whose street RecyclerView has a StreetAddressAdapter.
     * Otherwise a cast throws ClassCastException, and a missing adapter throws
     * NullPointerException.
     */
    private void updateStreetAddressValidationStatus(Context context){
        // Takes a snapshot of isValid(); later edits to the street lines do not update the field
        // until the method runs again.
        streetAddressValidated = ((StreetAddressAdapter) ((NewAddressActivity) context).binding.streetAddressRecyclerView.getAdapter()).isValid();
    }
}
