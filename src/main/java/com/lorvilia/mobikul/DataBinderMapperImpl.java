/*
 * Turns an inflated layout into its binding for this app's screens, rows and widgets.
 * getDataBinder compares the layout id against each known layout in turn and builds the matching
 * binding around the given root view. A layout that is not listed yields null, which leaves it to
 * the other mappers merged beside this one. The component argument is never used, and each call
 * builds a new binding object. Tag lookups and BR names are not served here: getLayoutId answers 0
 * and convertBrIdToString answers null for every input.
 */
package com.lorvilia.mobikul;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.databinding.ActivityAccountInfoBinding;
import com.lorvilia.mobikul.databinding.ActivityAdvanceSearchBinding;
import com.lorvilia.mobikul.databinding.ActivityCheckoutBinding;
import com.lorvilia.mobikul.databinding.ActivityCompareProductsBinding;
import com.lorvilia.mobikul.databinding.CustomerDashboardBinding;
import com.lorvilia.mobikul.databinding.MediaPlayerWebviewBinding;
import com.lorvilia.mobikul.databinding.MyDownloadableProductsBinding;
import com.lorvilia.mobikul.databinding.OtpTextViewBinding;
import com.lorvilia.mobikul.databinding.ActivityNewAddressBinding;
import com.lorvilia.mobikul.databinding.ActivityNewProductBinding;
import com.lorvilia.mobikul.databinding.ActivityOrderDetailBinding;
import com.lorvilia.mobikul.databinding.DashboardOrderBinding;
import com.lorvilia.mobikul.databinding.ActivityContactUsBinding;
import com.lorvilia.mobikul.databinding.ActivityNotificationBinding;
import com.lorvilia.mobikul.databinding.SignInOrSignUpBinding;
import com.lorvilia.mobikul.databinding.CheckoutBinding;
import com.lorvilia.mobikul.databinding.FragmentCreateReviewBinding;
import com.lorvilia.mobikul.databinding.FragmentDashboardAddressBinding;
import com.lorvilia.mobikul.databinding.FragmentDashboardReviewsBinding;
import com.lorvilia.mobikul.databinding.FragmentProductPageBinding;
import com.lorvilia.mobikul.databinding.FragmentSignInBinding;
import com.lorvilia.mobikul.databinding.FragmentSignUpBinding;
import com.lorvilia.mobikul.databinding.ItemDashboardRowBinding;
import com.lorvilia.mobikul.databinding.ItemDownloadableProductBinding;
import com.lorvilia.mobikul.databinding.ItemHomeEntryBinding;
import com.lorvilia.mobikul.databinding.ItemNavDrawerBinding;
import com.lorvilia.mobikul.databinding.ItemNotificationBinding;
import com.lorvilia.mobikul.databinding.ItemOrderItemBinding;
import com.lorvilia.mobikul.databinding.ActivityGatewayPaymentBinding;
import com.lorvilia.mobikul.databinding.ActivityOrderPlacedBinding;
import com.lorvilia.mobikul.databinding.FragmentCheckoutChoiceBinding;
import com.lorvilia.mobikul.databinding.FragmentEmptyStateBinding;
import com.lorvilia.mobikul.databinding.FragmentOrderReviewBinding;
import com.lorvilia.mobikul.databinding.ItemCompareCellBinding;
import com.lorvilia.mobikul.databinding.ItemTextRowBinding;
import com.lorvilia.mobikul.databinding.ItemDownloadableLinkBinding;
import com.lorvilia.mobikul.databinding.ItemSellerDashboardGraphBinding;
import com.lorvilia.mobikul.databinding.ItemOrderListBinding;
import com.lorvilia.mobikul.databinding.ItemTimelineBinding;
import com.lorvilia.mobikul.databinding.SearchViewBinding;

/**
 * Maps the shop app's layouts to their hand-written bindings; DataBindingUtil reaches it through
 * androidx.databinding.DataBinderMapperImpl. Other layouts yield null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Each layout id appears in exactly one test, so the order of the tests does not change the
     * result. Adding a layout means adding one more test with its binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Binding class names mostly follow the layout name, but not always, so rely on the
        // pairings below, not on the names.
        if (layoutId == R.layout.activity_account_info) return new ActivityAccountInfoBinding(view);
        if (layoutId == R.layout.activity_advance_search) return new ActivityAdvanceSearchBinding(view);
        if (layoutId == R.layout.activity_checkout) return new ActivityCheckoutBinding(view);
        if (layoutId == R.layout.activity_compare_products) return new ActivityCompareProductsBinding(view);
        // activity_customer_dashboard maps to CustomerDashboardBinding, with no Activity prefix.
        if (layoutId == R.layout.activity_customer_dashboard) return new CustomerDashboardBinding(view);
        if (layoutId == R.layout.activity_media_player_webview) return new MediaPlayerWebviewBinding(view);
        if (layoutId == R.layout.activity_my_downloadable_products) return new MyDownloadableProductsBinding(view);
        if (layoutId == R.layout.activity_new_address) return new ActivityNewAddressBinding(view);
        if (layoutId == R.layout.activity_new_product) return new ActivityNewProductBinding(view);
        if (layoutId == R.layout.activity_order_detail) return new ActivityOrderDetailBinding(view);
        // activity_orderlist maps to DashboardOrderBinding.
        if (layoutId == R.layout.activity_orderlist) return new DashboardOrderBinding(view);
        // The shop_ part of the layout name is dropped from the binding name here and in both
        // notification layouts.
        if (layoutId == R.layout.activity_shop_contact_us) return new ActivityContactUsBinding(view);
        if (layoutId == R.layout.activity_shop_notification) return new ActivityNotificationBinding(view);
        if (layoutId == R.layout.activity_sign_in_or_sign_up) return new SignInOrSignUpBinding(view);
        // The plain checkout layout gets CheckoutBinding, which is distinct from
        // ActivityCheckoutBinding above.
        if (layoutId == R.layout.checkout) return new CheckoutBinding(view);
        if (layoutId == R.layout.fragment_create_review) return new FragmentCreateReviewBinding(view);
        if (layoutId == R.layout.fragment_dashboard_address) return new FragmentDashboardAddressBinding(view);
        if (layoutId == R.layout.fragment_dashboard_reviews) return new FragmentDashboardReviewsBinding(view);
        if (layoutId == R.layout.fragment_product_page) return new FragmentProductPageBinding(view);
        if (layoutId == R.layout.fragment_sign_in) return new FragmentSignInBinding(view);
        if (layoutId == R.layout.fragment_sign_up) return new FragmentSignUpBinding(view);
        if (layoutId == R.layout.item_dashboard_row) return new ItemDashboardRowBinding(view);
        if (layoutId == R.layout.item_downloadable_product) return new ItemDownloadableProductBinding(view);
        if (layoutId == R.layout.item_home_entry) return new ItemHomeEntryBinding(view);
        if (layoutId == R.layout.item_nav_drawer) return new ItemNavDrawerBinding(view);
        if (layoutId == R.layout.item_order_item) return new ItemOrderItemBinding(view);
        if (layoutId == R.layout.activity_gateway_payment) return new ActivityGatewayPaymentBinding(view);
        if (layoutId == R.layout.activity_order_placed) return new ActivityOrderPlacedBinding(view);
        if (layoutId == R.layout.fragment_checkout_choice) return new FragmentCheckoutChoiceBinding(view);
        if (layoutId == R.layout.fragment_empty_state) return new FragmentEmptyStateBinding(view);
        if (layoutId == R.layout.fragment_order_review) return new FragmentOrderReviewBinding(view);
        if (layoutId == R.layout.item_compare_cell) return new ItemCompareCellBinding(view);
        if (layoutId == R.layout.item_text_row) return new ItemTextRowBinding(view);
        if (layoutId == R.layout.item_downloadable_link) return new ItemDownloadableLinkBinding(view);
        if (layoutId == R.layout.item_seller_dashboard_graph) return new ItemSellerDashboardGraphBinding(view);
        if (layoutId == R.layout.item_order_list) return new ItemOrderListBinding(view);
        // item_shop_notification maps to ItemNotificationBinding, the row counterpart of
        // ActivityNotificationBinding above.
        if (layoutId == R.layout.item_shop_notification) return new ItemNotificationBinding(view);
        if (layoutId == R.layout.item_timeline) return new ItemTimelineBinding(view);
        // material_search_view maps to SearchViewBinding, not to a name built from the layout's.
        if (layoutId == R.layout.material_search_view) return new SearchViewBinding(view);
        if (layoutId == R.layout.otp_text_view) return new OtpTextViewBinding(view);
        // Null means this mapper does not know the layout. An id of 0, or any layout not listed
        // above, ends up here.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only a single root view is bound, through the one-view overload. An empty array, or a
        // layout with several roots, gives null without indexing.
        return views.length == 1 ? getDataBinder(component, views[0], layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        // No tag is recognised, so binding an existing view by its tag must be answered by another
        // merged mapper.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Returns no BR field name for any id.
        return null;
    }
}
