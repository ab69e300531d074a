/*
 * Gives the address book screen a linear layout for address entries and a button for adding a new
 * one, both found by id. bind() is empty because nothing here is driven by data.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import com.lorvilia.mobikul.R;

/**
 * Binding of layout fragment_dashboard_address, written by hand: its views by id.
 */
public class FragmentDashboardAddressBinding extends ShopBinding {

    public final LinearLayout addressList;
    public final Button newAddressButton;

    public FragmentDashboardAddressBinding(View root) {
        super(root);
        addressList = view(R.id.address_list);
        newAddressButton = view(R.id.new_address_button);
    }

    @Override
    protected void bind() {
    }
}
