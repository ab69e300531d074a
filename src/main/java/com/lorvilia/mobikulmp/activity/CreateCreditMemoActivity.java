/*
 * Loads the credit memo form for the order named by the "incrementId" extra. Once the server
 * returns it, the activity binds the form data, a handler and an item list adapter. The loading
 * flag is set before the request and cleared on every outcome, and a failed or unsuccessful reply
 * leaves the form unbound.
 */
package com.lorvilia.mobikulmp.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.peldania.android.R;
import com.lorvilia.mobikulmp.connection.MpApiInterface;

import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.ui.BaseActivity;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikulmp.adapter.CreditMemoItemsAdapter;
import com.lorvilia.mobikulmp.databinding.ActivityCreateCreditMemoBinding;
import com.lorvilia.mobikulmp.handler.CreateCreditMemoHandler;
import com.lorvilia.mobikulmp.model.seller.CreditMemoFormData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateCreditMemoActivity extends BaseActivity {

    public ActivityCreateCreditMemoBinding binding;
    /**
     * This is the order increment ID from the launching intent, and it is sent as the key of the
     * form request.
     */
    public String incrementId;
    public CreditMemoFormData creditMemoData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityCreateCreditMemoBinding) DataBindingUtil.setContentView(this, R.layout.activity_create_credit_memo);
        incrementId = getIntent().getStringExtra("incrementId");
        binding.setLoading(true);
        ApiClient.getClient().create(MpApiInterface.class).creditMemoFormData(SessionPrefs.getCustomerToken(this), incrementId, SessionPrefs.getStoreId(this)).enqueue(creditMemoCallback);
    }

    public Callback<CreditMemoFormData> creditMemoCallback = new Callback<CreditMemoFormData>() {
        @Override
        public void onResponse(Call<CreditMemoFormData> call, Response<CreditMemoFormData> response) {
            binding.setLoading(false);
            // The handler and adapter are set only here, so the form's actions exist only after a
            // successful load.
            if (response.body() != null && response.body().isSuccess()) {
                creditMemoData = response.body();
                binding.setData(creditMemoData);
                binding.setHandler(new CreateCreditMemoHandler(CreateCreditMemoActivity.this));
                binding.itemsRv.setAdapter(new CreditMemoItemsAdapter(CreateCreditMemoActivity.this, creditMemoData.items));
                binding.itemsRv.setNestedScrollingEnabled(false);
            } else {
                // Shows the server's message when a body came back, or Retrofit's HTTP status
                // message when none did, as a long toast.
                ActivityUtils.showToast(CreateCreditMemoActivity.this, response.body() != null ? response.body().getMessage() : response.message(), Toast.LENGTH_LONG, 0);
            }
        }
        @Override
        public void onFailure(Call<CreditMemoFormData> call, Throwable t) {
            ActivityUtils.handleFailure(t, CreateCreditMemoActivity.this);
            binding.setLoading(false);
        }
    };
}
