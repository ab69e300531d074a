/*
 * Spinner callback that copies the selected gender text into the account info held by
 * AccountInfoActivity.
 */
package com.lorvilia.mobikul.ui;

import android.view.View;
import android.widget.AdapterView;

import com.lorvilia.mobikul.activity.AccountInfoActivity;

/**
 * Keeps the gender chosen in the account form's spinner in the account data.
 */
public class GenderItemSelectedListener implements AdapterView.OnItemSelectedListener {

    private final AccountInfoActivity activity;

    public GenderItemSelectedListener(AccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is stored as an empty string, so the first entry counts as no gender chosen;
        // any other position stores the item's text.
        activity.accountInfo.setGenderValue(position == 0 ? "" : parent.getItemAtPosition(position).toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
