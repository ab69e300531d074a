/*
 * Shows a review form for a seller and posts it to the marketplace API. The seller id travels in
 * the fragment arguments and is read back in onCreateView. The send button passes the star rating
 * and the three trimmed texts to send, which checks them, shows a progress dialog and enqueues
 * saveSellerReview. The callback hides the dialog, shows the server's message and leaves the form
 * on success.
 */
package com.lorvilia.mobikulmp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikulmp.connection.MpApiInterface;
import com.peldania.android.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Form for the customer's review of a seller: a rating, a name, a summary and the review. */
public class WriteReviewFragment extends Fragment {

    public int sellerId;

    public static WriteReviewFragment newInstance(int sellerId) {
        WriteReviewFragment fragment = new WriteReviewFragment();
        Bundle args = new Bundle();
        args.putInt("sellerId", sellerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        sellerId = requireArguments().getInt("sellerId");
        View view = inflater.inflate(R.layout.fragment_write_seller_review, container, false);
        RatingBar rating = view.findViewById(R.id.ratingBar);
        EditText nickName = view.findViewById(R.id.nickNameInput);
        EditText summary = view.findViewById(R.id.summaryInput);
        EditText review = view.findViewById(R.id.reviewInput);
        // Only the nickname is prefilled for a logged-in customer, from the session's customer
        // name.
        if (SessionPrefs.isLoggedIn(requireContext())) {
            nickName.setText(SessionPrefs.getCustomerName(requireContext()));
        }
        view.findViewById(R.id.sendButton).setOnClickListener(v -> send(rating.getRating(), nickName.getText().toString().trim(),
                summary.getText().toString().trim(), review.getText().toString().trim()));
        return view;
    }

    public void send(float rating, String nickName, String summary, String review) {
        // A RatingBar with no star chosen reports 0, so the rating is required just like the three
        // texts. Any text left blank, or only spaces, stops the send with a toast.
        if (rating == 0 || nickName.isEmpty() || summary.isEmpty() || review.isEmpty()) {
            ActivityUtils.showToast(requireContext(), getString(R.string.please_fill_the_information), Toast.LENGTH_SHORT, 0);
            return;
        }
        ActivityUtils.showProgressDialog(requireContext());
        // The rating goes last, as the float the bar reported, for example 4.0 for four stars.
        ApiClient.getClient().create(MpApiInterface.class).saveSellerReview(SessionPrefs.getStoreId(requireContext()),
                SessionPrefs.getCustomerToken(requireContext()), sellerId, nickName, summary, review, rating)
                .enqueue(new Callback<BaseModel>() {
                    @Override
                    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                        // A reply that arrives after the fragment is detached is ignored here,
                        // because requireContext would throw IllegalStateException.
                        if (!isAdded()) {
                            return;
                        }
                        ActivityUtils.hideProgressDialog(requireContext());
                        if (ActivityUtils.isValidResponse(requireActivity(), response, true)) {
                            ActivityUtils.showToast(requireContext(), response.body().getMessage(), Toast.LENGTH_LONG, 0);
                            // Only success pops the form off the parent's back stack. After a
                            // failed save the typed texts stay on screen for another try.
                            if (response.body().isSuccess()) {
                                getParentFragmentManager().popBackStack();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseModel> call, Throwable t) {
                        if (isAdded()) {
                            ActivityUtils.hideProgressDialog(requireContext());
                            ActivityUtils.handleFailure(t, requireActivity());
                        }
                    }
                });
    }
}
