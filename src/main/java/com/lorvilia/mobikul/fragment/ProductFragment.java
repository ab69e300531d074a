/*
 * Loads one product on request and builds its page from the reply. load() fetches the product
 * once, guarded by the loading flag and the cached product. show() binds the data, rebuilds the
 * reviews, and rebuilds one options container holding custom options, configurable attributes,
 * bundle options, download links and samples, recording each input in a map keyed by its model
 * object. addToCart() reads the quantity, turns the current selections in those maps into JSON
 * through chosenOptions(), and posts them; the wishlist, compare, price alert and stock alert
 * buttons each post one request through call(). Because loading may be asked for before or after
 * the view exists, load() and onCreateView coordinate through the wanted flag.
 */
package com.lorvilia.mobikul.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.ArActivity;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.product.AttributeOption;
import com.lorvilia.mobikul.model.product.BundleOption;
import com.lorvilia.mobikul.model.product.LinkData;
import com.lorvilia.mobikul.model.product.LinksSampleData;
import com.lorvilia.mobikul.model.product.OptionAttributes;
import com.lorvilia.mobikul.model.product.OptionDetails;
import com.lorvilia.mobikul.model.product.ProductCustomOption;
import com.lorvilia.mobikul.model.product.ProductCustomOptionValues;
import com.lorvilia.mobikul.model.product.ProductRatingData;
import com.lorvilia.mobikul.model.product.ProductReviewData;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.databinding.FragmentProductPageBinding;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiCallback;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.model.catalog.CatalogSingleProductData;
import com.lorvilia.mobikul.model.product.ProductAddToCartResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * One product of the product page: its image, name, price, description and reviews, its custom
 * options, a configurable product's attributes, a bundle's options and downloadable links and
 * samples, with add to cart, wishlist, compare, price and stock alerts, share, the AR view and the
 * review form. The product is loaded when its page is shown (load()).
 */
public class ProductFragment extends Fragment {

    /**
     * Null until onCreateView runs; show() tests it, so a reply that arrives while there is no
     * view only stores the product.
     */
    public FragmentProductPageBinding binding;
    /**
     * Set by show() to the last successful reply. load() treats a non-null value as already
     * loaded, and onCreateView rebinds from it when the view is made again.
     */
    public CatalogSingleProductData product;
    private int productId;
    /**
     * True while the fetch is in flight. It is cleared in both onNext and onError, so after a
     * failed fetch a later call of load() can try again.
     */
    private boolean loading;
    /** Asked to load before the pager had made this page's view: it loads once the view is made. */
    private boolean wanted;
    /**
     * Each custom option's row, in insertion order; chosenOptions() walks it to read either a
     * spinner choice or typed text for each option.
     */
    private final Map<ProductCustomOption, View> optionViews = new LinkedHashMap<>();
    /**
     * Keyed by link id; the ids of checked boxes become the "links" array.
     */
    private final Map<Integer, CheckBox> linkViews = new LinkedHashMap<>();
    /**
     * The configurable attributes' spinners; position 0 of each holds the placeholder entry.
     */
    private final Map<OptionAttributes, Spinner> attributeViews = new LinkedHashMap<>();
    /**
     * The bundle options' spinners, with the same placeholder at position 0.
     */
    private final Map<BundleOption, Spinner> bundleViews = new LinkedHashMap<>();

    public static ProductFragment newInstance(int productId) {
        ProductFragment fragment = new ProductFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("productId", productId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        productId = requireArguments().getInt("productId");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_page, container, false);
        binding.addToCartButton.setOnClickListener(v -> addToCart());
        binding.writeReviewButton.setOnClickListener(v -> openReviewForm());
        // Wishlist requests carry the customer token and an empty JSON object as text parts, with
        // an empty file part list; the reply's message is shown through call().
        binding.addToWishlistButton.setOnClickListener(v -> call(ApiClient.getClient().create(ApiInterface.class).addToWishlist(ApiConstants.LOG_PARAMS,
                ApiConstants.LOG_RESPONSE, SessionPrefs.getStoreId(getContext()), productId,
                RequestBody.create(MediaType.parse("text/plain"), SessionPrefs.getCustomerToken(getContext())),
                RequestBody.create(MediaType.parse("text/plain"), "{}"), 1, new ArrayList<MultipartBody.Part>())));
        binding.addToCompareButton.setOnClickListener(v -> call(ApiClient.getClient().create(ApiInterface.class).addToCompare(ApiConstants.LOG_PARAMS,
                ApiConstants.LOG_RESPONSE, SessionPrefs.getStoreId(getContext()), SessionPrefs.getCustomerToken(getContext()), productId)));
        binding.priceAlertButton.setOnClickListener(v -> call(ApiClient.getClient().create(ApiInterface.class).addPriceAlert(ApiConstants.LOG_PARAMS,
                ApiConstants.LOG_RESPONSE, SessionPrefs.getStoreId(getContext()), SessionPrefs.getCustomerToken(getContext()), productId)));
        binding.stockAlertButton.setOnClickListener(v -> call(ApiClient.getClient().create(ApiInterface.class).addStockAlert(ApiConstants.LOG_PARAMS,
                ApiConstants.LOG_RESPONSE, SessionPrefs.getStoreId(getContext()), SessionPrefs.getCustomerToken(getContext()), productId)));
        // Share and AR do nothing until a product has been loaded, since both read its fields.
        binding.shareButton.setOnClickListener(v -> { if (product != null) startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, product.getName()).putExtra(Intent.EXTRA_TEXT, product.getProductUrl()), getString(R.string.share))); });
        binding.viewInArButton.setOnClickListener(v -> { if (product != null) startActivity(new Intent(getContext(), ArActivity.class)
                .putExtra("arModelUrl", product.getArModelUrl()).putExtra("productName", product.getName())); });
        // A recreated view rebuilds from the product already loaded. Otherwise, if load() was
        // asked for before the view existed, the load is posted so that it runs after this method
        // has returned the view.
        if (product != null) {
            show(product);
        } else if (wanted) {
            binding.getRoot().post(this::load);
        }
        return binding.getRoot();
    }

    /**
     * Loads the product once; later calls do nothing.
     */
    public void load() {
        // Recorded before the guards, so that a call made while the fragment has no context still
        // makes onCreateView load later.
        wanted = true;
        // These guards make repeat calls harmless: a loaded product, a fetch in flight or a
        // fragment not yet attached all end here.
        if (product != null || loading || getContext() == null) {
            return;
        }
        loading = true;
        ApiClient.getClient().create(ApiInterface.class)
                .getCatalogSingleProductData(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE, SessionPrefs.getStoreId(getContext()),
                        productId, ActivityUtils.getScreenWidth(), SessionPrefs.getQuoteId(getContext()),
                        SessionPrefs.getCustomerToken(getContext()), SessionPrefs.getCurrencyCode(getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback(requireActivity()) {
                    @Override
                    public void onError(Throwable e) {
                        // Reset before the shared error handling, so a later load() is not
                        // blocked.
                        loading = false;
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        // Cleared on every reply, including unsuccessful ones, so load() can run
                        // again after the store returns a failure.
                        loading = false;
                        if (!((CatalogSingleProductData) o).isSuccess()) { // a product that the store does not have
                            ActivityUtils.showToast(getActivity(), ((CatalogSingleProductData) o).getMessage(), Toast.LENGTH_SHORT, 0);
                            return;
                        }
                        show((CatalogSingleProductData) o);
                    }
                });
    }

    /**
     * Stores the product first, so data that arrives before the view exists is kept and shown
     * later by onCreateView. Each container is emptied and each input map cleared before
     * rebuilding, so calling show() again neither duplicates rows nor leaves stale entries for
     * chosenOptions().
     */
    private void show(CatalogSingleProductData data) {
        product = data;
        if (binding == null) {
            return;
        }
        binding.setData(data);
        if (data.getImageGallery() != null && !data.getImageGallery().isEmpty()) {
            ActivityUtils.loadImage(binding.productImage, data.getImageGallery().get(0).getLargeImage(), null, data.getDominantColor());
        }
        // The review button shows when the product allows guest reviews or the customer is signed
        // in.
        binding.writeReviewButton.setVisibility(data.getGuestCanReview() || SessionPrefs.isLoggedIn(getContext()) ? View.VISIBLE : View.GONE);
        binding.reviewsContainer.removeAllViews();
        // A null review list or rating list is treated as empty.
        for (ProductReviewData review : data.getReviewList() == null ? new ArrayList<ProductReviewData>() : data.getReviewList()) {
            StringBuilder text = new StringBuilder(review.getTitle()).append('\n');
            for (ProductRatingData rating : review.getRatings() == null ? new ArrayList<ProductRatingData>() : review.getRatings()) {
                // Each rating is rounded to a whole number out of 5, so a value of 3.6 prints as
                // "4/5".
                text.append(rating.getRatingCode()).append(": ").append(Math.round(rating.getRatingValue())).append("/5\n");
            }
            TextView row = new TextView(requireContext());
            row.setPadding(0, 16, 0, 0);
            // The row reads: the title, one line per rating, the details, then the review_by
            // string filled with the reviewer and the date.
            row.setText(text.append(review.getDetails()).append('\n').append(getString(R.string.review_by, review.getReviewBy(), review.getReviewOn())));
            binding.reviewsContainer.addView(row);
        }
        // This one clear removes every option row, including the attribute, bundle, link and
        // sample rows added further down, since all of them go into this container.
        binding.optionsContainer.removeAllViews();
        optionViews.clear();
        for (ProductCustomOption option : data.getCustomOptions() == null ? new ArrayList<ProductCustomOption>() : data.getCustomOptions()) {
            View row = getLayoutInflater().inflate(R.layout.item_custom_option, binding.optionsContainer, false);
            ((TextView) row.findViewById(R.id.option_title)).setText(option.getTitle() + (option.getIsRequire() == 1 ? " *" : ""));
            // An option with listed values gets a spinner whose first entry is the select-option
            // placeholder; an option without values gets the text field instead. chosenOptions()
            // tells the two apart by which view is visible.
            if (option.optionValues != null && !option.optionValues.isEmpty()) {
                List<String> titles = new ArrayList<>();
                titles.add(getString(R.string.select_option));
                for (ProductCustomOptionValues value : option.optionValues) {
                    titles.add(value.title);
                }
                Spinner spinner = row.findViewById(R.id.option_values);
                spinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, titles));
                spinner.setVisibility(View.VISIBLE);
            } else {
                row.findViewById(R.id.option_text).setVisibility(View.VISIBLE);
            }
            binding.optionsContainer.addView(row);
            optionViews.put(option, row);
        }
        attributeViews.clear();
        if (data.getConfigurableData() != null && data.getConfigurableData().getAttributes() != null) {
            for (OptionAttributes attribute : data.getConfigurableData().getAttributes()) {
                List<String> labels = new ArrayList<>();
                for (AttributeOption option : attribute.getOptions()) {
                    labels.add(option.getLabel());
                }
                // The configurable data's own choose text, when present, replaces the default
                // placeholder.
                String first = data.getConfigurableData().getChooseText();
                // Every attribute is marked as required, and chosenOptions() refuses any attribute
                // left on the placeholder.
                attributeViews.put(attribute, choice(attribute.getLabel() + " *", first == null ? getString(R.string.select_option) : first, labels));
            }
        }
        bundleViews.clear();
        for (BundleOption option : data.getBundleOptions() == null ? new ArrayList<BundleOption>() : data.getBundleOptions()) {
            List<String> labels = new ArrayList<>();
            for (OptionDetails value : option.getOptionValues()) {
                // A value with a formatted price shows that price after its title, as "  +price".
                labels.add(value.getTitle() + (value.getForamtedPrice() == null ? "" : "  +" + value.getForamtedPrice()));
            }
            bundleViews.put(option, choice(option.getTitle() + (option.getRequired() == 1 ? " *" : ""), getString(R.string.select_option), labels));
        }
        linkViews.clear();
        if (data.getLinks() != null && data.getLinks().getLinkData() != null) {
            for (LinkData link : data.getLinks().getLinkData()) {
                // Inflating with attachToParent false only borrows the container's layout
                // parameters, so the box is added to the container explicitly on the next lines.
                CheckBox box = (CheckBox) getLayoutInflater().inflate(R.layout.item_product_link, binding.optionsContainer, false);
                box.setText(link.linkTitle + "  +" + link.formatedPrice);
                binding.optionsContainer.addView(box);
                linkViews.put(link.id, box);
            }
        }
        if (data.getSamples() != null && data.getSamples().getLinkSampleData() != null) {
            for (LinksSampleData sample : data.getSamples().getLinkSampleData()) {
                TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_product_sample, binding.optionsContainer, false);
                // Each sample row is prefixed by the samples' shared title and, when tapped, opens
                // the sample's URL with an ACTION_VIEW intent.
                row.setText(data.getSamples().getTitle() + ": " + sample.sampleTitle);
                row.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(sample.url))));
                binding.optionsContainer.addView(row);
            }
        }
    }

    /** A row of the options: its title and a list of the values, under the given first entry (none chosen). */
    private Spinner choice(String title, String first, List<String> labels) {
        // Uses the same row layout as the custom options, but only the spinner is made visible.
        View row = getLayoutInflater().inflate(R.layout.item_custom_option, binding.optionsContainer, false);
        ((TextView) row.findViewById(R.id.option_title)).setText(title);
        // Copied, so inserting the placeholder at index 0 leaves the caller's list unchanged.
        // Spinner position n then maps to labels index n-1.
        List<String> titles = new ArrayList<>(labels);
        titles.add(0, first);
        Spinner spinner = row.findViewById(R.id.option_values);
        spinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, titles));
        spinner.setVisibility(View.VISIBLE);
        binding.optionsContainer.addView(row);
        return spinner;
    }

    /**
     * Returns null so that callers can refuse with a single return statement after the toast.
     */
    private JSONObject refuse(String title) {
        ActivityUtils.showToast(getActivity(), getString(R.string.please_choose_option, title), Toast.LENGTH_SHORT, 0);
        return null;
    }

    /**
     * The chosen options as the cart takes them ({"options": {id: value}, "links": [ids], "super_attribute": {attribute id:
     * value id}, "bundle_option": {option id: value id}}), or null when a required one is left empty.
     */
    private JSONObject chosenOptions() throws JSONException {
        // Checks run in order: custom options, links, attributes, then bundles. The first missing
        // required choice shows its toast and ends with null, so only one message appears per
        // attempt.
        JSONObject options = new JSONObject();
        for (Map.Entry<ProductCustomOption, View> entry : optionViews.entrySet()) {
            ProductCustomOption option = entry.getKey();
            Spinner spinner = entry.getValue().findViewById(R.id.option_values);
            // Position 0 is the placeholder and gives an empty value; position p picks
            // optionValues[p-1]. For example, choosing the second listed value (position 2) sends
            // the optionTypeId of optionValues[1]. Typed text is trimmed, so blank input counts as
            // empty.
            String value = spinner.getVisibility() == View.VISIBLE
                    ? (spinner.getSelectedItemPosition() > 0 ? option.optionValues.get(spinner.getSelectedItemPosition() - 1).optionTypeId : "")
                    : ((EditText) entry.getValue().findViewById(R.id.option_text)).getText().toString().trim();
            if (value.isEmpty() && option.getIsRequire() == 1) {
                ActivityUtils.showToast(getActivity(), getString(R.string.please_choose_option, option.getTitle()), Toast.LENGTH_SHORT, 0);
                return null;
            }
            // Optional options left empty are left out of the JSON rather than sent as empty
            // strings.
            if (!value.isEmpty()) {
                options.put(String.valueOf(option.getOptionId()), value);
            }
        }
        JSONArray links = new JSONArray();
        for (Map.Entry<Integer, CheckBox> entry : linkViews.entrySet()) {
            if (entry.getValue().isChecked()) {
                links.put(entry.getKey());
            }
        }
        // When the product has link boxes and its links must be bought separately, at least one
        // box has to be checked.
        if (!linkViews.isEmpty() && links.length() == 0 && product.getLinks().getLinksPurchasedSeparately() == 1) {
            ActivityUtils.showToast(getActivity(), getString(R.string.please_choose_option, product.getLinks().getTitle()), Toast.LENGTH_SHORT, 0);
            return null;
        }
        JSONObject attributes = new JSONObject();
        for (Map.Entry<OptionAttributes, Spinner> entry : attributeViews.entrySet()) {
            int chosen = entry.getValue().getSelectedItemPosition();
            // Every attribute is required, so the placeholder at position 0, or no selection at
            // all (a negative position), refuses.
            if (chosen <= 0) {
                return refuse(entry.getKey().getLabel());
            }
            // The attribute's id maps to the chosen option's id; position 3, for example, selects
            // options[2].
            attributes.put(entry.getKey().getId(), entry.getKey().getOptions().get(chosen - 1).getId());
        }
        JSONObject bundle = new JSONObject();
        for (Map.Entry<BundleOption, Spinner> entry : bundleViews.entrySet()) {
            int chosen = entry.getValue().getSelectedItemPosition();
            // Unlike attributes, a bundle option may stay on the placeholder unless it is
            // required; in that case it is left out.
            if (chosen <= 0 && entry.getKey().getRequired() == 1) {
                return refuse(entry.getKey().getTitle());
            }
            if (chosen > 0) {
                bundle.put(entry.getKey().getOptionId(), entry.getKey().getOptionValues().get(chosen - 1).getOptionValueId());
            }
        }
        // Reached only when nothing was refused, so all four keys are present, each possibly
        // empty.
        return new JSONObject().put("options", options).put("links", links).put("super_attribute", attributes).put("bundle_option", bundle);
    }

    /** Runs a call of the product page's controls and shows the server's answer. */
    private void call(io.reactivex.Observable<? extends BaseModel> request) {
        // The dialog is hidden in onNext; a failed request goes to ApiCallback's own error
        // handling.
        ActivityUtils.showProgressDialog(getActivity());
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback(requireActivity()) {
                    @Override
                    public void onNext(Object o) {
                        ActivityUtils.hideProgressDialog(getActivity());
                        ActivityUtils.showToast(getActivity(), ((BaseModel) o).getMessage(), Toast.LENGTH_SHORT, 0);
                    }
                });
    }

    /**
     * Validates the quantity, collects the options, then posts the add-to-cart request. Any
     * failure before the request returns without showing the progress dialog.
     */
    private void addToCart() {
        int qty;
        try {
            // Text that is not a whole number, such as "" or "2.5", becomes 0 and takes the error
            // path below along with zero and negative values.
            qty = Integer.parseInt(binding.quantityInput.getText().toString().trim());
        } catch (NumberFormatException e) {
            qty = 0;
        }
        if (qty <= 0) {
            binding.quantityInput.setError(getString(R.string.quantity) + " " + getString(R.string.is_require_text));
            return;
        }
        JSONObject params;
        try {
            // A JSONException is treated like a refused choice: no request is sent.
            params = chosenOptions();
        } catch (JSONException e) {
            params = null;
        }
        if (params == null) {
            return;
        }
        ActivityUtils.showProgressDialog(getActivity());
        MediaType text = MediaType.parse("text/plain");
        ApiClient.getClient().create(ApiInterface.class)
                .addToCart(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE, SessionPrefs.getStoreId(getContext()), productId, qty,
                        RequestBody.create(text, params.toString()), RequestBody.create(text, "[]"), SessionPrefs.getQuoteId(getContext()),
                        RequestBody.create(text, SessionPrefs.getCustomerToken(getContext())), new ArrayList<MultipartBody.Part>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback(requireActivity()) {
                    @Override
                    public void onNext(Object o) {
                        ProductAddToCartResponse response = (ProductAddToCartResponse) o;
                        ActivityUtils.hideProgressDialog(getActivity());
                        if (response.isSuccess()) {
                            // A quote id of 0 is not stored, so the quote id already saved is
                            // kept.
                            if (response.getQuoteId() != 0) {
                                SessionPrefs.setQuoteId(getContext(), response.getQuoteId());
                            }
                            // The cart count from the reply is saved in the customer preferences,
                            // and invalidateOptionsMenu then asks the activity to rebuild its
                            // options menu.
                            SessionPrefs.getEditor(getContext(), SessionPrefs.CUSTOMER_PREFERENCE).putInt("cartCount", response.getCartCount()).apply();
                            ActivityUtils.showToast(getActivity(), getString(R.string.added_to_cart), Toast.LENGTH_SHORT, 0);
                            requireActivity().invalidateOptionsMenu();
                        } else {
                            ActivityUtils.showToast(getActivity(), response.getMessage(), Toast.LENGTH_SHORT, 0);
                        }
                    }
                });
    }

    /**
     * Does nothing until the product is loaded, because the form needs its rating form data. The
     * form is added over the activity's whole content and put on the back stack, so Back closes
     * it.
     */
    private void openReviewForm() {
        if (product == null) {
            return;
        }
        requireActivity().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CreateReviewFragment.newInstance(productId, product.getRatingFormData()), CreateReviewFragment.class.getSimpleName())
                .addToBackStack(CreateReviewFragment.class.getSimpleName() + ApiConstants.BACK_STACK_SUFFIX)
                .commit();
    }
}
