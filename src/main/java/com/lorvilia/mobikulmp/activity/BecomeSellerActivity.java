/*
 * Shows the become-seller screen by inflating its data-bound layout and putting a new form model
 * and a handler into the binding. The handler gets both this activity and the binding, so it can
 * read and update the form.
 */
package com.lorvilia.mobikulmp.activity;

import android.os.Bundle;

import com.peldania.android.R;

import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.ui.BaseActivity;
import com.lorvilia.mobikulmp.databinding.ActivityBecomeSellerBinding;
import com.lorvilia.mobikulmp.handler.BecomeSellerHandler;
import com.lorvilia.mobikulmp.model.BecomeSellerModel;

public class BecomeSellerActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBecomeSellerBinding binding = (ActivityBecomeSellerBinding) DataBindingUtil.setContentView(this, R.layout.activity_become_seller);
        binding.setModel(new BecomeSellerModel());
        binding.setHandler(new BecomeSellerHandler(this,binding));
    }
}
