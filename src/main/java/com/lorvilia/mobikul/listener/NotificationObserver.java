/*
 * Fills NotificationActivity from the server's notification reply. onNext stores the reply on the
 * activity, clears the loading flag, and then shows either an empty-state fragment or a vertical
 * list. onError keeps the base class's dialog dismissal and error message, and then also clears
 * the loading flag.
 */
package com.lorvilia.mobikul.listener;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.NotificationActivity;
import com.lorvilia.mobikul.adapter.NotificationAdapter;
import com.lorvilia.mobikul.fragment.EmptyStateFragment;
import com.lorvilia.mobikul.helper.ApiCallback;
import com.lorvilia.mobikul.model.notification.NotificationResponseData;

/**
 * Shows the notification list that the server sent, or an empty state.
 */
public class NotificationObserver extends ApiCallback {

    private final NotificationActivity activity;

    public NotificationObserver(NotificationActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        activity.binding.setLoading(false);
    }

    @Override
    public void onNext(Object o) {
        // The emitted object must be a NotificationResponseData, or this cast throws
        // ClassCastException.
        activity.notificationData = (NotificationResponseData) o;
        activity.binding.setLoading(false);
        // A null list is treated like an empty one, so the adapter is never built with null.
        if (activity.notificationData.getNotificationList() == null || activity.notificationData.getNotificationList().isEmpty()) {
            activity.binding.emptyContainer.setVisibility(View.VISIBLE);
            // commitAllowingStateLoss lets the replacement run even after the activity's state has
            // been saved, where commit would throw.
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.empty_container, EmptyStateFragment.newInstance(R.drawable.ic_app,
                            activity.getString(R.string.no_notifications), ""))
                    .commitAllowingStateLoss();
            return;
        }
        activity.binding.notificationRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.binding.notificationRecyclerView.setAdapter(new NotificationAdapter(activity, activity.notificationData.getNotificationList()));
    }
}
