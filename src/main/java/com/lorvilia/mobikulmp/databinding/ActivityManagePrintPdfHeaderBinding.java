package com.lorvilia.mobikulmp.databinding;

import com.lorvilia.mobikul.databinding.ShopBinding;
import android.view.View;
import android.widget.EditText;

import com.peldania.android.R;

/** Binding of layout activity_manage_print_pdf_header: the header text, read back as headerInfo. */
public class ActivityManagePrintPdfHeaderBinding extends ShopBinding {

    public final EditText headerInfoInput;

    public ActivityManagePrintPdfHeaderBinding(View root) {
        super(root);
        headerInfoInput = view(R.id.headerInfoInput);
    }

    public String getHeaderInfo() {
        return headerInfoInput.getText().toString();
    }

    public void setHeaderInfo(String headerInfo) {
        headerInfoInput.setText(headerInfo);
    }

    @Override
    protected void bind() {
        // the header text lives in the field itself
    }
}
