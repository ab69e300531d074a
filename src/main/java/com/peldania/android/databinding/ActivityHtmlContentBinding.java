/*
 * Declares the HTML content layout's data-binding fields and its static factories for
 * R.layout.activity_html_content. The constructor also stores the text view as htmlText and the
 * toolbar binding as toolBarBinding, so each pair names one object; linearLayout2 has a single
 * name. Factories without a component use DataBindingUtil's default one and let ViewDataBinding
 * build the concrete binding.
 */
package com.peldania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.peldania.android.R;

public abstract class ActivityHtmlContentBinding extends ViewDataBinding {
    public final LinearLayout linearLayout2;
    public final TextView textViewHtml;
    /**
     * A nested binding for the included toolbar rather than a view, so its views are reached
     * through its own fields.
     */
    public final CustomToolBarBinding toolBar;
  public final TextView htmlText;
  public final CustomToolBarBinding toolBarBinding;


    public ActivityHtmlContentBinding(Object o, View view, LinearLayout linearLayout2, TextView textViewHtml, CustomToolBarBinding toolBar) {
        // 0 observable fields are tracked by this binding.
        super(o, view, 0);
        this.linearLayout2 = linearLayout2;
        this.textViewHtml = textViewHtml;
        this.toolBar = toolBar;
    this.htmlText = textViewHtml;
    this.toolBarBinding = toolBar;
  }

  @NonNull
  public static ActivityHtmlContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHtmlContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot passes straight to inflateInternal, so true with a non-null root adds the new
    // view to that root.
    return ViewDataBinding.<ActivityHtmlContentBinding>inflateInternal(inflater, R.layout.activity_html_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHtmlContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHtmlContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHtmlContentBinding>inflateInternal(inflater, R.layout.activity_html_content, null, false, component);
  }

  public static ActivityHtmlContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHtmlContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHtmlContentBinding) bind(component, view, R.layout.activity_html_content);
  }
}
