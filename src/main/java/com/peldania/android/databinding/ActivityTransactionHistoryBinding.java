/*
 * Declares typed handles for the transaction-history screen's back button, header row, header bar
 * and list. Static factories inflate or bind the activity_transaction_history layout through the
 * data binding library. Each overload without a component falls back to
 * DataBindingUtil.getDefaultComponent() and then passes the layout id to inflateInternal or
 * ViewDataBinding.bind, casting the result. The concrete subclass supplies the views and the
 * binding logic.
 */
package com.peldania.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.peldania.android.R;

public abstract class ActivityTransactionHistoryBinding extends ViewDataBinding {

    public final ImageView backButton;
    public final LinearLayout headerLayout;
    public final RelativeLayout headerBar;
    public final RecyclerView historyList;
    public ActivityTransactionHistoryBinding(Object bindingComponent, View root, final ImageView backButton, final LinearLayout headerLayout, final RelativeLayout headerBar, final RecyclerView historyList) {
        // The trailing 0 tells ViewDataBinding that no observable fields are tracked, so no field
        // listeners are set up.
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.headerLayout = headerLayout;
        this.headerBar = headerBar;
        this.historyList = historyList;
  }

  @NonNull
  public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated view; when attachToRoot is true the view is
    // also added to it.
    return ViewDataBinding.<ActivityTransactionHistoryBinding>inflateInternal(inflater, R.layout.activity_transaction_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<ActivityTransactionHistoryBinding>inflateInternal(inflater, R.layout.activity_transaction_history, null, false, component);
  }

  public static ActivityTransactionHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTransactionHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The library creates the binding registered for the layout id, and the cast relies on that
    // binding being a subclass of this type.
    return (ActivityTransactionHistoryBinding) bind(component, view, R.layout.activity_transaction_history);
  }
}
