/*
 * Shows chat messages as text rows: the title joins author and text with a colon and a space, and
 * the subtitle puts the date and a space before the time only when the date is non-empty.
 */
package com.lorvilia.mobikulmp.adapter;

import android.content.Context;

import com.lorvilia.mobikulmp.model.chat.ChatMessage;

import java.util.List;

/** The messages of a chat: author and text, then weekday and time. */
public class ChatMessagesAdapter extends TextRowAdapter<ChatMessage> {

    public ChatMessagesAdapter(Context context, List<ChatMessage> messages) {
        super(context, messages);
    }

    @Override
    protected CharSequence title(ChatMessage item) {
        return item.name + ": " + item.message;
    }

    @Override
    protected CharSequence subtitle(ChatMessage item) {
        return (item.date.isEmpty() ? "" : item.date + " ") + item.time;
    }
}
