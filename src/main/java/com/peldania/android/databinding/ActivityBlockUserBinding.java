package com.peldania.android.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityBlockUserBinding implements ViewBinding {

  public final ImageView backImage;

  public final RecyclerView blockList;

  public final LinearLayout emptyLayout;

  /**
   * Parameter order differs from field order, and rootView comes third. Match callers by name, not
   * position.
   */
  public ActivityBlockUserBinding(ImageView backImage,
      LinearLayout emptyLayout, RelativeLayout rootView,
      RecyclerView blockList) {
    this.backImage = backImage;
    this.blockList = blockList;
    this.emptyLayout = emptyLayout;
  }
}
