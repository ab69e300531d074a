/*
 * Hosts the form for creating a product attribute. setupForm creates a new request model, seeds
 * its option list with one empty option, and binds the model, a handler, and an options adapter
 * over that option list into the layout.
 */
package com.lorvilia.mobikulmp.activity;

import android.os.Bundle;

import com.peldania.android.R;

import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.ui.BaseActivity;
import com.lorvilia.mobikulmp.adapter.AttributeOptionsAdapter;
import com.lorvilia.mobikulmp.databinding.ActivityCreateAttributeBinding;
import com.lorvilia.mobikulmp.handler.CreateAttributeHandler;
import com.lorvilia.mobikulmp.model.seller.AttributeOptionData;
import com.lorvilia.mobikulmp.model.seller.CreateAttributeRequestData;

public class CreateAttributeActivity extends BaseActivity {

    public ActivityCreateAttributeBinding binding;
    public CreateAttributeRequestData attributeModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityCreateAttributeBinding) DataBindingUtil.setContentView(CreateAttributeActivity.this, R.layout.activity_create_attribute);
        setActionBarTitle(getString(R.string.activity_title_seller_create_attribute));
        setupForm();
    }

    public void setupForm() {
        attributeModel = new CreateAttributeRequestData();
        // Clearing first and then adding one row makes the form open with exactly one blank
        // option, whatever the model's constructor put in the list.
        attributeModel.attributeOptions.clear();
        attributeModel.attributeOptions.add(new AttributeOptionData());
        binding.setData(attributeModel);
        binding.setHandler(new CreateAttributeHandler(this));
        binding.optionsRv.setAdapter(new AttributeOptionsAdapter(this, attributeModel.attributeOptions));
        binding.optionsRv.setNestedScrollingEnabled(false);
    }
}
