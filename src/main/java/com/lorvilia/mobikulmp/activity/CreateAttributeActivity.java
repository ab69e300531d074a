package com.lorvilia.mobikulmp.activity;

import android.os.Bundle;

import com.peldania.android.R;

import f.j.f_2;

import shop.mobile.core.base.BaseActivity;
import shop.mobile.market.adapter.AttributeOptionsAdapter;
import shop.mobile.market.databinding.ActivityCreateAttributeBinding;
import shop.mobile.market.handler.CreateAttributeHandler;
import shop.mobile.market.model.seller.AttributeOptionData;
import shop.mobile.market.model.seller.CreateAttributeRequestData;

public class CreateAttributeActivity extends BaseActivity {

    public ActivityCreateAttributeBinding binding;
    public CreateAttributeRequestData attributeModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityCreateAttributeBinding) f_2.f(CreateAttributeActivity.this, R.layout.activity_create_attribute);
        setToolbarTitle(getString(R.string.activity_title_seller_create_attribute));
        setupForm();
    }

    /**
     * Starts a fresh request with exactly one blank option row, so the options list is never empty
     * when the form first appears.
     */
    public void setupForm() {
        attributeModel = new CreateAttributeRequestData();
        attributeModel.attributeOptions.clear();
        attributeModel.attributeOptions.add(new AttributeOptionData());
        binding.setData(attributeModel);
        binding.setHandler(new CreateAttributeHandler(this));
        binding.optionsRv.setAdapter(new AttributeOptionsAdapter(this, attributeModel.attributeOptions));
        // With nested scrolling off, the options list scrolls together with the outer form.
        binding.optionsRv.setNestedScrollingEnabled(false);
    }
}
