/*
 * Lists the customer's saved addresses as rows in a container and opens NewAddressActivity to edit
 * or add one. The address book is fetched on every resume, so the rows are rebuilt after the
 * editor closes; each fetch clears the list, adds the default billing and shipping addresses and
 * then the others, and shows a placeholder row when none of them has text.
 */
package com.lorvilia.mobikul.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.NewAddressActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.databinding.FragmentDashboardAddressBinding;
import com.lorvilia.mobikul.databinding.ItemDashboardRowBinding;
import com.lorvilia.mobikul.helper.ApiCallback;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.model.customer.address.AddressBookResponseData;
import com.lorvilia.mobikul.model.customer.address.BillingShippingAddress;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The dashboard's address book: the default billing and shipping addresses and the others; a tap
 * opens the address for editing, and "New address" opens an empty one.
 */
public class DashboardAddressFragment extends Fragment {

    private FragmentDashboardAddressBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_address, container, false);
        // Passes 0 as billingAddressId, where each row passes the id of its saved address.
        binding.newAddressButton.setOnClickListener(v -> startActivity(new Intent(getContext(), NewAddressActivity.class)
                .putExtra("activityTitle", getString(R.string.checkout_billing_address_new_address_spinner))
                .putExtra("billingAddressId", 0)));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ApiClient.getClient().create(ApiInterface.class)
                .getAddressBookData(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE, SessionPrefs.getCustomerToken(getContext()),
                        SessionPrefs.getStoreId(getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback(requireActivity()) {
                    @Override
                    public void onNext(Object o) {
                        show((AddressBookResponseData) o);
                    }
                });
    }

    private void show(AddressBookResponseData data) {
        // Clearing first keeps repeated resumes from stacking duplicate rows.
        binding.addressList.removeAllViews();
        add(R.string.default_billing_address, data.getBillingAddress());
        add(R.string.default_shipping_address, data.getShippingAddress());
        if (data.getAdditionalAddress() != null) {
            for (BillingShippingAddress address : data.getAdditionalAddress()) {
                add(R.string.other_address, address);
            }
        }
        // Counting rows after adding shows the placeholder only when every address was skipped as
        // null or empty.
        if (binding.addressList.getChildCount() == 0) {
            row().rowText.setText(R.string.no_addresses);
        }
    }

    private ItemDashboardRowBinding row() {
        // Inflated with attach set to true, so each row joins the list as it is made and callers
        // need no addView.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_dashboard_row, binding.addressList, true);
    }

    private void add(int title, BillingShippingAddress address) {
        // Skips a missing address or one without text; example: a default shipping address with an
        // empty value adds no row.
        if (address == null || address.getValue() == null || address.getValue().isEmpty()) {
            return;
        }
        TextView row = row().rowText;
        // The row shows its heading, a line break, then the address text.
        row.setText(getString(title) + "\n" + address.getValue());
        row.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), NewAddressActivity.class);
            // The row's heading becomes the editor's title, and its id is sent as
            // billingAddressId, for the default shipping row as well.
            intent.putExtra("activityTitle", getString(title));
            intent.putExtra("billingAddressId", address.getId());
            startActivity(intent);
        });
    }
}
