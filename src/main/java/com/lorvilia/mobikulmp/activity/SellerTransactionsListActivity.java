/*
 * Shows the seller's transactions as a paged list. onCreate shows a progress dialog and requests
 * the first page with the current search and date filters. Each valid response goes through
 * applyTransactions: on the first load it binds the data, sets the adapter and attaches a scroll
 * listener, and on later loads it appends to the bound list. The page counter and the isFirstLoad
 * flag are kept in public fields that decide which page is requested next and whether a response
 * replaces or extends the list.
 */
package com.lorvilia.mobikulmp.activity;

import android.os.Bundle;
import android.view.Menu;

import com.peldania.android.R;
import com.lorvilia.mobikulmp.connection.MpApiInterface;

import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.ui.BaseActivity;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikulmp.adapter.SellerTransactionListAdapter;
import com.lorvilia.mobikulmp.model.seller.OrderListLoader;
import com.lorvilia.mobikulmp.model.seller.SellerTransactionListData;
import com.lorvilia.mobikulmp.databinding.ActivitySellerTransactionsBinding;
import com.lorvilia.mobikulmp.handler.SellerTransactionListHandler;
import com.lorvilia.mobikulmp.listener.TransactionListScrollListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SellerTransactionsListActivity extends BaseActivity{

    public ActivitySellerTransactionsBinding binding;
    /**
     * Page number of the next request; applyTransactions raises it after each applied response, so
     * after page 1 it holds 2.
     */
    public int page = 1;

    /**
     * Filters sent unchanged with every request; empty strings are sent as they are.
     */
    public String searchText = "", fromDate = "", toDate = "";
    /**
     * Stays true until the first response is applied, and while true a response replaces the bound
     * data instead of appending.
     */
    public boolean isFirstLoad = true;

    public Callback<SellerTransactionListData> transactionsCallback = new Callback<SellerTransactionListData>() {
        @Override
        public void onResponse(Call<SellerTransactionListData> call, Response<SellerTransactionListData> response) {
            // A response that fails isValidResponse leaves page and isFirstLoad unchanged.
            if (ActivityUtils.isValidResponse(SellerTransactionsListActivity.this, response, true)) {
                applyTransactions(SellerTransactionsListActivity.this, response.body());
            }
        }
        @Override
        public void onFailure(Call<SellerTransactionListData> call, Throwable t) {
            // Clears the loading state here because applyTransactions, which also clears it, is
            // not reached on failure.
            binding.setLoading(false);
            ActivityUtils.handleFailure(t, SellerTransactionsListActivity.this);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivitySellerTransactionsBinding) DataBindingUtil.setContentView(this,R.layout.activity_seller_transactions);
        setActionBarTitle(getString(R.string.activity_title_seller_transaction_list));
        new OrderListLoader(this);
        ActivityUtils.showProgressDialog(this);
        loadTransactions();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any items.
        return true;
    }

    /**
     * page is read when the call is made, so two calls made before a response arrives request the
     * same page.
     */
    public void loadTransactions() {
        ApiClient.getClient().create(MpApiInterface.class)
                .getSellerTransactionListData(SessionPrefs.getCustomerToken(this), SessionPrefs.getStoreId(this), page, searchText, fromDate, toDate, SessionPrefs.getCurrencyCode(this)).enqueue(transactionsCallback);
    }

    /**
     * Static, so it works on the activity passed in rather than on an implicit instance.
     */
    public static void applyTransactions(SellerTransactionsListActivity activity, SellerTransactionListData body) {
        ActivityUtils.hideProgressDialog(activity);
        activity.binding.setLoading(false);
        // Raised before the branch so that first and later loads both advance it.
        activity.page++;
        if (activity.isFirstLoad) {
            activity.isFirstLoad = false;
            activity.binding.setData(body);
            activity.binding.setHandler(new SellerTransactionListHandler());
            activity.binding.executePendingBindings();
            // The adapter gets the first body's transactionList, which is also the list the
            // binding holds, so later pages appended there reach this adapter.
            activity.binding.transactionsRecyclerView.setAdapter(new SellerTransactionListAdapter(activity, body.transactionList));
            activity.binding.transactionsRecyclerView.clearOnScrollListeners(); // a first page again (a filter, a reload) keeps one listener
            activity.binding.transactionsRecyclerView.addOnScrollListener(new TransactionListScrollListener(activity));
        } else {
            // From later responses only transactionList is used; their other fields are not bound.
            activity.binding.getData().transactionList.addAll(body.transactionList);
            activity.binding.transactionsRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
