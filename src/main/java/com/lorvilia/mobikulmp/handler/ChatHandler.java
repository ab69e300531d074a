package com.lorvilia.mobikulmp.handler;

import com.google.firebase.database.FirebaseDatabase;
import com.lorvilia.mobikulmp.activity.ChatActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends a chat message: it is added under the conversation's user id with the sender's name, the
 * text and the time, in the key order ChatActivity reads them back (author, message, timestamp).
 */
public class ChatHandler {

    public final ChatActivity activity;

    public ChatHandler(ChatActivity activity) {
        this.activity = activity;
    }

    public void onClickSend(String text) {
        if (text == null || text.trim().isEmpty()) {
            return;
        }
        Map<String, Object> message = new HashMap<>();
        message.put("author", activity.title);
        message.put("message", text.trim());
        message.put("timestamp", System.currentTimeMillis());
        FirebaseDatabase.getInstance().getReference().child(activity.userId).push().setValue(message);
        activity.binding.setMessageText("");
    }
}
