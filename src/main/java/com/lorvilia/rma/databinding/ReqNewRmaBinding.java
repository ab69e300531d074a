/*
 * Looks up every view of the new-request form once and wires the loading flag and the handler's
 * two buttons; setHandler and setLoading store their value and call invalidateAll, and bind reads
 * them. ReqNewRmaHandler drives the order and resolution spinners, the item checkboxes and the
 * visibility of the detail and submit sections directly through these public fields. The images
 * list is horizontal.
 */
package com.lorvilia.rma.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.databinding.ShopBinding;
import com.lorvilia.rma.handler.ReqNewRmaHandler;
import com.peldania.android.R;

/** Binding of layout activity_req_new_rma: order, resolution, items, message, images and submit. */
public class ReqNewRmaBinding extends ShopBinding {

    public final ProgressBar loadingProgress;
    public final Spinner orderSpinner;
    public final TextView resolutionLabel;
    public final Spinner resolutionSpinner;
    public final View formDetailsLayout;
    public final LinearLayout itemsContainer;
    public final EditText messageInput;
    public final Button addImageButton;
    public final RecyclerView imagesRv;
    public final View submitLayout;
    public final Button submitButton;
    protected ReqNewRmaHandler mHandler;
    protected boolean mLoading;

    public ReqNewRmaBinding(View root) {
        super(root);
        loadingProgress = view(R.id.loadingProgress);
        orderSpinner = view(R.id.orderSpinner);
        resolutionLabel = view(R.id.resolutionLabel);
        resolutionSpinner = view(R.id.resolutionSpinner);
        formDetailsLayout = view(R.id.formDetailsLayout);
        itemsContainer = view(R.id.itemsContainer);
        messageInput = view(R.id.messageInput);
        addImageButton = view(R.id.addImageButton);
        imagesRv = view(R.id.imagesRv);
        submitLayout = view(R.id.submitLayout);
        submitButton = view(R.id.submitButton);
        // Horizontal and not reversed, so picked images line up from left to right in the order
        // they were added.
        imagesRv.setLayoutManager(new LinearLayoutManager(root.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    public ReqNewRmaHandler getHandler() {
        return mHandler;
    }

    public void setHandler(ReqNewRmaHandler handler) {
        mHandler = handler;
        invalidateAll();
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
        invalidateAll();
    }

    @Override
    protected void bind() {
        show(loadingProgress, mLoading);
        // Listeners are null without a handler, so taps before setHandler are ignored.
        addImageButton.setOnClickListener(mHandler == null ? null : v -> mHandler.onClickAddImage());
        // The message is read at click time and trimmed, so a message of only spaces reaches
        // onClickSubmit as empty and fails its check.
        submitButton.setOnClickListener(mHandler == null ? null : v -> mHandler.onClickSubmit(messageInput.getText().toString().trim()));
    }
}
