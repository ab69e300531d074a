/*
 * Shows the order-placed confirmation from the SaveOrderResponse parcel in the intent. The
 * continue button and the back key both go through onBackPressed, which starts the application's
 * home activity in a cleared task, so none of the checkout screens stay behind it.
 */
package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.databinding.ActivityOrderPlacedBinding;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.model.checkout.SaveOrderResponse;
import com.lorvilia.mobikul.ui.BaseActivity;
import com.peldania.android.R;

/**
 * Confirms a placed order (extra "saveOrderResponse"): its number and the e-mail the confirmation
 * goes to. Continuing goes back to a fresh home screen.
 */
public class OrderPlacedActivity extends BaseActivity {

    public SaveOrderResponse saveOrderResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        saveOrderResponse = getIntent().getParcelableExtra("saveOrderResponse");
        ActivityOrderPlacedBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_order_placed);
        // Without the extra, the message keeps the layout's own text instead of failing on a null
        // response.
        if (saveOrderResponse != null) {
            binding.orderPlacedMessage.setText(getString(R.string.order_placed_message, saveOrderResponse.getIncrementId(), saveOrderResponse.getEmail()));
        }
        binding.continueShoppingButton.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, ((MobikulApplication) getApplication()).getHomeActivityClass());
        // NEW_TASK together with CLEAR_TASK removes every activity of the current task before home
        // starts; finish then ends this screen as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
