/*
 * Builds a plain list of the open order's items in code, with no layout file, from the orderDetail
 * of the hosting SellerOrderDetailActivity. That activity must host the fragment, and its order
 * detail must be loaded before the view is created.
 */
package com.lorvilia.mobikulmp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikulmp.activity.SellerOrderDetailActivity;
import com.lorvilia.mobikulmp.adapter.TextRowAdapter;
import com.lorvilia.mobikulmp.model.seller.SellerOrderDetailItem;

/** The items of the seller order that is open: name and SKU, then price and quantity. */
public class OrderItemsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        SellerOrderDetailActivity activity = (SellerOrderDetailActivity) requireActivity();
        list.setAdapter(new TextRowAdapter<SellerOrderDetailItem>(activity, activity.orderDetail.items) {
            @Override
            protected CharSequence title(SellerOrderDetailItem item) {
                // An item named Shirt with SKU SH-1 shows as "Shirt (SH-1)". The subtitle shows
                // price and quantity, such as "25.00 x 2".
                return item.name + " (" + item.sku + ")";
            }

            @Override
            protected CharSequence subtitle(SellerOrderDetailItem item) {
                return item.price + " x " + item.qty;
            }
        });
        return list;
    }
}
