/*
 * Holds the notification list screen's views and one loading flag. setLoading stores the flag and
 * calls invalidateAll, and bind turns the flag into the progress bar's visibility.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvilia.mobikul.R;

/**
 * Binding of layout activity_shop_notification, written by hand: its views by id and its variables.
 */
public class ActivityNotificationBinding extends ShopBinding {

    public final Toolbar toolbar;
    public final ProgressBar progressBar;
    public final RecyclerView notificationRecyclerView;
    public final FrameLayout emptyContainer;
    boolean mLoading;

    public ActivityNotificationBinding(View root) {
        super(root);
        toolbar = view(R.id.toolbar);
        progressBar = view(R.id.progress_bar);
        notificationRecyclerView = view(R.id.notification_recycler_view);
        emptyContainer = view(R.id.empty_container);
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
        invalidateAll();
    }

    public boolean getLoading() {
        return mLoading;
    }

    /**
     * Only the progress bar follows the flag. The list and the empty container are not changed
     * here, so loading true does not hide them.
     */
    @Override
    protected void bind() {
        show(progressBar, mLoading);
    }
}
