package com.lorvilia.mobikul.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.store.app.R;
import com.store.app.base.BaseActivity;
import com.store.app.base.CategorySpinnerListener;
import com.store.app.constants.ApiConstants;
import com.store.app.constants.ValidationPatterns;
import com.store.app.databinding.ActivityContactUsBinding;
import com.store.app.helper.ActivityUtils;
import com.store.app.helper.ApiClient;
import com.store.app.helper.ApiSubscriber;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.model.BaseModel;

import f.j.f_2;

import h.h.b.a.e.v.d_2;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Contact form that validates every field so all errors show together, and submits only if all
 * pass.
 */
public class ContactUsActivity extends BaseActivity {

  public ActivityContactUsBinding binding;
  public ArrayList<String> categories;
  public ArrayAdapter<String> categoryAdapter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = (ActivityContactUsBinding) f_2.f(this, R.layout.activity_contact_us);
    categories = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.contact_category_array)));
    setupToolbar();
    setupNavigation();
    setToolbarTitle(getResources().getString(R.string.title_activity_contact_us));
    // Matches "in" in any case.
    if (BaseActivity.getCountryCode(this).equalsIgnoreCase("in")) {
      binding.contactInfo.setText(ApiConstants.CONTACT_INFO_INDIA);
    } else {
      binding.contactInfo.setText(ApiConstants.CONTACT_INFO_DEFAULT);
    }
    categoryAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_list, categories);
    binding.categorySpinner.setAdapter(categoryAdapter);
    binding.categorySpinner.setOnItemSelectedListener(new CategorySpinnerListener(ContactUsActivity.this));
    // When d_2.u(this) holds, name and email are prefilled and focus moves to the message.
    if (d_2.u(this)) {
      binding.nameEt.setText(d_2.h(this));
      binding.emailEt.setText(d_2.e(this));
      binding.messageEt.requestFocus();
    }
  }

  /**
   * A failed check clears isValidPostMethod, but the remaining checks still run. Each failing
   * field requests focus, so the last failure in this order, name last, keeps it.
   */
  public void onClickSubmitBtn(View view) {
    boolean isValidPostMethod = true;
    // The "select" entry, in any case, counts as no category chosen.
    if (binding.categorySpinner.getSelectedItem().toString().equalsIgnoreCase("select")) {
      ActivityUtils.createMessageBar(this, getString(R.string.message_no_categoty_method_chosen)).k();
      isValidPostMethod = false;
    }
    if (binding.messageEt.getText().toString().trim().isEmpty()) {
      binding.messageEt.requestFocus();
      binding.messageError.setText(getString(R.string.please_fill) + " " + getString(R.string.message));
      isValidPostMethod = false;
    } else {
      binding.messageError.setText("");
    }
    // A phone must match Patterns.PHONE and be at least 10 characters long. The length is measured
    // on the untrimmed text, so surrounding spaces count.
    if (!android.util.Patterns.PHONE.matcher(binding.phoneEt.getText().toString().trim()).matches()) {
      binding.phoneEt.requestFocus();
      binding.phoneEt.setError(getString(R.string.enter_a_valid_phone_number));
      isValidPostMethod = false;
    } else {
      if (binding.phoneEt.getText().toString().length() >= 10) {
        binding.phoneEt.setError(null);
      } else {
        binding.phoneEt.requestFocus();
        binding.phoneEt.setError(getString(R.string.enter_a_valid_phone_number));
        isValidPostMethod = false;
      }
    }
    // An empty email gets the "please fill" message, and a non-empty malformed one gets the
    // invalid-email message.
    if (binding.emailEt.getText().toString().trim().isEmpty() || !ValidationPatterns.EMAIL.matcher(binding.emailEt.getText().toString().trim()).matches()) {
      binding.emailEt.requestFocus();
      if (!binding.emailEt.getText().toString().trim().isEmpty()) {
        binding.emailEt.setError(getString(R.string.enter_valid_email));
      } else {
        binding.emailEt.setError(getString(R.string.please_fill) + " " + getString(R.string.email_address));
      }
      isValidPostMethod = false;
    } else {
      binding.emailEt.setError(null);
    }
    if (binding.nameEt.getText().toString().trim().isEmpty()) {
      binding.nameEt.requestFocus();
      binding.nameEt.setError(getString(R.string.please_fill) + " " + getString(R.string.name_required));
      isValidPostMethod = false;
    } else {
      binding.nameEt.setError(null);
    }
    if (isValidPostMethod) {
      ActivityUtils.showProgressDialog(this);
      int customerId = d_2.s(this);
      // Values are sent untrimmed.
      String name = binding.nameEt.getText().toString();
      String email = binding.emailEt.getText().toString();
      String phoneNumber = binding.phoneEt.getText().toString();
      String message = binding.messageEt.getText().toString();
      String selectedGroup = binding.categorySpinner.getSelectedItem().toString();

      ApiClient
          .getClient()
          .create(ApiInterface.class)
          .postContactUs(ApiConstants.API_USER_NAME,
              ApiConstants.API_KEY,
              customerId,
              name,
              email,
              phoneNumber,
              message,
              selectedGroup)
          .subscribeOn(j.c.d0.a.b_3)
          .observeOn(j.c.x.a.a.a())
          .subscribe(new ApiSubscriber(this) {
            @Override
            public void onError(Throwable e) {
              super.onError(e);
            }

            @Override
            public void onNext(Object o) {
              BaseModel BaseModel = (BaseModel) o;
              ActivityUtils.dismissProgressDialog(progressDialog);
              ActivityUtils.showToast(ContactUsActivity.this, BaseModel.getMessage(), 1, 0);
              // The server message is shown either way; the form closes only on success.
              if (BaseModel.getSuccess()) {
                finish();
              }
            }
          });
    }
  }
}
