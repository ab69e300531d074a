/*
 * Declares the data-binding holder for fragment_home with the six views that code reaches
 * directly: the featureRV list, a filter image, a search row, a swipe-refresh container and two
 * text views. Its inflate and bind helpers all delegate to ViewDataBinding, which builds the
 * concrete subclass for R.layout.fragment_home. Overloads given no component use the default
 * component from DataBindingUtil.
 */
package com.peldania.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.peldania.android.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    public final RecyclerView featureRV;
    public final ImageView imgFilter;
    public final LinearLayout searchLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView txtLocation;
    public final TextView txtSearch;
    /**
     * Arguments are positional, so a subclass must pass them in this order; the trailing two text
     * views become txtLocation and then txtSearch. The 0 given to super means no observable local
     * fields are tracked.
     */
    public FragmentHomeBinding(Object object, View view, RecyclerView recyclerView, ImageView imageView, LinearLayout linearLayout, SwipeRefreshLayout swipeRefreshLayout, TextView textView, TextView textView2) {
        super(object, view, 0);
        this.featureRV = recyclerView;
        this.imgFilter = imageView;
        this.searchLayout = linearLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.txtLocation = textView;
        this.txtSearch = textView2;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding the library creates; the type argument narrows
    // the result to this class.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated fragment_home root; the cast narrows the library's general
    // ViewDataBinding result to this type.
    return (FragmentHomeBinding) bind(component, view, R.layout.fragment_home);
  }
}
