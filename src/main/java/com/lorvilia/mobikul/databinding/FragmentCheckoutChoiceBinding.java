/*
 * Exposes the checkout choice screen's heading, a radio group of options and a continue button,
 * each found by id in the constructor. The class holds no data, so bind() does nothing.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.lorvilia.mobikul.R;

/**
 * Binding of layout fragment_checkout_choice, written by hand: its views by id.
 */
public class FragmentCheckoutChoiceBinding extends ShopBinding {

    public final TextView choiceHeading;
    public final RadioGroup choiceGroup;
    public final Button choiceContinueButton;

    public FragmentCheckoutChoiceBinding(View root) {
        super(root);
        choiceHeading = view(R.id.choice_heading);
        choiceGroup = view(R.id.choice_group);
        choiceContinueButton = view(R.id.choice_continue_button);
    }

    @Override
    protected void bind() {
    }
}
