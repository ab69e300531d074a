/*
 * Binds notifications to rows and checks NotificationDbHelper on each bind to show unread ones in
 * bold. A tap branches on the notification type, compared without regard to case. "custom" fetches
 * the page from the server and shows it in an alert dialog. "product" starts the product screen,
 * passing fromNotification and the notification id. Any other type, a null one included, starts
 * the category product list and marks the notification read on the spot.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.database.NotificationDbHelper;
import com.lorvilia.mobikul.databinding.ItemNotificationBinding;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiCallback;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.model.notification.NotificationList;
import com.lorvilia.mobikul.model.notification.OtherNotificationResponseData;

import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The notifications, unread ones in bold. A product notification opens the product, a category
 * notification the category's products, a custom one its page.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    private final Context context;
    private final List<NotificationList> notifications;

    public NotificationAdapter(Context context, List<NotificationList> notifications) {
        this.context = context;
        this.notifications = notifications;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_shop_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NotificationList notification = notifications.get(position);
        holder.binding.notificationTitle.setText(notification.getTitle());
        holder.binding.notificationContent.setText(notification.getContent());
        // A helper is opened and closed for every bound row, so scrolling costs one database
        // lookup per row shown.
        NotificationDbHelper dbHelper = new NotificationDbHelper(context);
        boolean read = dbHelper.isNotificationRead(notification.getId());
        dbHelper.close();
        // Both branches set the typeface, so a recycled row never keeps the bold of an earlier
        // unread notification.
        holder.binding.notificationTitle.setTypeface(null, read ? Typeface.NORMAL : Typeface.BOLD);
        holder.itemView.setOnClickListener(v -> open(notification));
    }

    private void open(NotificationList notification) {
        Intent intent;
        if ("custom".equalsIgnoreCase(notification.getNotificationType())) {
            showPage(notification);
            return;
        }
        if ("product".equalsIgnoreCase(notification.getNotificationType())) {
            intent = new Intent(context, NewProductActivity.class);
            intent.putExtra("productId", notification.getProductId());
            intent.putExtra("productName", notification.getProductName());
            // The product branch does not mark the notification read here; it only passes the id
            // and the flag on to the product screen.
            intent.putExtra("fromNotification", true);
            intent.putExtra("notificationId", notification.getId());
        } else {
            intent = new Intent(context, CatalogProductActivity.class);
            intent.putExtra("categoryId", notification.getCategoryId());
            intent.putExtra("categoryName", notification.getCategoryName());
            // A category notification counts as read as soon as it is opened. Its row loses the
            // bold only when it is next bound, since the adapter is not notified of the change.
            NotificationDbHelper dbHelper = new NotificationDbHelper(context);
            dbHelper.setNotificationRead(notification.getId());
            dbHelper.close();
        }
        context.startActivity(intent);
    }

    /** A custom notification's page, as the server gives it. */
    private void showPage(NotificationList notification) {
        // No progress dialog is shown and nothing is marked read. The dialog appears once the
        // server answers on the main thread.
        ApiClient.getClient().create(ApiInterface.class)
                .getOtherNotificationData(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE, notification.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback(context) {
                    @Override
                    public void onNext(Object o) {
                        OtherNotificationResponseData page = (OtherNotificationResponseData) o;
                        // The dialog gets the page's title and content and an OK label; the
                        // remaining arguments are passed as empty and null.
                        ActivityUtils.showAlertDialog(context, SweetAlertDialog.NORMAL_TYPE, page.getTitle(), page.getContent(),
                                context.getString(R.string.ok), "", null, null);
                    }
                });
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemNotificationBinding binding;

        ViewHolder(ItemNotificationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
