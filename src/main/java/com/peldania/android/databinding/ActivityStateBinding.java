package com.peldania.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityStateBinding extends ViewDataBinding {
    /**
     * countryItem and toolBar are nested bindings of included layouts, not views.
     */
    public final CountryItemBinding countryItem;
    public final EditText edtSearch;
    public final LinearLayout linearLayout2;
    public final RelativeLayout noDataLayout;
    public final ProgressBar progressBar;
    public final RecyclerView statesList;
    public final CustomToolBarBinding toolBar;

    /**
     * Arguments are positional. Keep them in this order when calling from a subclass.
     */
    public ActivityStateBinding(Object o, View view, CountryItemBinding countryItem, EditText edtSearch, LinearLayout linearLayout2, RelativeLayout noDataLayout, ProgressBar progressBar, RecyclerView statesList, CustomToolBarBinding toolBar) {
        super(0, view, o);
        this.countryItem = countryItem;
        this.edtSearch = edtSearch;
        this.linearLayout2 = linearLayout2;
        this.noDataLayout = noDataLayout;
        this.progressBar = progressBar;
        this.statesList = statesList;
        this.toolBar = toolBar;
    }

}
