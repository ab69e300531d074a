/*
 * Binds each DownloadsList entry to a card with its title, order number, date, status and
 * remaining downloads. Pressing download shows a progress dialog and requests the file by the
 * entry's hash, with the store id and customer token. On success it stores the returned URL, file
 * name and MIME type in the static PendingDownload fields before calling
 * ActivityUtils.startDownload with the permission constants. The file's details reach that call
 * only through these shared fields, never through its arguments.
 */
package com.lorvilia.mobikul.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.MyDownloadableProductsActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.constants.PermissionConstants;
import com.lorvilia.mobikul.databinding.ItemDownloadableProductBinding;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiCallback;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.PendingDownload;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.model.customer.downloadable.DownloadProductResponse;
import com.lorvilia.mobikul.model.customer.downloadable.DownloadsList;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The customer's downloadable purchases. Download asks the server for the file's link and then
 * downloads it once the storage permissions are granted.
 */
public class DownloadableProductsAdapter extends RecyclerView.Adapter<DownloadableProductsAdapter.ViewHolder> {

    /**
     * The activity supplies the layout inflater and strings, and hosts the progress dialog and the
     * download start.
     */
    private final MyDownloadableProductsActivity activity;
    private final List<DownloadsList> downloads;

    public DownloadableProductsAdapter(MyDownloadableProductsActivity activity, List<DownloadsList> downloads) {
        this.activity = activity;
        this.downloads = downloads;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_downloadable_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DownloadsList download = downloads.get(position);
        holder.binding.productTitle.setText(download.getTitle());
        // The values fill the placeholders of order_number_date in this order: increment id, date,
        // status.
        holder.binding.orderDetails.setText(activity.getString(R.string.order_number_date, download.getIncrementId(), download.getDate(), download.getStatus()));
        // The count is passed as a String, so the format must take it with a string placeholder.
        holder.binding.remainingDownloads.setText(activity.getString(R.string.remaining_downloads, String.valueOf(download.getRemainingDownloads())));
        // Only a count of exactly zero disables the button; any other value keeps it enabled.
        holder.binding.downloadButton.setEnabled(download.getRemainingDownloads() != 0);
        holder.binding.downloadButton.setOnClickListener(v -> download(download));
    }

    private void download(DownloadsList download) {
        // The dialog is hidden in onNext before the success check, so it is gone both for the
        // failure toast and for the download start.
        ActivityUtils.showProgressDialog(activity);
        ApiClient.getClient().create(ApiInterface.class)
                .downloadProduct(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE, SessionPrefs.getStoreId(activity),
                        SessionPrefs.getCustomerToken(activity), download.getHash())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback(activity) {
                    @Override
                    public void onNext(Object o) {
                        DownloadProductResponse response = (DownloadProductResponse) o;
                        ActivityUtils.hideProgressDialog(activity);
                        // A failed answer shows the server's message and returns before
                        // PendingDownload is touched, so those fields keep whatever they held
                        // before.
                        if (!response.isSuccess()) {
                            ActivityUtils.showToast(activity, response.getMessage(), android.widget.Toast.LENGTH_SHORT, 0);
                            return;
                        }
                        PendingDownload.url = response.getUrl();
                        PendingDownload.fileName = response.getFileName();
                        PendingDownload.mimeType = response.getMimeType();
                        // startDownload gets no file details, only the permission constants, so
                        // the three PendingDownload fields set just above must already hold this
                        // file's values.
                        ActivityUtils.startDownload(activity, PermissionConstants.PERMISSION_READ, PermissionConstants.PERMISSION_WRITE,
                                PermissionConstants.PERMISSION_EXTRA);
                    }
                });
    }

    @Override
    public int getItemCount() {
        return downloads.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemDownloadableProductBinding binding;

        ViewHolder(ItemDownloadableProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
