/*
 * Binds the new-address form to an AddressFormResponseData and a handler, in both directions. Each
 * text watcher and both checkboxes write edits into the model or its AddressData at once. bind
 * pushes the model into the fields and picks which view of each spinner-or-text pair to show.
 * setData must come before the user types, since the watchers write into whatever mData holds.
 * Setters store a variable and call invalidateAll.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.handler.NewAddressActivityHandler;
import com.lorvilia.mobikul.model.customer.address.AddressData;
import com.lorvilia.mobikul.model.customer.address.AddressFormResponseData;

/**
 * Binding of layout activity_new_address, written by hand: its views by id and its variables.
 */
public class ActivityNewAddressBinding extends ShopBinding {

    public final Toolbar toolbar;
    public final NestedScrollView scrollView;
    public final LinearLayout bottomLayout;
    public final Button currentLocationBtn;
    public final Button saveButton;
    public final Spinner prefixSpinner;
    public final Spinner suffixSpinner;
    public final EditText prefixInput;
    public final TextView prefixError;
    public final EditText firstNameInput;
    public final TextView firstNameError;
    public final EditText middleNameInput;
    public final EditText lastNameInput;
    public final TextView lastNameError;
    public final EditText suffixInput;
    public final TextView suffixError;
    public final EditText companyInput;
    public final TextView companyError;
    public final EditText telephoneInput;
    public final TextView telephoneError;
    public final EditText faxInput;
    public final TextView faxError;
    public final RecyclerView streetAddressRecyclerView;
    public final EditText cityInput;
    public final TextView cityError;
    public final TextView countryInput;
    public final Spinner countrySpinner;
    public final TextView countryError;
    public final Spinner stateSpinner;
    public final EditText stateInput;
    public final TextView stateError;
    public final EditText postcodeInput;
    public final TextView postcodeError;
    public final CheckBox defaultBillingCheckbox;
    public final CheckBox defaultShippingCheckbox;
    /**
     * The form model shared by the watchers and bind. Name, company, phone, fax, city, region,
     * postcode and the default flags live in its AddressData, while prefix, middle name and suffix
     * sit on the model itself.
     */
    AddressFormResponseData mData;
    /**
     * Receives the save and current-location clicks; while it is null, the next bind leaves both
     * buttons without a listener.
     */
    NewAddressActivityHandler mHandler;

    public ActivityNewAddressBinding(View root) {
        super(root);
        toolbar = view(R.id.toolbar);
        scrollView = view(R.id.scroll_view);
        bottomLayout = view(R.id.bottom_layout);
        currentLocationBtn = view(R.id.current_location_btn);
        saveButton = view(R.id.save_button);
        prefixSpinner = view(R.id.prefix_spinner);
        suffixSpinner = view(R.id.suffix_spinner);
        prefixInput = view(R.id.prefix_input);
        prefixError = view(R.id.prefix_error);
        firstNameInput = view(R.id.first_name_input);
        firstNameError = view(R.id.first_name_error);
        middleNameInput = view(R.id.middle_name_input);
        lastNameInput = view(R.id.last_name_input);
        lastNameError = view(R.id.last_name_error);
        suffixInput = view(R.id.suffix_input);
        suffixError = view(R.id.suffix_error);
        companyInput = view(R.id.company_input);
        companyError = view(R.id.company_error);
        telephoneInput = view(R.id.telephone_input);
        telephoneError = view(R.id.telephone_error);
        faxInput = view(R.id.fax_input);
        faxError = view(R.id.fax_error);
        streetAddressRecyclerView = view(R.id.street_address_recycler_view);
        cityInput = view(R.id.city_input);
        cityError = view(R.id.city_error);
        countryInput = view(R.id.country_input);
        countrySpinner = view(R.id.country_spinner);
        countryError = view(R.id.country_error);
        stateSpinner = view(R.id.state_spinner);
        stateInput = view(R.id.state_input);
        stateError = view(R.id.state_error);
        postcodeInput = view(R.id.postcode_input);
        postcodeError = view(R.id.postcode_error);
        defaultBillingCheckbox = view(R.id.default_billing_checkbox);
        defaultShippingCheckbox = view(R.id.default_shipping_checkbox);
        // Each watcher maps one field to one setter. A field added to the layout therefore needs
        // its own watch line here and a matching setText in bind to round-trip.
        watch(prefixInput, value -> mData.setPrefixValue(value));
        watch(firstNameInput, value -> mData.getAddressData().setFirstname(value));
        watch(middleNameInput, value -> mData.setMiddleName(value));
        watch(lastNameInput, value -> mData.getAddressData().setLastname(value));
        watch(suffixInput, value -> mData.setSuffixValue(value));
        watch(companyInput, value -> mData.getAddressData().setCompany(value));
        watch(telephoneInput, value -> mData.getAddressData().setTelephone(value));
        watch(faxInput, value -> mData.getAddressData().setFax(value));
        watch(cityInput, value -> mData.getAddressData().setCity(value));
        watch(stateInput, value -> mData.getAddressData().setRegion(value));
        watch(postcodeInput, value -> mData.getAddressData().setPostcode(value));
        // The checkbox listeners skip the write while no model is set, so a tick made before
        // setData is kept only on the view.
        defaultBillingCheckbox.setOnCheckedChangeListener((button, checked) -> {
            if (mData != null) {
                mData.getAddressData().setIsDefaultBilling(checked);
            }
        });
        defaultShippingCheckbox.setOnCheckedChangeListener((button, checked) -> {
            if (mData != null) {
                mData.getAddressData().setIsDefaultShipping(checked);
            }
        });
    }

    /**
     * Replaces the model that every watcher and listener writes into, hands it to observe and asks
     * for a full rebind.
     */
    public void setData(AddressFormResponseData data) {
        mData = data;
        observe(data);
        invalidateAll();
    }

    public AddressFormResponseData getData() {
        return mData;
    }

    public void setHandler(NewAddressActivityHandler handler) {
        mHandler = handler;
        invalidateAll();
    }

    public NewAddressActivityHandler getHandler() {
        return mHandler;
    }

    /**
     * Tells the base class there is something to bind only once a model is set.
     */
    @Override
    protected boolean hasData() {
        return mData != null;
    }

    @Override
    protected void bind() {
        // Without a model, bind changes nothing, so the fields keep whatever they last showed.
        if (mData == null) {
            return;
        }
        AddressData address = mData.getAddressData();
        // Prefix and suffix use a spinner when the form offers options and a text input otherwise.
        // Example: visible with options shows the spinner and hides the input; not visible hides
        // both.
        show(prefixSpinner, mData.getIsPrefixVisible() && mData.isPrefixHasOptions());
        show(prefixInput, mData.getIsPrefixVisible() && !mData.isPrefixHasOptions());
        show(middleNameInput, mData.getIsMiddlenameVisible());
        show(suffixSpinner, mData.getIsSuffixVisible() && mData.isSuffixHasOptions());
        show(suffixInput, mData.getIsSuffixVisible() && !mData.isSuffixHasOptions());
        show(companyInput, mData.isCompanyVisible());
        show(telephoneInput, mData.isTelephoneVisible());
        show(faxInput, mData.isFaxVisible());
        // The state spinner needs both permission to choose and state data. Permission without
        // state data falls back to the text input, and no permission hides both.
        show(stateSpinner, mData.isAllowToChooseState() && mData.isHasStateData());
        show(stateInput, mData.isAllowToChooseState() && !mData.isHasStateData());
        // Text is copied only after visibility is settled, and hidden inputs are still filled, so
        // showing one later finds its value ready.
        setText(prefixInput, mData.getPrefixValue());
        setText(firstNameInput, address.getFirstname());
        setText(middleNameInput, mData.getMiddleName());
        setText(lastNameInput, address.getLastname());
        setText(suffixInput, mData.getSuffixValue());
        setText(companyInput, address.getCompany());
        setText(telephoneInput, address.getTelephone());
        setText(faxInput, address.getFax());
        setText(cityInput, address.getCity());
        setText(stateInput, address.getRegion());
        setText(postcodeInput, address.getPostcode());
        // The checkboxes come from AddressData; if this changes their state, their listeners write
        // the same value back.
        defaultBillingCheckbox.setChecked(address.isIsDefaultBilling());
        defaultShippingCheckbox.setChecked(address.isIsDefaultShipping());
        // bind does not fill the country, prefix and suffix spinners or the street list. Only
        // these two click listeners follow the handler, and they are cleared when it is null.
        saveButton.setOnClickListener(mHandler == null ? null : mHandler::onClickSaveAddress);
        currentLocationBtn.setOnClickListener(mHandler == null ? null : mHandler::onClickCurrentLocation);
    }
}
