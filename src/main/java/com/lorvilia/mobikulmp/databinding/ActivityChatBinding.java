/*
 * Finds the chat layout's message list, input, send button and progress bar, and holds a loading
 * flag and a ChatHandler. bind() hands the loading flag to show for the progress bar. It also
 * makes the send button pass the input's current text to the handler.
 */
package com.lorvilia.mobikulmp.databinding;

import com.lorvilia.mobikul.databinding.ShopBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikulmp.handler.ChatHandler;
import com.peldania.android.R;

/** Binding of layout activity_chat: the message list, the text to send and the send button. */
public class ActivityChatBinding extends ShopBinding {

    public final RecyclerView messagesRv;
    public final EditText messageInput;
    public final Button sendButton;
    public final ProgressBar loadingProgress;
    protected String mMessageText;
    protected boolean mLoading;
    protected ChatHandler mHandler;

    public ActivityChatBinding(View root) {
        super(root);
        messagesRv = view(R.id.messagesRv);
        messageInput = view(R.id.messageInput);
        sendButton = view(R.id.sendButton);
        loadingProgress = view(R.id.loadingProgress);
    }

    /**
     * Reads the field itself, so the result includes anything typed after setMessageText was
     * called.
     */
    public String getMessageText() {
        return messageInput.getText().toString();
    }

    /**
     * Writes into the field at once and does not call invalidateAll, unlike the other setters.
     */
    public void setMessageText(String messageText) {
        mMessageText = messageText;
        messageInput.setText(messageText);
    }

    public boolean getLoading() {
        return mLoading;
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
        invalidateAll();
    }

    public ChatHandler getHandler() {
        return mHandler;
    }

    public void setHandler(ChatHandler handler) {
        mHandler = handler;
        invalidateAll();
    }

    @Override
    protected void bind() {
        show(loadingProgress, mLoading);
        // The text is read when the button is pressed, not when bind ran. A null handler removes
        // the listener.
        sendButton.setOnClickListener(mHandler == null ? null : v -> mHandler.onClickSend(getMessageText()));
    }
}
