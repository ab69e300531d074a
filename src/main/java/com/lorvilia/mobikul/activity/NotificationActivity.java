/*
 * Loads the notification data for the current store, sized by the screen width and display
 * density. The request runs on the IO scheduler, and its result is delivered on the main thread to
 * a NotificationObserver. The binding's loading flag is set to true before the request starts.
 */
package com.lorvilia.mobikul.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.databinding.ActivityNotificationBinding;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.ui.BaseActivity;
import com.lorvilia.mobikul.listener.NotificationObserver;
import com.lorvilia.mobikul.model.notification.NotificationResponseData;
import com.lorvilia.mobikul.R;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * This activity is used to display list of notifications.
 */
public class NotificationActivity extends BaseActivity {
    public ActivityNotificationBinding binding;
    public NotificationResponseData notificationData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shop_notification);
        binding.setLoading(true);
        setupToolbar();
        setActionBarTitle(getResources().getString(R.string.title_activity_notification));
        ActivityUtils.getNotificationsData(SessionPrefs.getStoreId(this), ActivityUtils.getScreenWidth(), getResources().getDisplayMetrics().density)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NotificationObserver(NotificationActivity.this, this));

    }
}
