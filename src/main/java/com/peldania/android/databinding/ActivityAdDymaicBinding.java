package com.peldania.android.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the dynamic ad screen; it exposes only the next button and the toolbar.
 */
public abstract class ActivityAdDymaicBinding extends ViewDataBinding {

  public final Button nextButton;

  public final CustomToolBarBinding toolBar;

  public ActivityAdDymaicBinding(Object _bindingComponent, View _root,
      Button nextButton, CustomToolBarBinding toolBar) {
    super(_bindingComponent, _root, 0);
    this.nextButton = nextButton;
    this.toolBar = toolBar;
  }
}
