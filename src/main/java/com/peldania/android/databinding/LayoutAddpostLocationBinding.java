/*
 * Abstract data-binding holder for layout_addpost_location, exposing two buttons, two text views
 * and the included toolbar's binding. Its inflate and bind helpers pass
 * R.layout.layout_addpost_location to ViewDataBinding and use DataBindingUtil's default component
 * when none is supplied.
 */
package com.peldania.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.peldania.android.R;

public abstract class LayoutAddpostLocationBinding extends ViewDataBinding {

    public final Button btnPost;
    public final Button btnSomeWhere;
    /**
     * Can be null, because LayoutAddpostLocationBindingImpl passes null when the toolbar include
     * is not found.
     */
    public final CustomToolBarBinding toolBar;
    public final TextView txtLocationArea;
    public final TextView txtState;

    /**
     * Arguments map by position: btn_post to btnPost, btn_somewhere to btnSomeWhere,
     * txt_location_area to txtLocationArea and txt_state to txtState. The 0 given to super means
     * no observable fields are tracked.
     */
    public LayoutAddpostLocationBinding(Object object, View view, Button btn_post, Button btn_somewhere, CustomToolBarBinding toolBar, TextView txt_location_area, TextView txt_state) {
        super(object, view, 0);
        this.btnPost = btn_post;
        this.btnSomeWhere = btn_somewhere;
        this.toolBar = toolBar;
        this.txtLocationArea = txt_location_area;
        this.txtState = txt_state;

  }

  @NonNull
  public static LayoutAddpostLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAddpostLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding the library constructs.
    return ViewDataBinding.<LayoutAddpostLocationBinding>inflateInternal(inflater, R.layout.layout_addpost_location, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAddpostLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAddpostLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutAddpostLocationBinding>inflateInternal(inflater, R.layout.layout_addpost_location, null, false, component);
  }

  public static LayoutAddpostLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutAddpostLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's general binding result to this class.
    return (LayoutAddpostLocationBinding) bind(component, view, R.layout.layout_addpost_location);
  }
}
