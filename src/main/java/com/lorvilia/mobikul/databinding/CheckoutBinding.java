/*
 * Binds the checkout address step to a BillingShippingInfoData model, in both directions. Text
 * watchers push each edited billing and shipping field into the model at once, and the
 * ship-to-different checkbox writes its state back. bind does the reverse: it copies every field
 * into its view and picks which sections and spinner-or-text pairs show. While no model is set,
 * only the progress bar is shown. setData must come before typing, as every watcher writes into
 * mData.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

/**
 * Binding of layout checkout, written by hand: its views by id and its variables.
 */
public class CheckoutBinding extends ShopBinding {

    public final Spinner billingPrefixSpinner;
    public final EditText billingPrefixView;
    public final EditText billingFirstNameView;
    public final EditText billingLastNameView;
    public final Spinner billingSuffixSpinner;
    public final EditText billingSuffixView;
    public final EditText billingEmailView;
    public final EditText billingCompanyView;
    public final RecyclerView billingStreetView;
    public final EditText billingCityView;
    public final Spinner billingCountrySpinner;
    public final EditText billingStateView;
    public final EditText billingPostCodeView;
    /**
     * Unlike the other fields this one is a plain View; billing telephone text goes through
     * billingTelephoneEdit, which is watched and filled instead.
     */
    public final View billingTelephoneView;
    public final EditText billingFaxView;
    public final Spinner billingAddressSpinner;
    public final Button newAddressButton;
    public final LinearLayout billingForm;
    public final EditText billingTelephoneEdit;
    public final CheckBox shipToDifferentCheckbox;
    public final LinearLayout shippingSection;
    public final Spinner shippingPrefixSpinner;
    public final EditText shippingPrefixView;
    public final EditText shippingFirstNameView;
    public final EditText shippingLastNameView;
    public final Spinner shippingSuffixSpinner;
    public final EditText shippingSuffixView;
    public final EditText shippingEmailView;
    public final EditText shippingCompanyView;
    public final RecyclerView shippingStreetView;
    public final EditText shippingCityView;
    public final Spinner shippingCountrySpinner;
    public final EditText shippingStateView;
    public final EditText shippingPostCodeView;
    public final EditText shippingTelephoneView;
    public final EditText shippingFaxView;
    public final Spinner shippingAddressSpinner;
    public final LinearLayout shippingForm;
    public final Button continueButton;
    public final ProgressBar progressBar;
    /**
     * The model shared by the watchers, the checkbox listener and bind. setData replaces it, and
     * later edits go to the new one.
     */
    BillingShippingInfoData mData;

    public CheckoutBinding(View root) {
        super(root);
        billingPrefixSpinner = view(R.id.billing_prefix_spinner);
        billingPrefixView = view(R.id.billing_prefix_view);
        billingFirstNameView = view(R.id.billing_first_name_view);
        billingLastNameView = view(R.id.billing_last_name_view);
        billingSuffixSpinner = view(R.id.billing_suffix_spinner);
        billingSuffixView = view(R.id.billing_suffix_view);
        billingEmailView = view(R.id.billing_email_view);
        billingCompanyView = view(R.id.billing_company_view);
        billingStreetView = view(R.id.billing_street_view);
        billingCityView = view(R.id.billing_city_view);
        billingCountrySpinner = view(R.id.billing_country_spinner);
        billingStateView = view(R.id.billing_state_view);
        billingPostCodeView = view(R.id.billing_post_code_view);
        billingTelephoneView = view(R.id.billing_telephone_view);
        billingFaxView = view(R.id.billing_fax_view);
        billingAddressSpinner = view(R.id.billing_address_spinner);
        newAddressButton = view(R.id.new_address_button);
        billingForm = view(R.id.billing_form);
        billingTelephoneEdit = view(R.id.billing_telephone_edit);
        shipToDifferentCheckbox = view(R.id.ship_to_different_checkbox);
        shippingSection = view(R.id.shipping_section);
        shippingPrefixSpinner = view(R.id.shipping_prefix_spinner);
        shippingPrefixView = view(R.id.shipping_prefix_view);
        shippingFirstNameView = view(R.id.shipping_first_name_view);
        shippingLastNameView = view(R.id.shipping_last_name_view);
        shippingSuffixSpinner = view(R.id.shipping_suffix_spinner);
        shippingSuffixView = view(R.id.shipping_suffix_view);
        shippingEmailView = view(R.id.shipping_email_view);
        shippingCompanyView = view(R.id.shipping_company_view);
        shippingStreetView = view(R.id.shipping_street_view);
        shippingCityView = view(R.id.shipping_city_view);
        shippingCountrySpinner = view(R.id.shipping_country_spinner);
        shippingStateView = view(R.id.shipping_state_view);
        shippingPostCodeView = view(R.id.shipping_post_code_view);
        shippingTelephoneView = view(R.id.shipping_telephone_view);
        shippingFaxView = view(R.id.shipping_fax_view);
        shippingAddressSpinner = view(R.id.shipping_address_spinner);
        shippingForm = view(R.id.shipping_form);
        continueButton = view(R.id.continue_button);
        progressBar = view(R.id.progress_bar);
        // Each watcher pairs one field with one model setter, and bind has the matching getter. A
        // new field therefore needs both a watch line here and a setText line in bind.
        watch(billingPrefixView, value -> mData.setBillingPrefixValue(value));
        watch(billingFirstNameView, value -> mData.setBillingFirstName(value));
        watch(billingLastNameView, value -> mData.setBillingLastName(value));
        watch(billingSuffixView, value -> mData.setBillingSuffixValue(value));
        watch(billingEmailView, value -> mData.setBillingEmail(value));
        watch(billingCompanyView, value -> mData.setBillingCompany(value));
        watch(billingCityView, value -> mData.setBillingCity(value));
        watch(billingStateView, value -> mData.setBillingStateValue(value));
        watch(billingPostCodeView, value -> mData.setBillingPostCode(value));
        watch(billingTelephoneEdit, value -> mData.setBillingTelephone(value));
        watch(billingFaxView, value -> mData.setBillingFax(value));
        watch(shippingPrefixView, value -> mData.setShippingPrefixValue(value));
        watch(shippingFirstNameView, value -> mData.setShippingFirstName(value));
        watch(shippingLastNameView, value -> mData.setShippingLastName(value));
        watch(shippingSuffixView, value -> mData.setShippingSuffixValue(value));
        watch(shippingEmailView, value -> mData.setShippingEmail(value));
        watch(shippingCompanyView, value -> mData.setShippingCompany(value));
        watch(shippingCityView, value -> mData.setShippingCity(value));
        watch(shippingStateView, value -> mData.setShippingStateValue(value));
        watch(shippingPostCodeView, value -> mData.setShippingPostCode(value));
        watch(shippingTelephoneView, value -> mData.setShippingTelephone(value));
        watch(shippingFaxView, value -> mData.setShippingFax(value));
        // The write happens only when the model differs from the box. When bind sets the checkbox
        // from the model, the resulting callback finds no difference and writes nothing back. With
        // no model, the tick stays on the view only.
        shipToDifferentCheckbox.setOnCheckedChangeListener((button, checked) -> {
            if (mData != null && mData.isShipToDifferentAddress() != checked) {
                mData.setShipToDifferentAddress(checked);
            }
        });
    }

    /**
     * Stores the model, hands it to observe and asks for a full rebind, which also hides the
     * progress bar.
     */
    public void setData(BillingShippingInfoData data) {
        mData = data;
        observe(data);
        invalidateAll();
    }

    public BillingShippingInfoData getData() {
        return mData;
    }

    /**
     * Tells the base class a model is present once setData has been given a non-null value.
     */
    @Override
    protected boolean hasData() {
        return mData != null;
    }

    @Override
    protected void bind() {
        // The progress bar is shown exactly while no model is set. In that state nothing else is
        // touched, so the fields keep their last values.
        show(progressBar, mData == null);
        if (mData == null) {
            return;
        }
        // The billing and shipping new-address forms each follow their own flag, independent of
        // the ship-to-different state.
        show(billingForm, mData.isShowNewAddressBillingForm());
        // Shipping is offered only for orders that are not virtual. Example: a virtual order hides
        // both the checkbox and the shipping section even if the model says ship to a different
        // address. A physical order shows the checkbox, and shows the section only when the box is
        // ticked.
        show(shippingSection, !mData.isIsVirtual() && mData.isShipToDifferentAddress());
        show(shipToDifferentCheckbox, !mData.isIsVirtual());
        shipToDifferentCheckbox.setChecked(mData.isShipToDifferentAddress());
        show(shippingForm, mData.isShowNewAddressShippingForm());
        // Billing and shipping share the same prefix and suffix flags. With the field visible, a
        // spinner shows when options exist and a text input otherwise; with it hidden, both go.
        // Example: visible without options shows only the two prefix text inputs.
        show(billingPrefixSpinner, mData.isIsPrefixVisible() && mData.isPrefixHasOptions());
        show(billingPrefixView, mData.isIsPrefixVisible() && !mData.isPrefixHasOptions());
        show(shippingPrefixSpinner, mData.isIsPrefixVisible() && mData.isPrefixHasOptions());
        show(shippingPrefixView, mData.isIsPrefixVisible() && !mData.isPrefixHasOptions());
        show(billingSuffixSpinner, mData.isIsSuffixVisible() && mData.isSuffixHasOptions());
        show(billingSuffixView, mData.isIsSuffixVisible() && !mData.isSuffixHasOptions());
        show(shippingSuffixSpinner, mData.isIsSuffixVisible() && mData.isSuffixHasOptions());
        show(shippingSuffixView, mData.isIsSuffixVisible() && !mData.isSuffixHasOptions());
        // Fields are filled whether or not they are shown, so a form or section made visible later
        // already holds the model's values.
        setText(billingPrefixView, mData.getBillingPrefixValue());
        setText(billingFirstNameView, mData.getBillingFirstName());
        setText(billingLastNameView, mData.getBillingLastName());
        setText(billingSuffixView, mData.getBillingSuffixValue());
        setText(billingEmailView, mData.getBillingEmail());
        setText(billingCompanyView, mData.getBillingCompany());
        setText(billingCityView, mData.getBillingCity());
        setText(billingStateView, mData.getBillingStateValue());
        setText(billingPostCodeView, mData.getBillingPostCode());
        setText(billingTelephoneEdit, mData.getBillingTelephone());
        setText(billingFaxView, mData.getBillingFax());
        setText(shippingPrefixView, mData.getShippingPrefixValue());
        setText(shippingFirstNameView, mData.getShippingFirstName());
        setText(shippingLastNameView, mData.getShippingLastName());
        setText(shippingSuffixView, mData.getShippingSuffixValue());
        setText(shippingEmailView, mData.getShippingEmail());
        setText(shippingCompanyView, mData.getShippingCompany());
        setText(shippingCityView, mData.getShippingCity());
        setText(shippingStateView, mData.getShippingStateValue());
        setText(shippingPostCodeView, mData.getShippingPostCode());
        // bind does not fill or wire the country and address spinners, the street lists, or the
        // new-address and continue buttons.
        setText(shippingTelephoneView, mData.getShippingTelephone());
        setText(shippingFaxView, mData.getShippingFax());
    }
}
