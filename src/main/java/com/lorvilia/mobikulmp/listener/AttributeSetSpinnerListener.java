/*
 * Copies the value of the attribute set selected in the spinner into the product form handler,
 * which it reaches through the activity's binding; onClickSave reads it from there. When nothing
 * is selected, the earlier value stays.
 */
package com.lorvilia.mobikulmp.listener;

import android.view.View;
import android.widget.AdapterView;

import com.lorvilia.mobikulmp.activity.SellerAddProductActivity;

/** Keeps the chosen attribute set of the product form. */
public class AttributeSetSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final SellerAddProductActivity activity;

    public AttributeSetSpinnerListener(SellerAddProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes attributeSets directly, so the spinner's items must be in the same
        // order as that list.
        activity.binding.getHandler().selectedAttributeSet = activity.productFormData.attributeSets.get(position).value;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // the last choice stays
    }
}
