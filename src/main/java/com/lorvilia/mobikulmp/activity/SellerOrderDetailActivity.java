/*
 * Fetches one order's detail and shows it in a tabbed pager. onCreate reads the order's increment
 * id from the intent and calls loadOrderDetail. Its callback stores the response in orderDetail
 * and, on success, rebuilds the pager with an items tab followed by invoice, shipment and
 * credit-memo tabs. A RESULT_OK from a started activity reloads the detail, and a granted storage
 * permission resumes the download recorded in PendingDownload.
 */
package com.lorvilia.mobikulmp.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.peldania.android.R;
import com.lorvilia.mobikulmp.connection.MpApiInterface;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.ui.BaseActivity;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.helper.PendingDownload;
import com.lorvilia.mobikulmp.databinding.SellerOrderDetailBinding;
import com.lorvilia.mobikulmp.fragment.OrderDocumentsFragment;
import com.lorvilia.mobikulmp.fragment.OrderItemsFragment;
import com.lorvilia.mobikulmp.model.seller.SellerOrderDetailResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the detail of particular order.
 */
public class SellerOrderDetailActivity extends BaseActivity {
    public SellerOrderDetailBinding binding;
    /**
     * Replaced by each response that has a body, whether or not its success flag is set.
     */
    public SellerOrderDetailResponse orderDetail;
    public String incrementId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_seller_order_detail);
        // Null if the intent carries no "incrementId" extra; the value is sent as is with every
        // request.
        incrementId = getIntent().getStringExtra("incrementId");
        loadOrderDetail();

    }

    /**
     * Fetches the detail of the order identified by {@link #incrementId}.
     */
    public void loadOrderDetail() {
        // The loading flag is cleared in onResponse and onFailure.
        binding.setLoading(true);
        ApiClient.getClient().create(MpApiInterface.class).getSellerOrderDetailData(SessionPrefs.getCustomerToken(this), SessionPrefs.getStoreId(this), incrementId).enqueue(detailCallback);
    }

    /**
     * Stores the response and, on success, sets up the order tabs.
     */

    public Callback<SellerOrderDetailResponse> detailCallback = new Callback<SellerOrderDetailResponse>() {
        @Override
        public void onResponse(Call<SellerOrderDetailResponse> call, Response<SellerOrderDetailResponse> response) {
            binding.setLoading(false);
            if (response.body() == null) {
                return; // a reload that fails keeps the order the pages show
            }
            orderDetail = response.body();
            if (orderDetail.isSuccess()) {
                // Links the tabs to the pager, so the tab titles come from the adapter's
                // getPageTitle.
                binding.tabLayout.setupWithViewPager(binding.viewPager);
                OrderDetailPagerAdapter pagerAdapter = new OrderDetailPagerAdapter(getSupportFragmentManager());
                OrderItemsFragment orderItemsFragment = new OrderItemsFragment();
                String title = getString(R.string.items_ordered);
                pagerAdapter.fragments.add(orderItemsFragment);
                pagerAdapter.titles.add(title);
                // Each document tab gets its index in this array as its type, so invoices is type
                // 0, shipments 1 and credit memos 2. The title at pager position n+1 is
                // getString(pages[n]).
                int[] pages = {R.string.invoices, R.string.shipments, R.string.credit_memos};
                for (int type = 0; type < pages.length; type++) {
                    pagerAdapter.fragments.add(OrderDocumentsFragment.newInstance(type));
                    pagerAdapter.titles.add(getString(pages[type]));
                }
                // Read before setAdapter, which resets the pager to its first page. For example, a
                // reload while the shipments tab (position 2) is open returns to position 2.
                int shown = binding.viewPager.getCurrentItem(); // a reload (a document made) keeps the page
                binding.viewPager.setAdapter(pagerAdapter);
                binding.viewPager.setCurrentItem(shown);
            }
        }

        @Override
        public void onFailure(Call<SellerOrderDetailResponse> call, Throwable t) {
            binding.setLoading(false);
            ActivityUtils.handleFailure(t, SellerOrderDetailActivity.this);
        }
    };

    /**
     * Pager adapter holding the order's fragments and their titles.
     */
    public class OrderDetailPagerAdapter extends FragmentPagerAdapter {

        /**
         * fragments and titles are parallel lists: the entry at index i of each belongs to pager
         * position i, so they must be added in pairs, as onResponse does.
         */
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public OrderDetailPagerAdapter(FragmentManager fragmentManager) {
            // Only the fragment on screen is moved to the resumed state; the others stop at
            // started.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    public int requestCode = 12345;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for the storage request code retries the download. An empty result array,
        // which a cancelled request can give, is skipped by the length check.
        if (requestCode == ApiConstants.STORAGE_PERMISSION_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ActivityUtils.downloadFile(this, PendingDownload.url, PendingDownload.fileName, PendingDownload.mimeType);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code reloads the detail, as long as the result is RESULT_OK; the reload
        // keeps the open tab through onResponse.
        if (resultCode == Activity.RESULT_OK) {
            loadOrderDetail();
        }
    }

}
