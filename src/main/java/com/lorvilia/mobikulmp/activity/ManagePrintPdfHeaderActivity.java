package com.lorvilia.mobikulmp.activity;

import android.os.Bundle;
import android.view.View;

import com.peldania.android.R;
import com.lorvilia.mobikulmp.connection.MpApiInterface;

import f.j.f_2;

import h.h.b.a.e.v.d_2;
import shop.mobile.core.base.BaseActivity;
import shop.mobile.core.helper.ActivityUtils;
import shop.mobile.core.helper.ApiClient;
import shop.mobile.market.databinding.ActivityManagePrintPdfHeaderBinding;
import shop.mobile.market.model.pdfheader.PdfHeaderResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManagePrintPdfHeaderActivity extends BaseActivity {

    public ActivityManagePrintPdfHeaderBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityManagePrintPdfHeaderBinding) f_2.f(this, R.layout.activity_manage_print_pdf_header);
        setTitle(getString(R.string.activity_title_manage_print_pdf_header));
        ActivityUtils.showProgressDialog(this);
        // saveCallback serves both the initial load and the save. Either response only shows the
        // server's message.
        ApiClient.getClient().create(MpApiInterface.class).getPdfHeaderFormData(d_2.s(this), d_2.j(this)).enqueue(saveCallback);
    }

    public Callback<PdfHeaderResponseData> saveCallback = new Callback<PdfHeaderResponseData>() {
        @Override
        public void onResponse(Call<PdfHeaderResponseData> call, Response<PdfHeaderResponseData> response) {
            ActivityUtils.hideProgressDialog(ManagePrintPdfHeaderActivity.this);
            // A duration of 0 is the short toast length, used for both load and save messages.
            ActivityUtils.showMessage(ManagePrintPdfHeaderActivity.this, response.body().getMessage(), 0, 0);
        }
        @Override
        public void onFailure(Call<PdfHeaderResponseData> call, Throwable t) {
            ActivityUtils.handleFailure(t, ManagePrintPdfHeaderActivity.this);
        }
    };

    public void onClickSaveInfoBtn(View view) {
        // Null or empty header text is rejected locally with a prompt, and no request is sent.
        if (binding.headerInfo != null && !binding.headerInfo.isEmpty()) {
            ActivityUtils.showProgressDialog(this);
            loadingDialog.show();
            ApiClient.getClient().create(MpApiInterface.class).savePdfHeader(d_2.s(this), d_2.j(this), binding.headerInfo).enqueue(saveCallback);
        } else {
            ActivityUtils.showMessage(ManagePrintPdfHeaderActivity.this, getString(R.string.please_fill_the_information), 0, 0);
        }
    }
}
