package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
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
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        if (saveOrderResponse != null) {
            message.setText(getString(R.string.order_placed_message, saveOrderResponse.getIncrementId(), saveOrderResponse.getEmail()));
        }
        Button continueShopping = new Button(this);
        continueShopping.setText(R.string.continue_shopping);
        continueShopping.setOnClickListener(v -> onBackPressed());
        layout.addView(message);
        layout.addView(continueShopping);
        setContentView(layout);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, ((MobikulApplication) getApplication()).getHomeActivityClass());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
