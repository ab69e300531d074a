/*
 * Spinner callback for the address form's suffix, keeping the chosen text in the form data.
 */
package com.lorvilia.mobikul.ui;

import android.view.View;
import android.widget.AdapterView;

import com.lorvilia.mobikul.activity.NewAddressActivity;

/**
 * Keeps the suffix chosen in the address form's spinner in the form data.
 */
public class SuffixSelectedListener implements AdapterView.OnItemSelectedListener {

    private final NewAddressActivity activity;

    public SuffixSelectedListener(NewAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String value = parent.getItemAtPosition(position).toString();
        // The text is stored twice, as the form's selected value and as the address's suffix, so
        // the two stay equal after each selection.
        activity.addressFormData.setSuffixValue(value);
        activity.addressFormData.getAddressData().setSuffix(value);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
