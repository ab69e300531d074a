/*
 * Shows one credit memo, identified by the "creditMemoId" and "incrementId" extras. onCreate shows
 * a progress dialog and requests the details. The callback then hands any returned body to
 * bindDetails, which binds it along with a handler that holds both IDs and an adapter over its
 * items. Failures go to the shared failure handler.
 */
package com.lorvilia.mobikulmp.activity;

import android.os.Bundle;

import com.peldania.android.R;
import com.lorvilia.mobikulmp.connection.MpApiInterface;

import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.ui.BaseActivity;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikulmp.adapter.CreditMemoDetailsItemsAdapter;
import com.lorvilia.mobikulmp.databinding.ActivityCreditMemoDetailsBinding;
import com.lorvilia.mobikulmp.handler.CreditMemoDetailsHandler;
import com.lorvilia.mobikulmp.model.seller.CreditMemoDetailsData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreditMemoDetailsActivity extends BaseActivity {

    public ActivityCreditMemoDetailsBinding binding;
    /**
     * Both IDs come from the intent, and each is passed both to the details request and to the
     * handler.
     */
    public String creditMemoId, incrementId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityCreditMemoDetailsBinding) DataBindingUtil.setContentView(this, R.layout.activity_credit_memo_details);
        incrementId = getIntent().getStringExtra("incrementId");
        creditMemoId = getIntent().getStringExtra("creditMemoId");
        ActivityUtils.showProgressDialog(this);
        ApiClient.getClient().create(MpApiInterface.class).getCreditMemoDetailsResponseData(SessionPrefs.getCustomerToken(this), creditMemoId, incrementId, SessionPrefs.getStoreId(this)).enqueue(detailsCallback);
    }

    public Callback<CreditMemoDetailsData> detailsCallback = new Callback<CreditMemoDetailsData>() {

        @Override
        public void onResponse(Call<CreditMemoDetailsData> call, Response<CreditMemoDetailsData> response) {
            ActivityUtils.hideProgressDialog(CreditMemoDetailsActivity.this);
            // The dialog is hidden first, then the body is bound only when one was returned.
            if (response.body() != null) {
                bindDetails(CreditMemoDetailsActivity.this, response.body());
            }
        }

        @Override
        public void onFailure(Call<CreditMemoDetailsData> call, Throwable t) {
            ActivityUtils.handleFailure(t, CreditMemoDetailsActivity.this);
        }
    };

    /**
     * Binds a loaded memo's data, handler and item list. executePendingBindings applies the
     * binding at once rather than on the next frame, so the views show the memo before this
     * returns.
     */
    public static void bindDetails(CreditMemoDetailsActivity activity, CreditMemoDetailsData creditMemoDetails) {
        activity.setActionBarTitle(null);
        activity.binding.setData(creditMemoDetails);

        // The handler is built with the same two IDs that the details were fetched with.
        activity.binding.setHandler(new CreditMemoDetailsHandler(activity, activity.incrementId, activity.creditMemoId));

        activity.binding.itemsRv.setAdapter(new CreditMemoDetailsItemsAdapter(activity, creditMemoDetails.items));
        activity.binding.itemsRv.setNestedScrollingEnabled(false);
        activity.binding.executePendingBindings();
    }
}
