package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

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
        setContentView(R.layout.activity_order_placed);
        TextView message = findViewById(R.id.order_placed_message);
        if (saveOrderResponse != null) {
            message.setText(getString(R.string.order_placed_message, saveOrderResponse.getIncrementId(), saveOrderResponse.getEmail()));
        }
        findViewById(R.id.continue_shopping_button).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, ((MobikulApplication) getApplication()).getHomeActivityClass());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
