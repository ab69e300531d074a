package com.peldania.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding for the blog list screen; rootLayout is the layout root itself.
 */
public abstract class ActivityBlogsBinding extends ViewDataBinding {

  public final LinearLayout rootLayout;

  public final RecyclerView blogList;

  public final CustomToolBarBinding toolBar;

  public ActivityBlogsBinding(Object _bindingComponent, View _root,
      LinearLayout rootLayout, RecyclerView blogList, CustomToolBarBinding toolBar) {
    // The local field count is 0, so no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.blogList = blogList;
    this.toolBar = toolBar;
  }
}
