/*
 * Shows the signed-in customer's downloadable products as a paged list. loadDownloads requests the
 * current page on an IO thread and handles the reply on the main thread. The fields page,
 * firstPage and downloadableProducts decide which page is asked for and whether a reply builds the
 * list, shows an empty state or extends the existing list. A granted storage permission starts the
 * pending download through ActivityUtils.
 */
package com.lorvilia.mobikul.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.model.customer.downloadable.DownloadableProductListData;

import com.lorvilia.mobikul.adapter.DownloadableProductsAdapter;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.databinding.MyDownloadableProductsBinding;
import com.lorvilia.mobikul.fragment.EmptyStateFragment;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.helper.ApiCallback;
import com.lorvilia.mobikul.ui.BaseActivity;
import com.lorvilia.mobikul.listener.PaginationScrollListener;
import com.lorvilia.mobikul.constants.PermissionConstants;
import com.lorvilia.mobikul.R;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class MyDownloadableProductsActivity extends BaseActivity {


    /**
     * One-based page number sent with each request; on error it is moved back by one when above 1,
     * so the failed page can be requested again.
     */
    public int page = 1;
    /**
     * While true, a reply builds the list or the empty state; otherwise the reply is appended to
     * the existing list.
     */
    public boolean firstPage = true;
    public MyDownloadableProductsBinding binding;
    /**
     * Holds the first page's data. Later pages are added into the list it returns, and the adapter
     * is then told to redraw.
     */
    public DownloadableProductListData downloadableProducts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_downloadable_products);
        setupToolbar();
        setActionBarTitle(getString(R.string.title_activity_my_downloadable_product));
        loadDownloads();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == ApiConstants.STORAGE_PERMISSION_REQUEST_CODE) {     // If it is a Storage Permission Request
            // Only the first grant result is checked; an empty result array leaves the download
            // unstarted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {          // If Permission is granted
                ActivityUtils.startDownload(this, PermissionConstants.PERMISSION_READ, PermissionConstants.PERMISSION_WRITE, PermissionConstants.PERMISSION_EXTRA);         // start the pending download
            }
        }
    }

    /**
     * method to load downloads
     */
    public final void loadDownloads() {
        binding.setLoading(true);
        int customerId = SessionPrefs.getStoreId(this);
        String authKey = SessionPrefs.getCustomerToken(this);
        // subscribeOn runs the request on the IO scheduler and observeOn returns results to the
        // main thread, which the view updates in onNext require.
        ApiClient.getClient().create(ApiInterface.class).getMyDownloadsList(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE, customerId, authKey, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // For example, a failed request for page 3 leaves page at 2, while a
                        // failure on page 1 keeps it at 1.
                        if (page > 1) {
                            page--;
                        }
                        binding.setLoading(false);
                    }

                    @Override
                    public void onNext(Object downloadSetResult) {
                        DownloadableProductListData modelObj = (DownloadableProductListData) downloadSetResult;
                        // The progress dialog is dismissed before parsing. If anything in the try
                        // block throws, it is printed and the loading state is turned off.
                        ActivityUtils.hideProgressDialog(activity);
                        try {
                            if (firstPage) {
                                // A null or empty first page replaces the whole content view with
                                // EmptyStateFragment instead of showing an empty list.
                                if (modelObj.getDownloadsList() == null || modelObj.getDownloadsList().size() == 0) {
                                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                                    FragmentTransaction mFragmentTransaction = supportFragmentManager.beginTransaction();
                                    mFragmentTransaction.replace(android.R.id.content, EmptyStateFragment.newInstance(
                                            R.drawable.ic_vector_empty_downloadable_products,
                                            getString(R.string.empty_downloadable_product),
                                            getString(R.string.start_shopping_and_download_your_products_from_here)
                                    ), EmptyStateFragment.class.getSimpleName());
                                    mFragmentTransaction.commit();
                                } else {
                                    downloadableProducts = modelObj;
                                    // The layout manager, adapter and scroll listener are attached
                                    // only for a non-empty first page, so the scroll listener is
                                    // registered once.
                                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(MyDownloadableProductsActivity.this));
                                    binding.recyclerView.setAdapter(new DownloadableProductsAdapter(MyDownloadableProductsActivity.this, downloadableProducts.getDownloadsList()));
                                    binding.recyclerView.addOnScrollListener(new PaginationScrollListener(MyDownloadableProductsActivity.this));
                                    binding.executePendingBindings();
                                }
                            } else {
                                // If the first page was empty, downloadableProducts is still null
                                // here and this throws NullPointerException, which the catch below
                                // prints before turning loading off.
                                downloadableProducts.getDownloadsList().addAll(modelObj.getDownloadsList());
                                binding.recyclerView.getAdapter().notifyDataSetChanged();
                            }
                            binding.setLoading(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                            binding.setLoading(false);
                        }
                    }
                });
    }
}
