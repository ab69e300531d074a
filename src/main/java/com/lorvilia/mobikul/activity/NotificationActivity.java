package com.lorvilia.mobikul.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.store.app.LayoutResources;
import com.store.app.StringResources;
import com.store.app.databinding.ActivityNotificationBinding;
import com.store.app.helper.ActivityUtils;
import com.store.app.ui.BaseActivity;
import com.store.app.ui.NotificationObserver;
import com.lorvilia.mobikul.model.notification.NotificationResponseData;

import h.h.b.a.e.v.d_2;

/**
 * This activity is used to display list of notifications.
 */
public class NotificationActivity extends BaseActivity {
    public ActivityNotificationBinding binding;
    public NotificationResponseData notificationData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutResources.activity_notification);
        // Shows loading until NotificationObserver handles the response.
        binding.setLoading(true);
        setupActionBar();
        setupHomeButton();
        setActionbarTitle(getResources().getString(StringResources.title_activity_notification));
        // Screen width and density are sent with the request.
        ActivityUtils.getNotificationsData(d_2.s(this), ActivityUtils.getScreenWidth(), getResources().getDisplayMetrics().density)
                .subscribeOn(j.c.d0.a.b_3)
                .observeOn(j.c.x.a.a.a())
                .subscribe(new NotificationObserver(NotificationActivity.this, this));

    }
}
