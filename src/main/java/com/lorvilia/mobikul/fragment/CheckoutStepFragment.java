/*
 * Runs the checkout steps ahead of the order review in one fragment class whose layout depends on
 * the "step" argument. The address step loads billing and shipping data from the server, binds it
 * to spinners and street-line lists, and on continue checks a guest's e-mail before asking for
 * shipping methods with the address JSON. That reply is handed in the arguments to a new instance
 * for the shipping-method step, or straight to the payment step for a virtual order; each choice
 * step builds radio buttons and passes the chosen code forward. The payment step fetches the order
 * review and adds OrderReviewFragment, every fragment going onto the back stack under a tag built
 * from its class name and step. The address step can also fill city, state and post code from the
 * network location.
 */
package com.lorvilia.mobikul.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.NewAddressActivity;
import com.lorvilia.mobikul.adapter.StreetAddressAdapter;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.databinding.CheckoutBinding;
import com.lorvilia.mobikul.databinding.FragmentCheckoutChoiceBinding;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiCallback;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;
import com.lorvilia.mobikul.model.checkout.OrderReviewRequestData;
import com.lorvilia.mobikul.model.checkout.PaymentMethod;
import com.lorvilia.mobikul.model.checkout.ShippingMethod;
import com.lorvilia.mobikul.model.checkout.ShippingMethodDetailData;
import com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData;
import com.lorvilia.mobikul.model.customer.address.CheckCustomerByEmailResponseData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.IntConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A step of checkout before the review: the billing and shipping addresses (the first step, tagged
 * with this class's simple name), then the shipping method (left out for a virtual order), then
 * the payment method. Each step adds the next one to the back stack; the payment step opens the
 * order review (OrderReviewFragment).
 */
public class CheckoutStepFragment extends Fragment implements LocationListener {

    /**
     * Values of the "step" argument; onCreateView treats any value other than 0 and 1 as the
     * payment step.
     */
    public static final int STEP_ADDRESS = 0;
    public static final int STEP_SHIPPING_METHOD = 1;
    public static final int STEP_PAYMENT_METHOD = 2;

    /**
     * Inflated only in the address step; the shipping and payment steps build their own layout and
     * leave this null.
     */
    public CheckoutBinding binding;
    /**
     * Null until the address reply arrives; onClickContinueAddress and onLocationChanged both
     * check for that before using it.
     */
    public BillingShippingInfoData billingShippingInfo;
    /**
     * Set by fetchLocation and used by onLocationChanged to stop the updates it asked for.
     */
    public LocationManager locationManager;
    /** Which form ("billing" or "shipping") the current location fills. */
    public String locationTarget = "billing";

    private int step;
    /**
     * Reply of the shipping-method request, passed on as a parcelable argument: the shipping step
     * reads its shipping methods, the payment step its payment methods.
     */
    private ShippingMethodInfoData methodInfo;
    /**
     * Shipping code chosen in the previous step, or empty when a virtual order skipped that step;
     * it is sent with the order-review request.
     */
    private String selectedShippingMethod = "";
    /**
     * Code of the checked radio button; it stays null until the customer checks one, and continue
     * refuses to go on while it is null.
     */
    private String selectedChoice;

    /**
     * Puts the step, the method info and the chosen shipping code into arguments, which
     * onCreateView reads back, so a recreated fragment shows the same step.
     */
    public static CheckoutStepFragment newStep(int step, ShippingMethodInfoData methodInfo, String shippingMethod) {
        CheckoutStepFragment fragment = new CheckoutStepFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("step", step);
        arguments.putParcelable("methodInfo", methodInfo);
        arguments.putString("shippingMethod", shippingMethod);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments the step is 0 and the address branch returns, so the lines after it
        // only run with arguments present.
        step = arguments == null ? STEP_ADDRESS : arguments.getInt("step", STEP_ADDRESS);
        if (step == STEP_ADDRESS) {
            binding = DataBindingUtil.inflate(inflater, R.layout.checkout, container, false);
            binding.continueButton.setOnClickListener(v -> onClickContinueAddress());
            // The form fills in later, when showAddresses gets the server's reply.
            loadAddresses();
            return binding.getRoot();
        }
        methodInfo = arguments.getParcelable("methodInfo");
        selectedShippingMethod = arguments.getString("shippingMethod", "");
        return step == STEP_SHIPPING_METHOD ? shippingMethodView() : paymentMethodView();
    }

    private void loadAddresses() {
        // Fetches the quote's billing and shipping info for the store, quote and customer token
        // kept in SessionPrefs; the request runs on an IO thread and the reply is handled on the
        // main thread.
        ApiClient.getClient().create(ApiInterface.class)
                .getBillingShippingInfoData(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE, SessionPrefs.getStoreId(getContext()),
                        SessionPrefs.getQuoteId(getContext()), SessionPrefs.getCustomerToken(getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback(requireActivity()) {
                    @Override
                    public void onNext(Object o) {
                        showAddresses((BillingShippingInfoData) o);
                    }
                });
    }

    private void showAddresses(BillingShippingInfoData data) {
        billingShippingInfo = data;
        // The data gets the activity and builds its address and country name lists before the
        // spinners below take those lists as their entries.
        data.setContext(requireActivity());
        data.initAddressList();
        data.initCountryNameList();
        binding.setData(data);
        // Each spinner writes its selected position back into the data; both address spinners
        // share one list, as do the two country, prefix and suffix spinners.
        setup(binding.billingAddressSpinner, data.getAddressList(), data::setSelectedBillingAddressPosition);
        setup(binding.shippingAddressSpinner, data.getAddressList(), data::setSelectedShippingAddressPosition);
        setup(binding.billingCountrySpinner, data.getCountryNameList(), data::setSelectedBillingCountryPosition);
        setup(binding.shippingCountrySpinner, data.getCountryNameList(), data::setSelectedShippingCountryPosition);
        setup(binding.billingPrefixSpinner, data.getPrefixOptions(), data::setBillingPrefixPosition);
        setup(binding.shippingPrefixSpinner, data.getPrefixOptions(), data::setShippingPrefixPosition);
        setup(binding.billingSuffixSpinner, data.getSuffixOptions(), data::setBillingSuffixPosition);
        setup(binding.shippingSuffixSpinner, data.getSuffixOptions(), data::setShippingSuffixPosition);
        // Each street list shows the data's billing or shipping line list with the store's street
        // line count.
        binding.billingStreetView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.billingStreetView.setAdapter(new StreetAddressAdapter(getContext(), data.getBillingStreetAddressLines(), data.getStreetLineCount()));
        binding.shippingStreetView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.shippingStreetView.setAdapter(new StreetAddressAdapter(getContext(), data.getShippingStreetAddressLines(), data.getStreetLineCount()));
        // A customer adds an address to the address book through NewAddressActivity; CheckoutActivity (request 100) then
        // reloads this step with arguments, and the address just saved, the last of the saved ones, is chosen.
        binding.newAddressButton.setVisibility(SessionPrefs.isLoggedIn(getContext()) ? View.VISIBLE : View.GONE);
        // The result is delivered to the activity, not this fragment, because the activity starts
        // NewAddressActivity with request code 100.
        binding.newAddressButton.setOnClickListener(v -> requireActivity().startActivityForResult(new Intent(getContext(), NewAddressActivity.class)
                .putExtra("activityTitle", getString(R.string.checkout_billing_address_new_address_spinner)), 100));
        // Example: with four entries in the address data the billing spinner gets position 2; with
        // one or none the default selection stays, and without arguments nothing is preselected.
        if (getArguments() != null && data.getAddressData().size() > 1) {
            binding.billingAddressSpinner.setSelection(data.getAddressData().size() - 2);
        }
    }

    /**
     * A null list becomes an empty one so the adapter always has entries to show, even none.
     */
    private void setup(Spinner spinner, List<String> entries, IntConsumer onSelected) {
        spinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item,
                entries == null ? new ArrayList<String>() : entries));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner also reports its first selection once laid out, so each setter gets
                // the initial position as well as later picks.
                onSelected.accept(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void onClickContinueAddress() {
        BillingShippingInfoData data = billingShippingInfo;
        // Does nothing until the address data has arrived and the form passes its own validation.
        if (data == null || !data.isFormValidated()) {
            return;
        }
        ActivityUtils.hideKeyboard(getActivity());
        // The progress dialog shown here is hidden in the shipping-method reply.
        ActivityUtils.showProgressDialog(getActivity());
        // Any checkout method other than guest goes straight to the shipping methods.
        if (!data.getCheckoutMethodName(getContext()).equals(ApiConstants.CHECKOUT_METHOD_GUEST)) {
            loadShippingMethods(data);
            return;
        }
        // A guest's e-mail that belongs to an account: the guest is told so, and may go on.
        ApiClient.getClient().create(ApiInterface.class)
                .checkCustomerByEmail(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE, SessionPrefs.getStoreId(getContext()), data.getBillingEmail())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback(requireActivity()) {
                    @Override
                    public void onNext(Object o) {
                        // The toast only informs; shipping methods load whether or not the e-mail
                        // belongs to an account.
                        if (((CheckCustomerByEmailResponseData) o).isCustomerExist()) {
                            ActivityUtils.showToast(getActivity(), getString(R.string.checkout_customer_exists), Toast.LENGTH_LONG, 0);
                        }
                        loadShippingMethods(data);
                    }
                });
    }

    private void loadShippingMethods(BillingShippingInfoData data) {
        // Sends the checkout method, the billing and shipping JSON and the session currency; the
        // reply carries both the shipping and the payment methods used by the next two steps.
        ApiClient.getClient().create(ApiInterface.class)
                .getShippingMethodInfoData(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE, SessionPrefs.getStoreId(getContext()),
                        SessionPrefs.getQuoteId(getContext()), SessionPrefs.getCustomerToken(getContext()),
                        data.getCheckoutMethodName(getContext()), data.getBillingJsonData(), data.getShippingJsonData(),
                        SessionPrefs.getCurrencyCode(getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback(requireActivity()) {
                    @Override
                    public void onNext(Object o) {
                        ActivityUtils.hideProgressDialog(getActivity());
                        ShippingMethodInfoData info = (ShippingMethodInfoData) o;
                        // A failed reply with a message stops here; a failed reply without a
                        // message still moves on to the next step.
                        if (!info.isSuccess() && info.getMessage() != null) {
                            ActivityUtils.showToast(getActivity(), info.getMessage(), Toast.LENGTH_SHORT, 0);
                            return;
                        }
                        // A virtual order skips the shipping step: the payment step gets the same
                        // info with an empty shipping code.
                        showNext(CheckoutStepFragment.newStep(data.isIsVirtual() ? STEP_PAYMENT_METHOD : STEP_SHIPPING_METHOD, info, ""));
                    }
                });
    }

    /**
     * Flattens each carrier's methods into two parallel lists; example: title "Standard", label
     * "Ground", price "5.00" gives the label "Standard - Ground 5.00" next to that method's code.
     */
    private View shippingMethodView() {
        List<String> codes = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (ShippingMethod method : methodInfo.getShippingMethods()) {
            for (ShippingMethodDetailData detail : method.getMethod()) {
                codes.add(detail.code);
                labels.add(method.getTitle() + " - " + detail.label + " " + detail.price);
            }
        }
        // Continue opens the payment step with the same method info and the chosen shipping code.
        return choiceView(R.string.checkout_step_shipping, codes, labels, code ->
                showNext(CheckoutStepFragment.newStep(STEP_PAYMENT_METHOD, methodInfo, code)));
    }

    private View paymentMethodView() {
        List<String> codes = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (PaymentMethod method : methodInfo.getPaymentMethods()) {
            codes.add(method.getCode());
            labels.add(method.getTitle());
        }
        // The chosen payment code goes to loadOrderReview, which shows the review.
        return choiceView(R.string.checkout_step_payment, codes, labels, this::loadOrderReview);
    }

    /**
     * Asks the server for the order as it will be placed with the chosen methods, then shows the
     * review.
     */
    private void loadOrderReview(String paymentMethod) {
        ActivityUtils.showProgressDialog(getActivity());
        // Sends the shipping code from this fragment's arguments and the payment code just chosen,
        // with five empty strings in the positions between them.
        ApiClient.getClient().create(ApiInterface.class)
                .getOrderReviewData(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE, SessionPrefs.getStoreId(getContext()),
                        SessionPrefs.getQuoteId(getContext()), SessionPrefs.getCustomerToken(getContext()), selectedShippingMethod,
                        "", "", "", "", "", paymentMethod, SessionPrefs.getCurrencyCode(getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback(requireActivity()) {
                    @Override
                    public void onNext(Object o) {
                        ActivityUtils.hideProgressDialog(getActivity());
                        // Hands the review reply and the payment code to OrderReviewFragment,
                        // added like the other steps.
                        showNext(OrderReviewFragment.newInstance((OrderReviewRequestData) o, paymentMethod));
                    }
                });
    }

    /**
     * A list of choices (one radio button each) with a continue button that hands on the chosen
     * code.
     */
    private View choiceView(int title, List<String> codes, List<String> labels, java.util.function.Consumer<String> onContinue) {
        // Inflated without a parent; its root becomes this fragment's view.
        FragmentCheckoutChoiceBinding layout = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_checkout_choice, null, false);
        layout.choiceHeading.setText(title);
        RadioGroup group = layout.choiceGroup;
        // Codes and labels were filled in the same loop, so index i of each list belongs to one
        // choice.
        for (int i = 0; i < codes.size(); i++) {
            RadioButton button = (RadioButton) getLayoutInflater().inflate(R.layout.item_checkout_choice, group, false);
            // A RadioGroup unchecks the other buttons by id, so each button needs a distinct one.
            button.setId(View.generateViewId());
            button.setText(labels.get(i));
            final String code = codes.get(i);
            // Only the checked event stores the code; the unchecking of the previous button
            // changes nothing.
            button.setOnCheckedChangeListener((b, checked) -> {
                if (checked) {
                    selectedChoice = code;
                }
            });
            group.addView(button);
        }
        layout.choiceContinueButton.setOnClickListener(v -> {
            if (selectedChoice == null) {
                ActivityUtils.showToast(getActivity(), getString(R.string.select_option), Toast.LENGTH_SHORT, 0);
            } else {
                onContinue.accept(selectedChoice);
            }
        });
        return layout.getRoot();
    }

    /**
     * Adds rather than replaces, so earlier steps stay in the container under the new one and Back
     * pops to the previous step.
     */
    private void showNext(Fragment next) {
        // Example: a payment step gets the tag "CheckoutStepFragment_2" and the back-stack name of
        // that tag plus BACK_STACK_SUFFIX; OrderReviewFragment gets its simple name only.
        String tag = next.getClass().getSimpleName() + (next instanceof CheckoutStepFragment ? "_" + next.getArguments().getInt("step") : "");
        getParentFragmentManager().beginTransaction()
                .add(R.id.container, next, tag)
                .addToBackStack(tag + ApiConstants.BACK_STACK_SUFFIX)
                .commit();
    }

    /**
     * Fills the billing or shipping form (locationTarget) from the current location once location
     * is allowed; CheckoutActivity calls it again after the permission is granted.
     */
    public void fetchLocation(String target) {
        // The target is stored first so the location callback knows which form to fill, even after
        // a permission request cuts this call short.
        locationTarget = target;
        locationManager = (LocationManager) requireContext().getSystemService(android.content.Context.LOCATION_SERVICE);
        // Either location permission is enough; only when both are missing is fine location
        // requested, under code 1001, and the method returns.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
            return;
        }
        ActivityUtils.showProgressDialog(getContext());
        // Uses the network provider with no minimum time or distance; only the first fix is used.
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // Stopping at the first fix means one location fills the form once.
        locationManager.removeUpdates(this);
        ActivityUtils.hideProgressDialog(getContext());
        try {
            // Looks up one address; a missing address or missing form data is turned into an
            // IOException, so these, lookup errors and runtime errors all end in the same toast.
            List<Address> addresses = new Geocoder(requireContext(), Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty() || billingShippingInfo == null) {
                throw new IOException("no address");
            }
            Address address = addresses.get(0);
            if ("shipping".equals(locationTarget)) {
                // Only city, state and post code change; the street and country fields keep what
                // the customer entered.
                billingShippingInfo.setShippingCity(address.getLocality());
                billingShippingInfo.setShippingStateValue(address.getAdminArea());
                billingShippingInfo.setShippingPostCode(address.getPostalCode());
            } else {
                billingShippingInfo.setBillingCity(address.getLocality());
                billingShippingInfo.setBillingStateValue(address.getAdminArea());
                billingShippingInfo.setBillingPostCode(address.getPostalCode());
            }
        } catch (IOException | RuntimeException e) {
            ActivityUtils.showToast(getActivity(), getString(R.string.unable_to_get_exact_address), Toast.LENGTH_SHORT, 0);
        }
    }
}
