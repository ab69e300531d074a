/*
 * Shows one RMA request in detail for a seller or a customer, chosen by whether the intent carries
 * an isSeller extra. loadRmaDetails requests the record for rmaId and page on an IO thread and
 * passes the response to a seller or customer observer on the main thread. bindRmaDetails reads
 * the rmaData field, so that field has to be set before the call. It binds the record and the
 * images, items and conversation lists, and for sellers it adds a status spinner preselected to
 * the current status.
 */
package com.lorvilia.rma.activities;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.model.rma.ViewRmaResponseData;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.ui.BaseActivity;
import com.lorvilia.mobikul.constants.ApiConfig;
import com.lorvilia.rma.databinding.RmaDetailsBinding;
import com.lorvilia.rma.handler.RmaDetailsHandler;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.rma.adapter.RmaConversationAdapter;
import com.lorvilia.rma.adapter.RmaImagesAdapter;
import com.lorvilia.rma.adapter.RmaItemAdapter;
import com.lorvilia.rma.listener.RmaDetailObserver;
import com.lorvilia.rma.listener.SellerRmaDetailObserver;
import com.lorvilia.rma.listener.StatusSelectedListener;

import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.helper.SessionPrefs;

import java.util.ArrayList;
import java.util.List;

public class RmaDetailsActivity extends BaseActivity {
    public RmaDetailsBinding binding;
    public ViewRmaResponseData rmaData;
    /**
     * Read once in onCreate from the rmaId string extra. It is null when the extra is missing, and
     * is sent as given in every details request.
     */
    public String rmaId;
    public boolean isSeller;
    /**
     * Sent with each details request; nothing in this class changes it from 1.
     */
    public int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (RmaDetailsBinding) DataBindingUtil.setContentView(this, R.layout.activity_rma_details);
        rmaId = getIntent().getStringExtra("rmaId");

        // The presence of the extra decides the mode, whatever value it holds.
        isSeller = getIntent().hasExtra("isSeller");
        binding.setIsSeller(isSeller);
        //setting the title
        setActionBarTitle(getResources().getString(R.string.rma_details_activity_title));

        loadRmaDetails();
    }

    public void loadRmaDetails() {
        if (isSeller) {
            binding.setLoading(true);

            ApiClient.getClient().create(ApiInterface.class).viewSellerRma(
                    ApiConfig.apiKey,
                    ApiConfig.apiSecret,
                    SessionPrefs.getStoreId(this),
                    SessionPrefs.getCustomerToken(this),
                    rmaId,
                    page
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SellerRmaDetailObserver(this, this));

        } else {
            binding.setLoading(true);

            // The guest email goes out with a flag of 1 when it is non-empty and 0 when it is
            // empty.
            String customerEmail = SessionPrefs.getRmaGuestEmail(this);
            ApiClient.getClient().create(ApiInterface.class).viewRma(
                    ApiConfig.apiKey,
                    ApiConfig.apiSecret,
                    SessionPrefs.getStoreId(this),
                    SessionPrefs.getCustomerToken(this),
                    customerEmail,
                    customerEmail.isEmpty() ? 0 : 1,
                    rmaId,
                    page
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RmaDetailObserver(this, this));
        }
    }

    public static void bindRmaDetails(RmaDetailsActivity rmaDetailsActivity) {

        //binding the view with the data
        rmaDetailsActivity.binding.setData(rmaDetailsActivity.rmaData);
        rmaDetailsActivity.binding.setHandler(new RmaDetailsHandler(rmaDetailsActivity));

        //binding the images list
        rmaDetailsActivity.binding.imagesRv.setAdapter(new RmaImagesAdapter(rmaDetailsActivity, rmaDetailsActivity.rmaData.getImages()));

        //binding the items list
        rmaDetailsActivity.binding.itemsRv.setAdapter(new RmaItemAdapter(rmaDetailsActivity, rmaDetailsActivity.rmaData.getItemdetails()));
        // With nested scrolling off, this list and the conversation list below do not dispatch
        // nested scroll events to a scrolling parent.
        rmaDetailsActivity.binding.itemsRv.setNestedScrollingEnabled(false);

        //binding the conversation list
        rmaDetailsActivity.binding.conversationRv.setAdapter(new RmaConversationAdapter(rmaDetailsActivity, rmaDetailsActivity.rmaData.getConversationList()));
        rmaDetailsActivity.binding.conversationRv.setNestedScrollingEnabled(false);

        // Only sellers get the status spinner. Its entries are the labels of getAllStatusList() in
        // order, so spinner positions match list indices.
        if (rmaDetailsActivity.isSeller) {
            List<String> allStatusListString = new ArrayList<>();
            for (int i = 0; i < rmaDetailsActivity.rmaData.getAllStatusList().size(); i++) {
                allStatusListString.add(rmaDetailsActivity.rmaData.getAllStatusList().get(i).getLabel());
            }

            // Creating adapter for spinner
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(rmaDetailsActivity, android.R.layout.simple_spinner_dropdown_item, allStatusListString);
            rmaDetailsActivity.binding.statusSpinner.setAdapter(dataAdapter);
            rmaDetailsActivity.binding.statusSpinner.setOnItemSelectedListener(new StatusSelectedListener(rmaDetailsActivity));

            // Position stays 0 when no id matches. selectedStatus is parsed as an int on every
            // pass, and a non-numeric value throws, is printed and skipped, leaving 0. Example:
            // ids 1, 2, 3 with selected "2" give position 1; if two entries share the id, the
            // later one wins.
            int position = 0;

            for (int i = 0; i < rmaDetailsActivity.rmaData.getAllStatusList().size(); i++) {
                try {
                    if (rmaDetailsActivity.rmaData.getAllStatusList().get(i).getId() == Integer.parseInt(rmaDetailsActivity.rmaData.getSelectedStatus())) {
                        position = i;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            rmaDetailsActivity.binding.statusSpinner.setSelection(position);
        }
    }
}
