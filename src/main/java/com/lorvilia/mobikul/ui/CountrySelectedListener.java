/*
 * Country spinner handler for the address form: it writes the chosen country's id into the address
 * data and records whether that country lists states. If it does, it fills the state spinner and
 * attaches a second listener that stores the chosen state. The position indexes the form data's
 * country list, so the spinner must show countries in that list's order.
 */
package com.lorvilia.mobikul.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.lorvilia.mobikul.activity.NewAddressActivity;
import com.lorvilia.mobikul.model.customer.address.AddressFormResponseData;
import com.lorvilia.mobikul.model.customer.address.CountryData;

/**
 * Keeps the country chosen in the address form and offers that country's states, if it has any.
 */
public class CountrySelectedListener implements AdapterView.OnItemSelectedListener {

    private final NewAddressActivity activity;

    public CountrySelectedListener(NewAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        AddressFormResponseData data = activity.addressFormData;
        CountryData country = data.getCountryData().get(position);
        data.getAddressData().setCountryId(country.getCountryId());
        // A null state list and an empty one both count as no states; the state spinner is then
        // left as it was.
        data.setHasStateData(country.getStates() != null && !country.getStates().isEmpty());
        data.setSelectedCountryPosition(position);
        if (data.isHasStateData()) {
            activity.binding.stateSpinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, data.getStateNameList(position)));
            // Preselects the position that the form data derives from its address data.
            activity.binding.stateSpinner.setSelection(data.getSelectedStatePositionFromAddressData());
            activity.binding.stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int statePosition, long id) {
                    data.setSelectedStatePosition(statePosition);
                    // The region is saved as the state's display text taken from the adapter, not
                    // as an id.
                    data.getAddressData().setRegion(parent.getItemAtPosition(statePosition).toString());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
