/*
 * Copies the country code of the selected spinner row into the profile form handler, which it
 * reaches through the activity's binding, for onClickSave to send. When nothing is selected, the
 * earlier code stays.
 */
package com.lorvilia.mobikulmp.listener;

import android.view.View;
import android.widget.AdapterView;

import com.lorvilia.mobikulmp.activity.SellerProfileEditActivity;

/** Keeps the country chosen on the seller profile form. */
public class CountrySelectionListener implements AdapterView.OnItemSelectedListener {

    public final SellerProfileEditActivity activity;

    public CountrySelectionListener(SellerProfileEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes countryList directly, so the spinner's items must be in the same
        // order as that list.
        activity.binding.getHandler().selectedCountry = activity.profileFormData.countryList.get(position).countryCode;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // the last choice stays
    }
}
