/*
 * Connects the create-attribute form to a CreateAttributeRequestData and a CreateAttributeHandler
 * in both directions. bind writes the request's code, label and required flag into the widgets.
 * readInput copies the widgets back into the request. Save calls readInput before handing the
 * request to the handler, so the handler gets what is on screen at the moment of the tap. The
 * option rows list gets a vertical LinearLayoutManager in the constructor.
 */
package com.lorvilia.mobikulmp.databinding;

import com.lorvilia.mobikul.databinding.ShopBinding;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikulmp.handler.CreateAttributeHandler;
import com.lorvilia.mobikulmp.model.seller.CreateAttributeRequestData;
import com.peldania.android.R;

/** Binding of layout activity_create_attribute: code, label, required flag, option rows, buttons. */
public class ActivityCreateAttributeBinding extends ShopBinding {

    public final EditText attributeCodeInput;
    public final EditText attributeLabelInput;
    public final CheckBox requiredCheckbox;
    public final RecyclerView optionsRv;
    public final Button addOptionButton;
    public final Button saveButton;
    protected CreateAttributeRequestData mData;
    protected CreateAttributeHandler mHandler;

    public ActivityCreateAttributeBinding(View root) {
        super(root);
        attributeCodeInput = view(R.id.attributeCodeInput);
        attributeLabelInput = view(R.id.attributeLabelInput);
        requiredCheckbox = view(R.id.requiredCheckbox);
        optionsRv = view(R.id.optionsRv);
        addOptionButton = view(R.id.addOptionButton);
        saveButton = view(R.id.saveButton);
        optionsRv.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    public CreateAttributeRequestData getData() {
        return mData;
    }

    public void setData(CreateAttributeRequestData data) {
        mData = data;
        invalidateAll();
    }

    public CreateAttributeHandler getHandler() {
        return mHandler;
    }

    public void setHandler(CreateAttributeHandler handler) {
        mHandler = handler;
        invalidateAll();
    }

    /** Copies what the user typed into the bound request. */
    public void readInput() {
        // Does nothing when no request is bound. Code and label are trimmed, so " size " is stored
        // as "size".
        if (mData != null) {
            mData.attributeCode = attributeCodeInput.getText().toString().trim();
            mData.attributeLabel = attributeLabelInput.getText().toString().trim();
            mData.isRequired = requiredCheckbox.isChecked();
        }
    }

    @Override
    protected void bind() {
        // Every bind overwrites the three widgets from the request. Text typed but not yet read
        // back by readInput is replaced if bind runs again.
        if (mData != null) {
            attributeCodeInput.setText(mData.attributeCode);
            attributeLabelInput.setText(mData.attributeLabel);
            requiredCheckbox.setChecked(mData.isRequired);
        }
        // A null handler clears both listeners.
        addOptionButton.setOnClickListener(mHandler == null ? null : v -> mHandler.onClickAddOption());
        saveButton.setOnClickListener(mHandler == null ? null : v -> {
            // readInput must run first. Without it, the handler would receive the values the
            // request held at the last bind rather than the ones on screen.
            readInput();
            mHandler.onClickSave(mData);
        });
    }
}
