package com.lorvilia.mobikulmp.adapter;

import android.view.View;
import android.util.SparseBooleanArray;

import com.lorvilia.mobikulmp.activity.SellerProductsListActivity;
import com.lorvilia.mobikulmp.model.seller.SellerProductItem;
import com.peldania.android.R;

import java.util.List;

/**
 * The seller's products. A row that can be selected shows its check box, checked when selected; otherwise a tap
 * opens the product for editing. The row's id is main_container, which the list screen's tap
 * handling looks for.
 */
public class SellerProductsAdapter extends TextRowAdapter<SellerProductItem> {

    public final SellerProductsListActivity activity;
    public final List<SellerProductItem> productList;
    public final SparseBooleanArray selectedItems = new SparseBooleanArray();

    public SellerProductsAdapter(SellerProductsListActivity activity, List<SellerProductItem> productList) {
        super(activity, productList);
        this.activity = activity;
        this.productList = productList;
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SellerProductItem item = productList.get(position);
        holder.itemView.setId(R.id.main_container);
        holder.check.setVisibility(item.isEligible ? View.VISIBLE : View.GONE);
        holder.check.setChecked(item.isEligible && item.selected);
    }

    @Override
    protected CharSequence title(SellerProductItem item) {
        return item.name;
    }

    @Override
    protected CharSequence subtitle(SellerProductItem item) {
        return item.sku + "  " + item.price + "  " + item.status;
    }

    @Override
    protected void onItemClick(SellerProductItem item, int position) {
        if (activity.actionMode == null) {
            activity.binding.getHandler().onClickEditProduct(item.productId);
        }
    }
}
