/*
 * Binds the credit-memo form to a CreditMemoFormData, a CreateCreditMemoHandler and a loading
 * flag. The items list gets a vertical LinearLayoutManager in the constructor. bind hands the
 * loading flag to show for the progress bar and passes show a condition for the save button. The
 * button's listener reads the comment at tap time.
 */
package com.lorvilia.mobikulmp.databinding;

import com.lorvilia.mobikul.databinding.ShopBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikulmp.handler.CreateCreditMemoHandler;
import com.lorvilia.mobikulmp.model.seller.CreditMemoFormData;
import com.peldania.android.R;

/** Binding of layout activity_create_credit_memo: the items to refund, a comment and submit. */
public class ActivityCreateCreditMemoBinding extends ShopBinding {

    public final RecyclerView itemsRv;
    public final EditText commentInput;
    public final Button saveButton;
    public final ProgressBar loadingProgress;
    protected CreditMemoFormData mData;
    protected CreateCreditMemoHandler mHandler;
    protected boolean mLoading;

    public ActivityCreateCreditMemoBinding(View root) {
        super(root);
        itemsRv = view(R.id.itemsRv);
        commentInput = view(R.id.commentInput);
        saveButton = view(R.id.saveButton);
        loadingProgress = view(R.id.loadingProgress);
        itemsRv.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    public CreditMemoFormData getData() {
        return mData;
    }

    public void setData(CreditMemoFormData data) {
        mData = data;
        invalidateAll();
    }

    public CreateCreditMemoHandler getHandler() {
        return mHandler;
    }

    public void setHandler(CreateCreditMemoHandler handler) {
        mHandler = handler;
        invalidateAll();
    }

    public boolean getLoading() {
        return mLoading;
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
        invalidateAll();
    }

    @Override
    protected void bind() {
        show(loadingProgress, mLoading);
        // The condition is true only once both setData and setHandler have supplied non-null
        // values. For example, data set but handler null gives false.
        show(saveButton, mData != null && mHandler != null);
        // The comment is read and trimmed when the button is tapped and sent alongside the form
        // data, which is passed as stored.
        saveButton.setOnClickListener(mHandler == null ? null
                : v -> mHandler.onClickSubmit(mData, commentInput.getText().toString().trim()));
    }
}
