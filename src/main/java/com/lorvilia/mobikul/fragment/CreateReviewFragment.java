/*
 * Collects a product review and posts it to the server with one value for each rating the store
 * defines. The product id and the rating forms travel in the arguments, the forms as Gson JSON,
 * and are read back when the view is created; the form binds to a CreateReviewData prefilled with
 * the customer's name. Submit checks the form and the star count, maps the stars to each rating's
 * value, and on a successful reply pops this fragment off the back stack.
 */
package com.lorvilia.mobikul.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.databinding.FragmentCreateReviewBinding;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiCallback;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.product.CreateReviewData;
import com.lorvilia.mobikul.model.product.RatingFormData;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The review form of a product, shown over the product page: stars, nickname, summary and
 * comment. Each rating the store asks for gets the chosen number of stars.
 */
public class CreateReviewFragment extends Fragment {

    public FragmentCreateReviewBinding binding;
    /**
     * The object the form is bound to; submit reads the summary, comment, nickname and rating from
     * it.
     */
    public CreateReviewData reviewData = new CreateReviewData();
    private int productId;
    /**
     * Rebuilt from the JSON argument in every onCreateView and read by submit.
     */
    private List<RatingFormData> ratingForms;

    public static CreateReviewFragment newInstance(int productId, List<RatingFormData> ratingForms) {
        CreateReviewFragment fragment = new CreateReviewFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("productId", productId);
        // A null list is stored as an empty JSON array, so the list read back is never null and
        // the submit loop then posts an empty ratings object.
        arguments.putString("ratingForms", new Gson().toJson(ratingForms == null ? new ArrayList<RatingFormData>() : ratingForms));
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        productId = requireArguments().getInt("productId");
        // A TypeToken gives Gson the full List<RatingFormData> type, which a plain class literal
        // cannot carry.
        ratingForms = new Gson().fromJson(requireArguments().getString("ratingForms"), new TypeToken<List<RatingFormData>>() {
        }.getType());
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_review, container, false);
        // The nickname starts as the signed-in customer's name and can still be changed in the
        // form.
        reviewData.setNickName(SessionPrefs.getCustomerName(requireContext()));
        binding.setData(reviewData);
        binding.submitReviewButton.setOnClickListener(v -> submit());
        return binding.getRoot();
    }

    private void submit() {
        if (!reviewData.isFormValidated(requireActivity())) {
            ActivityUtils.showToast(getActivity(), getString(R.string.please_fill_the_information), Toast.LENGTH_SHORT, 0);
            return;
        }
        // Stars are rounded: 3.5 becomes 4, while 0.4 becomes 0 and is refused below.
        int stars = Math.round(reviewData.getRatingValue());
        if (stars < 1) {
            ActivityUtils.showToast(getActivity(), getString(R.string.please_rate), Toast.LENGTH_SHORT, 0);
            return;
        }
        JSONObject ratings = new JSONObject();
        try {
            for (RatingFormData form : ratingForms) {
                List<String> values = form.getValues();
                // Example: with 4 stars and five values a rating gets its fourth value; with fewer
                // than four values, or none, it gets the string "4".
                ratings.put(form.getId(), values != null && values.size() >= stars ? values.get(stars - 1) : String.valueOf(stars));
            }
        } catch (JSONException e) {
            // A JSON error ends the submit without a message, before any progress dialog is shown.
            return;
        }
        ActivityUtils.showProgressDialog(getActivity());
        ApiClient.getClient().create(ApiInterface.class)
                .saveReview(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE, SessionPrefs.getCustomerToken(getContext()),
                        SessionPrefs.getStoreId(getContext()), productId, reviewData.getSummary(), reviewData.getComment(),
                        reviewData.getNickName(), ratings)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback(requireActivity()) {
                    @Override
                    public void onNext(Object o) {
                        BaseModel response = (BaseModel) o;
                        ActivityUtils.hideProgressDialog(getActivity());
                        // The server's message is shown either way; only a successful reply closes
                        // the form.
                        ActivityUtils.showToast(getActivity(), response.getMessage(), Toast.LENGTH_SHORT, 0);
                        if (response.isSuccess()) {
                            getParentFragmentManager().popBackStack();
                        }
                    }
                });
    }
}
