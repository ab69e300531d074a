package com.lorvilia.mobikul.listener;

import android.view.View;
import android.widget.AdapterView;

import com.lorvilia.mobikul.activity.ContactUsActivity;

/**
 * Once the customer picks a contact category, the "Select" entry leaves the list so that the form
 * cannot go back to having no category.
 */
public class CategorySpinnerListener implements AdapterView.OnItemSelectedListener {

    private final ContactUsActivity activity;

    public CategorySpinnerListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position > 0 && activity.categories.get(0).equalsIgnoreCase("select")) {
            String chosen = activity.categories.get(position);
            activity.categories.remove(0);
            activity.categoryAdapter.notifyDataSetChanged();
            activity.binding.categorySpinner.setSelection(activity.categories.indexOf(chosen));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
