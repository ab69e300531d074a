/*
 * Maps layout ids from com.peldania.android.R to binding classes for the marketplace and RMA
 * screens. getDataBinder compares the id against each listed layout in turn, wraps the view in the
 * matching binding and returns null for any other id. The array form handles only a single root
 * view, and the tag and BR lookups answer 0 and null.
 */
package com.lorvilia.mobikulmp;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldania.android.R;
import com.lorvilia.mobikulmp.databinding.ActivityBecomeSellerBinding;
import com.lorvilia.mobikulmp.databinding.ActivityChatBinding;
import com.lorvilia.mobikulmp.databinding.ActivityChatWithSellersBinding;
import com.lorvilia.mobikulmp.databinding.ActivityCreateAttributeBinding;
import com.lorvilia.mobikulmp.databinding.ActivityCreateCreditMemoBinding;
import com.lorvilia.mobikulmp.databinding.ActivityCreditMemoDetailsBinding;
import com.lorvilia.mobikulmp.databinding.ActivityManagePrintPdfHeaderBinding;
import com.lorvilia.mobikulmp.databinding.ActivityMarketplaceLandingBinding;
import com.lorvilia.mobikulmp.databinding.ActivitySellerAddProductBinding;
import com.lorvilia.mobikulmp.databinding.ActivitySellerDashboardBinding;
import com.lorvilia.mobikulmp.databinding.ActivitySellerListBinding;
import com.lorvilia.mobikulmp.databinding.ActivitySellerProfileEditBinding;
import com.lorvilia.mobikulmp.databinding.ActivitySellerTransactionsBinding;
import com.lorvilia.mobikulmp.databinding.SellerOrderBinding;
import com.lorvilia.mobikulmp.databinding.SellerOrderDetailBinding;
import com.lorvilia.mobikulmp.databinding.SellerProductsBinding;
import com.lorvilia.mobikulmp.databinding.SellerProfileBinding;
import com.lorvilia.rma.databinding.CustomerRmaPanelBinding;
import com.lorvilia.rma.databinding.ReqNewRmaBinding;
import com.lorvilia.rma.databinding.RmaDetailsBinding;

/**
 * Binder mapper of the marketplace and RMA screens' hand-written bindings: DataBindingUtil asks
 * it, through androidx.databinding.DataBinderMapperImpl, for the binding of each of their layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The twenty layout names are all different, so only one check can match and their order
        // does not change the result; the component argument is never used, as each binding is
        // built from the view alone.
        if (layoutId == R.layout.activity_become_seller) return new ActivityBecomeSellerBinding(view);
        if (layoutId == R.layout.activity_create_attribute) return new ActivityCreateAttributeBinding(view);
        if (layoutId == R.layout.activity_chat) return new ActivityChatBinding(view);
        if (layoutId == R.layout.activity_chat_with_sellers) return new ActivityChatWithSellersBinding(view);
        if (layoutId == R.layout.activity_create_credit_memo) return new ActivityCreateCreditMemoBinding(view);
        if (layoutId == R.layout.activity_credit_memo_details) return new ActivityCreditMemoDetailsBinding(view);
        if (layoutId == R.layout.activity_manage_print_pdf_header) return new ActivityManagePrintPdfHeaderBinding(view);
        if (layoutId == R.layout.activity_marketplace_landing) return new ActivityMarketplaceLandingBinding(view);
        if (layoutId == R.layout.activity_seller_add_product) return new ActivitySellerAddProductBinding(view);
        if (layoutId == R.layout.activity_seller_dashboard) return new ActivitySellerDashboardBinding(view);
        if (layoutId == R.layout.activity_seller_list) return new ActivitySellerListBinding(view);
        // Some layout names differ from their binding class names (activity_seller_order gives
        // SellerOrderBinding), so renaming a layout or a binding means changing the id and the
        // class here by hand.
        if (layoutId == R.layout.activity_seller_order) return new SellerOrderBinding(view);
        if (layoutId == R.layout.activity_seller_order_detail) return new SellerOrderDetailBinding(view);
        if (layoutId == R.layout.activity_seller_products) return new SellerProductsBinding(view);
        if (layoutId == R.layout.activity_marketplace_seller_profile) return new SellerProfileBinding(view);
        if (layoutId == R.layout.activity_seller_profile_edit) return new ActivitySellerProfileEditBinding(view);
        if (layoutId == R.layout.activity_seller_transactions) return new ActivitySellerTransactionsBinding(view);
        // The RMA layouts resolve through the same R class as the marketplace ones but bind with
        // classes from the rma package.
        if (layoutId == R.layout.activity_customer_rma_panel) return new CustomerRmaPanelBinding(view);
        if (layoutId == R.layout.activity_req_new_rma) return new ReqNewRmaBinding(view);
        if (layoutId == R.layout.activity_rma_details) return new RmaDetailsBinding(view);
        // Any layout not listed above gets null from this mapper.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several roots are not supported: any count other than one gives null, while
        // one root goes through the single-view method, e.g. a one-element array for activity_chat
        // yields an ActivityChatBinding.
        return views.length == 1 ? getDataBinder(component, views[0], layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        // No tag is mapped, so every tag lookup answers 0, which is not a valid layout id.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // This mapper names no BR ids, so every lookup returns null.
        return null;
    }
}
