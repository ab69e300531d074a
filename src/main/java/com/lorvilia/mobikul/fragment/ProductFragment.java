package com.lorvilia.mobikul.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lorvilia.mobikul.R;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * One product of the product page: its image, name, price and description, with add to cart and
 * the review form. The product is loaded when its page is shown (load()).
 */
public class ProductFragment extends Fragment {

    public FragmentProductPageBinding binding;
    public CatalogSingleProductData product;
    private int productId;
    private boolean loading;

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
        if (product != null) {
            show(product);
        }
        return binding.getRoot();
    }

    /**
     * Loads the product once; later calls do nothing.
     */
    public void load() {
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
                        loading = false;
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        loading = false;
                        show((CatalogSingleProductData) o);
                    }
                });
    }

    private void show(CatalogSingleProductData data) {
        product = data;
        if (binding == null) {
            return;
        }
        binding.setData(data);
        if (data.getImageGallery() != null && !data.getImageGallery().isEmpty()) {
            ActivityUtils.loadImage(binding.productImage, data.getImageGallery().get(0).getLargeImage(), null, data.getDominantColor());
        }
        binding.writeReviewButton.setVisibility(data.getGuestCanReview() || SessionPrefs.isLoggedIn(getContext()) ? View.VISIBLE : View.GONE);
    }

    private void addToCart() {
        int qty;
        try {
            qty = Integer.parseInt(binding.quantityInput.getText().toString().trim());
        } catch (NumberFormatException e) {
            qty = 0;
        }
        if (qty <= 0) {
            binding.quantityInput.setError(getString(R.string.select_option));
            return;
        }
        ActivityUtils.showProgressDialog(getActivity());
        MediaType text = MediaType.parse("text/plain");
        ApiClient.getClient().create(ApiInterface.class)
                .addToCart(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE, SessionPrefs.getStoreId(getContext()), productId, qty,
                        RequestBody.create(text, "{}"), RequestBody.create(text, "[]"), SessionPrefs.getQuoteId(getContext()),
                        RequestBody.create(text, SessionPrefs.getCustomerToken(getContext())), new ArrayList<MultipartBody.Part>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback(requireActivity()) {
                    @Override
                    public void onNext(Object o) {
                        ProductAddToCartResponse response = (ProductAddToCartResponse) o;
                        ActivityUtils.hideProgressDialog(getActivity());
                        if (response.isSuccess()) {
                            if (response.getQuoteId() != 0) {
                                SessionPrefs.setQuoteId(getContext(), response.getQuoteId());
                            }
                            SessionPrefs.getEditor(getContext(), SessionPrefs.CUSTOMER_PREFERENCE).putInt("cartCount", response.getCartCount()).apply();
                            ActivityUtils.showToast(getActivity(), getString(R.string.added_to_cart), Toast.LENGTH_SHORT, 0);
                            requireActivity().invalidateOptionsMenu();
                        } else {
                            ActivityUtils.showToast(getActivity(), response.getMessage(), Toast.LENGTH_SHORT, 0);
                        }
                    }
                });
    }

    private void openReviewForm() {
        requireActivity().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CreateReviewFragment.newInstance(productId, product.getRatingFormData()), CreateReviewFragment.class.getSimpleName())
                .addToBackStack(CreateReviewFragment.class.getSimpleName() + ApiConstants.BACK_STACK_SUFFIX)
                .commit();
    }
}
