package com.lorvilia.mobikulmp.activity;

import android.os.Bundle;

import com.peldania.android.R;

import f.j.f_2;

import shop.mobile.core.base.BaseActivity;
import shop.mobile.market.databinding.ActivityBecomeSellerBinding;
import shop.mobile.market.handler.BecomeSellerHandler;
import shop.mobile.market.model.BecomeSellerModel;

public class BecomeSellerActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBecomeSellerBinding binding = (ActivityBecomeSellerBinding) f_2.f(this, R.layout.activity_become_seller);
        // The model and handler are bound right after the layout is inflated. The handler is given
        // both this activity and the binding.
        binding.setModel(new BecomeSellerModel());
        binding.setHandler(new BecomeSellerHandler(this,binding));
    }
}
