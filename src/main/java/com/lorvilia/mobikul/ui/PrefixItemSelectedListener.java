/*
 * Spinner callback that copies the chosen prefix text into AccountInfoActivity's account info.
 */
package com.lorvilia.mobikul.ui;

import android.view.View;
import android.widget.AdapterView;

import com.lorvilia.mobikul.activity.AccountInfoActivity;

/**
 * Keeps the prefix chosen in the account form's spinner in the account data.
 */
public class PrefixItemSelectedListener implements AdapterView.OnItemSelectedListener {

    private final AccountInfoActivity activity;

    public PrefixItemSelectedListener(AccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Unlike the gender spinner, position 0 is not special: whatever the first entry reads is
        // stored as the prefix.
        activity.accountInfo.setPrefixValue(parent.getItemAtPosition(position).toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
