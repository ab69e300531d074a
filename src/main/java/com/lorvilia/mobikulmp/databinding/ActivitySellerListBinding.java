/*
 * Binds the seller list screen's toolbar, search field and seller list to a SellerListData and a
 * SellerListActivityHandler. The list gets a vertical LinearLayoutManager once in the constructor.
 * bind attaches an editor-action listener to the search field that sends the trimmed query to the
 * handler.
 */
package com.lorvilia.mobikulmp.databinding;

import com.lorvilia.mobikul.databinding.ShopBinding;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikulmp.handler.SellerListActivityHandler;
import com.lorvilia.mobikulmp.model.seller.SellerListData;
import com.peldania.android.R;

/** Binding of layout activity_seller_list: toolbar, search field and the sellers. */
public class ActivitySellerListBinding extends ShopBinding {

    public final Toolbar toolbar;
    public final EditText searchInput;
    public final RecyclerView sellersRv;
    protected SellerListData mData;
    protected SellerListActivityHandler mHandler;

    public ActivitySellerListBinding(View root) {
        super(root);
        toolbar = view(R.id.toolbar);
        searchInput = view(R.id.searchInput);
        sellersRv = view(R.id.sellersRv);
        sellersRv.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    public SellerListData getData() {
        return mData;
    }

    public void setData(SellerListData data) {
        mData = data;
        invalidateAll();
    }

    public SellerListActivityHandler getHandler() {
        return mHandler;
    }

    public void setHandler(SellerListActivityHandler handler) {
        mHandler = handler;
        invalidateAll();
    }

    @Override
    protected void bind() {
        // actionId and event are not checked, so any editor action starts a search. Returning true
        // marks the action as handled. Example: "  shoes " followed by the keyboard's action key
        // calls onSearch("shoes"). A null handler removes the listener.
        searchInput.setOnEditorActionListener(mHandler == null ? null : (v, actionId, event) -> {
            mHandler.onSearch(v.getText().toString().trim());
            return true;
        });
    }
}
