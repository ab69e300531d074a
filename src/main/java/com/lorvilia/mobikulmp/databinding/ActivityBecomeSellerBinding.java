/*
 * Keeps the become-seller field and the shop URL of a BecomeSellerModel in step. Each setter
 * stores its object and calls invalidateAll. bind() copies the model's URL into the field. It also
 * gives the button a listener that writes the field's trimmed text back into the model and then
 * passes the model to the BecomeSellerHandler.
 */
package com.lorvilia.mobikulmp.databinding;

import com.lorvilia.mobikul.databinding.ShopBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lorvilia.mobikulmp.handler.BecomeSellerHandler;
import com.lorvilia.mobikulmp.model.BecomeSellerModel;
import com.peldania.android.R;

/** Binding of layout activity_become_seller: the shop URL field and the submit button. */
public class ActivityBecomeSellerBinding extends ShopBinding {

    public final EditText shopUrlInput;
    public final Button becomeSellerButton;
    protected BecomeSellerModel mModel;
    protected BecomeSellerHandler mHandler;

    public ActivityBecomeSellerBinding(View root) {
        super(root);
        shopUrlInput = view(R.id.shopUrlInput);
        becomeSellerButton = view(R.id.becomeSellerButton);
    }

    public BecomeSellerModel getModel() {
        return mModel;
    }

    public void setModel(BecomeSellerModel model) {
        mModel = model;
        invalidateAll();
    }

    public BecomeSellerHandler getHandler() {
        return mHandler;
    }

    public void setHandler(BecomeSellerHandler handler) {
        mHandler = handler;
        invalidateAll();
    }

    @Override
    protected void bind() {
        // The contentEquals check skips setText when the field already shows the same text, so a
        // rebind does not replace what the user is typing. A null model or null URL leaves the
        // field as it is.
        if (mModel != null && mModel.shopUrl != null && !mModel.shopUrl.contentEquals(shopUrlInput.getText())) {
            shopUrlInput.setText(mModel.shopUrl);
        }
        // A null handler removes the click listener. If a handler is set but no model is, the
        // handler is still called and receives null.
        becomeSellerButton.setOnClickListener(mHandler == null ? null : v -> {
            if (mModel != null) {
                mModel.shopUrl = shopUrlInput.getText().toString().trim();
            }
            mHandler.onClickBecomeSeller(mModel);
        });
    }
}
