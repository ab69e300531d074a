/*
 * Holds the details screen's views plus the RMA reply, seller flag, handler and loading flag. Each
 * setter stores its value and calls invalidateAll, and bind turns that state into visibility, the
 * summary text and two click listeners. Three RecyclerViews get layout managers here: images
 * horizontal, items and conversation vertical; their adapters are not set in this class.
 */
package com.lorvilia.rma.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.model.rma.ViewRmaResponseData;
import com.lorvilia.mobikul.databinding.ShopBinding;
import com.lorvilia.rma.handler.RmaDetailsHandler;
import com.peldania.android.R;

/** Binding of layout activity_rma_details: the RMA, its images, items and conversation. */
public class RmaDetailsBinding extends ShopBinding {

    public final ProgressBar loadingProgress;
    public final TextView rmaInfo;
    public final Spinner statusSpinner;
    public final RecyclerView imagesRv, itemsRv, conversationRv;
    public final EditText messageInput;
    public final Button sendButton, closeButton;
    protected ViewRmaResponseData mData;
    protected RmaDetailsHandler mHandler;
    protected boolean mIsSeller;
    protected boolean mLoading;

    public RmaDetailsBinding(View root) {
        super(root);
        loadingProgress = view(R.id.loadingProgress);
        rmaInfo = view(R.id.rmaInfo);
        statusSpinner = view(R.id.statusSpinner);
        imagesRv = view(R.id.imagesRv);
        itemsRv = view(R.id.itemsRv);
        conversationRv = view(R.id.conversationRv);
        messageInput = view(R.id.messageInput);
        sendButton = view(R.id.sendButton);
        closeButton = view(R.id.closeButton);
        imagesRv.setLayoutManager(new LinearLayoutManager(root.getContext(), LinearLayoutManager.HORIZONTAL, false));
        itemsRv.setLayoutManager(new LinearLayoutManager(root.getContext()));
        conversationRv.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    public ViewRmaResponseData getData() {
        return mData;
    }

    public void setData(ViewRmaResponseData data) {
        mData = data;
        invalidateAll();
    }

    public RmaDetailsHandler getHandler() {
        return mHandler;
    }

    public void setHandler(RmaDetailsHandler handler) {
        mHandler = handler;
        invalidateAll();
    }

    public void setIsSeller(boolean isSeller) {
        mIsSeller = isSeller;
        invalidateAll();
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
        invalidateAll();
    }

    @Override
    protected void bind() {
        show(loadingProgress, mLoading);
        // The status spinner is visible only to sellers.
        show(statusSpinner, mIsSeller);
        // The close button shows only to customers, and only when a reply is loaded and its
        // showCloseButton flag is true.
        show(closeButton, !mIsSeller && mData != null && mData.showCloseButton);
        // A three-line summary, e.g. "#000123  Pending", then date and resolution, then the
        // formatted total; null data clears the text.
        rmaInfo.setText(mData == null ? null : "#" + mData.getIncrementId() + "  " + mData.getRmaStatus() + "\n"
                + mData.getDate() + "  " + mData.getResolutionType() + "\n" + mData.getFormatterTotalPrice());
        // The message is trimmed at tap time, so a blank message arrives empty.
        sendButton.setOnClickListener(mHandler == null ? null : v -> mHandler.onClickSend(messageInput.getText().toString().trim()));
        closeButton.setOnClickListener(mHandler == null ? null : v -> mHandler.onClickClose());
    }
}
