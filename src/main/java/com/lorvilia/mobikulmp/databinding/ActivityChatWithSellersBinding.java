/*
 * Looks up the chat-with-sellers search box, seller list and empty text, and keeps one flag for
 * the empty state. The constructor gives the list a vertical LinearLayoutManager. bind() only
 * passes the flag to show for the empty text.
 */
package com.lorvilia.mobikulmp.databinding;

import com.lorvilia.mobikul.databinding.ShopBinding;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldania.android.R;

/** Binding of layout activity_chat_with_sellers: search box, seller list and the empty text. */
public class ActivityChatWithSellersBinding extends ShopBinding {

    public final View contentLayout;
    public final SearchView searchView;
    public final RecyclerView sellersRv;
    public final TextView emptyText;
    protected boolean mIsEmpty;

    public ActivityChatWithSellersBinding(View root) {
        super(root);
        contentLayout = view(R.id.contentLayout);
        searchView = view(R.id.searchView);
        sellersRv = view(R.id.sellersRv);
        emptyText = view(R.id.emptyText);
        // Set once here because bind never touches the list. A RecyclerView without a layout
        // manager lays out no items.
        sellersRv.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    public boolean getIsEmpty() {
        return mIsEmpty;
    }

    /**
     * bind is the only method here that reads this flag.
     */
    public void setIsEmpty(boolean isEmpty) {
        mIsEmpty = isEmpty;
        invalidateAll();
    }

    @Override
    protected void bind() {
        show(emptyText, mIsEmpty);
    }
}
