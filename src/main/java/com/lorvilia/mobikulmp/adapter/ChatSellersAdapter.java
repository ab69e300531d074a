/*
 * Lists chat sellers as text rows of name over email, narrows them with a text filter, and opens a
 * chat screen on tap. The filter searches a copy of the full list taken on the first getFilter
 * call. It writes each result back into the adapter's own list, which is the same list object the
 * caller passed to the constructor, so the caller sees the narrowed list too.
 */
package com.lorvilia.mobikulmp.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.Filter;
import android.widget.Filterable;

import com.lorvilia.mobikulmp.activity.ChatActivity;
import com.lorvilia.mobikulmp.model.chat.ChatSellerData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Sellers the admin can chat with; a tap opens the chat kept under the seller's token. */
public class ChatSellersAdapter extends TextRowAdapter<ChatSellerData> implements Filterable {

    /** Every seller, kept at the first search, before any filter narrows the list. */
    private List<ChatSellerData> allSellers;

    public ChatSellersAdapter(Context context, List<ChatSellerData> sellers) {
        super(context, sellers);
    }

    @Override
    protected CharSequence title(ChatSellerData item) {
        return item.name;
    }

    @Override
    protected CharSequence subtitle(ChatSellerData item) {
        return item.email;
    }

    @Override
    protected void onItemClick(ChatSellerData item, int position) {
        // The seller's customer token travels under the user_id key, next to the display name
        // under user_name.
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("user_name", item.name);
        intent.putExtra("user_id", item.customerToken);
        context.startActivity(intent);
    }

    /** Filters the shown sellers by name or email; the result replaces the list. */
    @Override
    public Filter getFilter() {
        // Copied only once, so every later filter searches all sellers instead of the result of
        // the previous filter.
        if (allSellers == null) {
            allSellers = new ArrayList<>(items);
        }
        final List<ChatSellerData> all = allSellers;
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Matching ignores case in the default locale. An empty query matches every seller
                // whose name or email is non-null, and a seller with both null never matches.
                String query = constraint.toString().toLowerCase(Locale.getDefault());
                List<ChatSellerData> found = new ArrayList<>();
                for (ChatSellerData seller : all) {
                    if ((seller.name != null && seller.name.toLowerCase(Locale.getDefault()).contains(query))
                            || (seller.email != null && seller.email.toLowerCase(Locale.getDefault()).contains(query))) {
                        found.add(seller);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs after performFiltering, on the main thread, so the shown list is only
                // changed there before the adapter is told to redraw.
                items.clear();
                items.addAll((List<ChatSellerData>) results.values);
                notifyDataSetChanged();
            }
        };
    }
}
