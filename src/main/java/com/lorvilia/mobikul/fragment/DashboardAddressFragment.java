package com.lorvilia.mobikul.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.NewAddressActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.helper.ApiCallback;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.model.customer.address.AddressBookResponseData;
import com.lorvilia.mobikul.model.customer.address.BillingShippingAddress;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The dashboard's address book: the default billing and shipping addresses and the others; a tap
 * opens the address for editing.
 */
public class DashboardAddressFragment extends Fragment {

    private LinearLayout list;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        list.setPadding(padding, padding, padding, padding);
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(list);
        return scrollView;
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
        list.removeAllViews();
        add(R.string.default_billing_address, data.getBillingAddress());
        add(R.string.default_shipping_address, data.getShippingAddress());
        if (data.getAdditionalAddress() != null) {
            for (BillingShippingAddress address : data.getAdditionalAddress()) {
                add(R.string.other_address, address);
            }
        }
        if (list.getChildCount() == 0) {
            TextView empty = new TextView(getContext());
            empty.setText(R.string.no_addresses);
            list.addView(empty);
        }
    }

    private void add(int title, BillingShippingAddress address) {
        if (address == null || address.getValue() == null || address.getValue().isEmpty()) {
            return;
        }
        TextView row = new TextView(getContext());
        row.setText(getString(title) + "\n" + address.getValue());
        row.setPadding(0, 16, 0, 16);
        row.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), NewAddressActivity.class);
            intent.putExtra("activityTitle", getString(title));
            intent.putExtra("billingAddressId", address.getId());
            startActivity(intent);
        });
        list.addView(row);
    }
}
