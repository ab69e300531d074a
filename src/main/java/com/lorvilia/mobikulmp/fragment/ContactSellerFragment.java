/*
 * Shows a contact form for a seller and posts it to the marketplace API. newInstance stores the
 * seller and product ids in the fragment arguments, and onCreateView reads them back into fields
 * and builds the form. The send button passes the four trimmed inputs to send, which checks them,
 * shows a progress dialog and enqueues the request. The callback hides the dialog, shows the
 * server's message and leaves the screen on success.
 */
package com.lorvilia.mobikulmp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/** Form that sends the customer's question to a seller, optionally about one product (0 for none). */
public class ContactSellerFragment extends Fragment {

    public int sellerId;
    public int productId;

    /**
     * The ids go into the arguments Bundle rather than straight into the fields, so they are
     * restored when the system recreates the fragment. onCreateView copies them into the fields.
     */
    public static ContactSellerFragment newInstance(int sellerId, int productId) {
        ContactSellerFragment fragment = new ContactSellerFragment();
        Bundle args = new Bundle();
        args.putInt("sellerId", sellerId);
        args.putInt("productId", productId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        sellerId = requireArguments().getInt("sellerId");
        productId = requireArguments().getInt("productId");
        View view = inflater.inflate(R.layout.fragment_contact_seller, container, false);
        EditText name = view.findViewById(R.id.nameInput);
        EditText email = view.findViewById(R.id.emailInput);
        EditText subject = view.findViewById(R.id.subjectInput);
        EditText query = view.findViewById(R.id.queryInput);
        // A logged-in customer gets the name and email filled in from the session, and both stay
        // editable.
        if (SessionPrefs.isLoggedIn(requireContext())) {
            name.setText(SessionPrefs.getCustomerName(requireContext()));
            email.setText(SessionPrefs.getCustomerEmail(requireContext()));
        }
        view.findViewById(R.id.sendButton).setOnClickListener(v -> send(name.getText().toString().trim(),
                email.getText().toString().trim(), subject.getText().toString().trim(), query.getText().toString().trim()));
        return view;
    }

    public void send(String name, String email, String subject, String query) {
        // Every field is required. The values arrive trimmed, so a subject of only spaces counts
        // as empty and no request is made.
        if (name.isEmpty() || email.isEmpty() || subject.isEmpty() || query.isEmpty()) {
            ActivityUtils.showToast(requireContext(), getString(R.string.please_fill_the_information), Toast.LENGTH_SHORT, 0);
            return;
        }
        ActivityUtils.showProgressDialog(requireContext());
        ApiClient.getClient().create(MpApiInterface.class).contactSeller(SessionPrefs.getStoreId(requireContext()),
                SessionPrefs.getCustomerToken(requireContext()), sellerId, productId, name, email, subject, query)
                .enqueue(new Callback<BaseModel>() {
                    @Override
                    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                        // The reply can arrive after the fragment has left its activity.
                        // requireContext and requireActivity would then throw
                        // IllegalStateException, so the callback stops here.
                        if (!isAdded()) {
                            return;
                        }
                        ActivityUtils.hideProgressDialog(requireContext());
                        // The server's message is shown whether or not it reports success. Only
                        // success pops this fragment off the parent's back stack.
                        if (ActivityUtils.isValidResponse(requireActivity(), response, true)) {
                            ActivityUtils.showToast(requireContext(), response.body().getMessage(), Toast.LENGTH_LONG, 0);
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
