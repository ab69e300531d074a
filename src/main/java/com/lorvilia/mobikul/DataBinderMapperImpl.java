package com.lorvilia.mobikul;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.databinding.ActivityAccountInfoBinding;
import com.lorvilia.mobikul.databinding.ActivityCheckoutBinding;
import com.lorvilia.mobikul.databinding.ActivityNewAddressBinding;
import com.lorvilia.mobikul.databinding.ActivityContactUsBinding;
import com.lorvilia.mobikul.databinding.CheckoutBinding;
import com.lorvilia.mobikul.databinding.FragmentSignUpBinding;
import com.lorvilia.mobikul.databinding.SearchViewBinding;

/**
 * Maps the shop app's layouts to their hand-written bindings; DataBindingUtil reaches it through
 * androidx.databinding.DataBinderMapperImpl. Other layouts yield null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_account_info) return new ActivityAccountInfoBinding(view);
        if (layoutId == R.layout.activity_checkout) return new ActivityCheckoutBinding(view);
        if (layoutId == R.layout.activity_new_address) return new ActivityNewAddressBinding(view);
        if (layoutId == R.layout.activity_shop_contact_us) return new ActivityContactUsBinding(view);
        if (layoutId == R.layout.checkout) return new CheckoutBinding(view);
        if (layoutId == R.layout.fragment_sign_up) return new FragmentSignUpBinding(view);
        if (layoutId == R.layout.material_search_view) return new SearchViewBinding(view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return views.length == 1 ? getDataBinder(component, views[0], layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
