/*
 * Shows each RMA message as one text row, with the sender and the message in the title and the
 * creation time below.
 */
package com.lorvilia.rma.adapter;

import android.content.Context;

import com.lorvilia.mobikul.model.rma.RmaConversationList;
import com.lorvilia.mobikulmp.adapter.TextRowAdapter;

import java.util.List;

/** The messages exchanged on an RMA. */
public class RmaConversationAdapter extends TextRowAdapter<RmaConversationList> {

    public RmaConversationAdapter(Context context, List<RmaConversationList> messages) {
        super(context, messages);
    }

    @Override
    protected CharSequence title(RmaConversationList item) {
        // Sender and text are joined as "sender: message", e.g. "Support: Please send photos".
        return item.getSender() + ": " + item.getMessage();
    }

    @Override
    protected CharSequence subtitle(RmaConversationList item) {
        return item.getCreatedAt();
    }
}
