package com.peldania.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * District list screen. countryItem and toolBar are nested bindings for included layouts, not
 * plain views.
 */
public abstract class ActivityDistrictsBinding extends ViewDataBinding {

  public final CountryItemBinding countryItem;

  public final RecyclerView districtList;

  public final EditText searchEdit;

  public final LinearLayout emptyLayout;

  public final LinearLayout contentLayout;

  public final CustomToolBarBinding toolBar;

  public ActivityDistrictsBinding(Object _bindingComponent, View _root, CountryItemBinding countryItem,
      RecyclerView districtList, EditText searchEdit, LinearLayout emptyLayout,
      LinearLayout contentLayout, CustomToolBarBinding toolBar) {
    // The local field count is 0, so no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.countryItem = countryItem;
    this.districtList = districtList;
    this.searchEdit = searchEdit;
    this.emptyLayout = emptyLayout;
    this.contentLayout = contentLayout;
    this.toolBar = toolBar;
  }
}
