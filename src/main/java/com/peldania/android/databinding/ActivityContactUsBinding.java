package com.peldania.android.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Contact screen rows plus the included toolbar binding, each set once in the constructor.
 */
public final class ActivityContactUsBinding implements ViewBinding {

  public final RelativeLayout emailLayout;

  public final RelativeLayout phoneLayout;

  public final RelativeLayout addressLayout;

  public final CustomToolBarBinding toolBar;

  public ActivityContactUsBinding(RelativeLayout emailLayout, RelativeLayout phoneLayout,
      RelativeLayout addressLayout, CustomToolBarBinding toolBar) {
    this.emailLayout = emailLayout;
    this.phoneLayout = phoneLayout;
    this.addressLayout = addressLayout;
    this.toolBar = toolBar;
  }
}
