/*
 * Lists the sellers a customer can chat with and lets the list be narrowed by a search query.
 * onCreate shows a progress dialog and requests the list. sellerListCallback keeps the whole
 * response; on a successful, non-empty result it calls setupAdapter, copies the sellers into the
 * shared sellers list and shows it, and otherwise it shows the empty state. setupAdapter installs
 * the search listener, and filterSellers restores the full list for short queries and hands longer
 * ones to the adapter's filter.
 */
package com.lorvilia.mobikulmp.activity;

import android.os.Bundle;
import android.view.View;

import com.peldania.android.R;
import com.lorvilia.mobikulmp.connection.MpApiInterface;

import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.ui.BaseActivity;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikulmp.adapter.ChatSellersAdapter;
import com.lorvilia.mobikulmp.databinding.ActivityChatWithSellersBinding;
import com.lorvilia.mobikulmp.listener.SellerFilterListener;
import com.lorvilia.mobikulmp.listener.SellerSearchQueryListener;
import com.lorvilia.mobikulmp.model.chat.ChatSellerData;
import com.lorvilia.mobikulmp.model.chat.ChatSellerListResponseData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatWithSellersActivity extends BaseActivity {

    /**
     * This is the full server response; filterSellers refills the visible list from its
     * sellersList.
     */
    public ChatSellerListResponseData sellerListResponse;
    public ActivityChatWithSellersBinding binding;
    /**
     * The adapter displays this list, and short queries reset it by clearing it and refilling it
     * from the stored response.
     */
    public List<ChatSellerData> sellers = new ArrayList<>();
    public ChatSellersAdapter sellerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityChatWithSellersBinding) DataBindingUtil.setContentView(this, R.layout.activity_chat_with_sellers);
        ActivityUtils.showProgressDialog(this);
        ApiClient.getClient().create(MpApiInterface.class).getChatSellerList(1, SessionPrefs.getStoreId(this), SessionPrefs.getCustomerToken(this), getResources().getDisplayMetrics().density, ActivityUtils.getScreenWidth()).enqueue(sellerListCallback);
    }

    public Callback<ChatSellerListResponseData> sellerListCallback = new Callback<ChatSellerListResponseData>() {
        @Override
        public void onResponse(Call<ChatSellerListResponseData> call, Response<ChatSellerListResponseData> response) {
            ActivityUtils.hideProgressDialog(ChatWithSellersActivity.this);
            try {
                // It is assigned before any check, so an error or empty reply also replaces the
                // stored response.
                sellerListResponse = response.body();
                if (response.body() != null && response.body().isSuccess() && sellerListResponse.sellersList != null && sellerListResponse.sellersList.size() > 0) {
                    // Each successful reply creates a new adapter over the same sellers list, and
                    // the rows are added after that.
                    setupAdapter(ChatWithSellersActivity.this);
                    sellers.addAll(sellerListResponse.sellersList);
                    sellerAdapter.notifyDataSetChanged();
                    binding.setIsEmpty(false);
                } else {  //This will set even if response is successful but resultset is empty
                    binding.contentLayout.setVisibility(View.GONE);
                    binding.setIsEmpty(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<ChatSellerListResponseData> call, Throwable t) {
            ActivityUtils.handleFailure(t, ChatWithSellersActivity.this);
            // A network failure hides the content and shows the empty state, the same as an empty
            // result.
            binding.contentLayout.setVisibility(View.GONE);
            binding.setIsEmpty(true);
        }
    };

    public static void setupAdapter(ChatWithSellersActivity activity) {
        activity.binding.contentLayout.setVisibility(View.VISIBLE);
        activity.sellerAdapter = new ChatSellersAdapter(activity, activity.sellers);
        activity.binding.sellersRv.setAdapter(activity.sellerAdapter);

        // The search listener is attached only here, that is, only after a non-empty seller list
        // has loaded.
        activity.binding.searchView.setOnQueryTextListener(new SellerSearchQueryListener(activity));
    }

    public static void filterSellers(ChatWithSellersActivity activity, String query) {
        // Queries shorter than three characters, including null and empty ones, show every seller
        // again; for example, "ab" restores the full list while "abc" goes to the adapter filter,
        // whose result SellerFilterListener receives.
        if (query == null || query.isEmpty() || query.length() < 3) {
            activity.sellers.clear();
            activity.sellers.addAll(activity.sellerListResponse.sellersList);
            activity.sellerAdapter.notifyDataSetChanged();
            activity.binding.setIsEmpty(false);
        } else {
            activity.sellerAdapter.getFilter().filter(query, new SellerFilterListener(activity));
        }
    }
}
