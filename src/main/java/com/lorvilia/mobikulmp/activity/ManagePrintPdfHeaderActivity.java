/*
 * Edits the header text used on printed PDFs. onCreate fetches the current header, and
 * saveCallback binds it. onClickSaveInfoBtn sends the bound text back, and its reply goes through
 * the same saveCallback, which toasts the server message and rebinds the header that came back.
 */
package com.lorvilia.mobikulmp.activity;

import android.os.Bundle;
import android.view.View;

import com.peldania.android.R;
import com.lorvilia.mobikulmp.connection.MpApiInterface;

import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.ui.BaseActivity;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikulmp.databinding.ActivityManagePrintPdfHeaderBinding;
import com.lorvilia.mobikulmp.model.pdfheader.PdfHeaderResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManagePrintPdfHeaderActivity extends BaseActivity {

    public ActivityManagePrintPdfHeaderBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityManagePrintPdfHeaderBinding) DataBindingUtil.setContentView(this, R.layout.activity_manage_print_pdf_header);
        setTitle(getString(R.string.activity_title_manage_print_pdf_header));
        ActivityUtils.showProgressDialog(this);
        ApiClient.getClient().create(MpApiInterface.class).getPdfHeaderFormData(SessionPrefs.getStoreId(this), SessionPrefs.getCustomerToken(this)).enqueue(saveCallback);
    }

    /**
     * The load and the save share this callback, so both show the server's message and overwrite
     * the field with the returned headerInfo.
     */
    public Callback<PdfHeaderResponseData> saveCallback = new Callback<PdfHeaderResponseData>() {
        @Override
        public void onResponse(Call<PdfHeaderResponseData> call, Response<PdfHeaderResponseData> response) {
            ActivityUtils.hideProgressDialog(ManagePrintPdfHeaderActivity.this);
            // An HTTP error or an empty body only closes the dialog and keeps the current text.
            if (!response.isSuccessful() || response.body() == null) {
                return;
            }
            ActivityUtils.showToast(ManagePrintPdfHeaderActivity.this, response.body().getMessage(), 0, 0);
            binding.setHeaderInfo(response.body().headerInfo);
        }
        @Override
        public void onFailure(Call<PdfHeaderResponseData> call, Throwable t) {
            ActivityUtils.handleFailure(t, ManagePrintPdfHeaderActivity.this);
        }
    };

    /**
     * This is a click handler for the save button; null or empty header text sends nothing and
     * asks the user to fill it in.
     */
    public void onClickSaveInfoBtn(View view) {
        if (binding.getHeaderInfo() != null && !binding.getHeaderInfo().isEmpty()) {
            ActivityUtils.showProgressDialog(this);
            loadingDialog.show();
            ApiClient.getClient().create(MpApiInterface.class).savePdfHeader(SessionPrefs.getStoreId(this), SessionPrefs.getCustomerToken(this), binding.getHeaderInfo()).enqueue(saveCallback);
        } else {
            ActivityUtils.showToast(ManagePrintPdfHeaderActivity.this, getString(R.string.please_fill_the_information), 0, 0);
        }
    }
}
