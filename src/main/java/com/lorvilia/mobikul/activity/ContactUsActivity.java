/*
 * Shows a contact form with a category spinner filled from a string array, contact text chosen by
 * the device country code, and name and email prefilled for logged-in users. onClickSubmitBtn runs
 * every field check, marks each failing field, and posts the form only when all of them pass. The
 * server message is shown as a toast either way, and the screen closes only when the server
 * reports success.
 */
package com.lorvilia.mobikul.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.lorvilia.mobikul.ui.BaseActivity;
import com.lorvilia.mobikul.listener.CategorySpinnerListener;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.constants.ValidationPatterns;
import com.lorvilia.mobikul.databinding.ActivityContactUsBinding;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.helper.ApiCallback;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.R;

import java.util.ArrayList;
import java.util.Arrays;
import androidx.databinding.DataBindingUtil;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ContactUsActivity extends BaseActivity {

  public ActivityContactUsBinding binding;
  public ArrayList<String> categories;
  public ArrayAdapter<String> categoryAdapter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_shop_contact_us);
    // Categories come from a resource array and are wrapped in a new ArrayList that the spinner
    // adapter is built on.
    categories = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.contact_category_array)));
    setupToolbar();
    setActionBarTitle(getResources().getString(R.string.title_activity_contact_us));
    // The India contact text is chosen when the country code equals "in" ignoring case; any other
    // code gets the default text.
    if (BaseActivity.getCountryCode(this).equalsIgnoreCase("in")) {
      binding.contactInfo.setText(ApiConstants.CONTACT_INFO_INDIA);
    } else {
      binding.contactInfo.setText(ApiConstants.CONTACT_INFO_DEFAULT);
    }
    categoryAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_list, categories);
    binding.categorySpinner.setAdapter(categoryAdapter);
    binding.categorySpinner.setOnItemSelectedListener(new CategorySpinnerListener(ContactUsActivity.this));
    // When SessionPrefs.isLoggedIn(this) holds, name and email are prefilled and focus moves to the message.
    if (SessionPrefs.isLoggedIn(this)) {
      binding.nameEt.setText(SessionPrefs.getCustomerName(this));
      binding.emailEt.setText(SessionPrefs.getCustomerEmail(this));
      binding.messageEt.requestFocus();
    }
  }

  public void onClickSubmitBtn(View view) {
    // Each check still runs after an earlier one fails, so every bad field shows its error at
    // once; because name is checked last, focus ends on the last failing field in the order
    // message, phone, email, name.
    boolean isValidPostMethod = true;
    // A selected entry equal to "select", ignoring case, counts as no category; it only shows a
    // snackbar and moves no focus.
    if (binding.categorySpinner.getSelectedItem().toString().equalsIgnoreCase("select")) {
      ActivityUtils.makeSnackbar(this, getString(R.string.message_no_categoty_method_chosen)).show();
      isValidPostMethod = false;
    }
    // Whitespace-only text counts as empty; the message error goes to a separate text view that is
    // cleared once the message is filled.
    if (binding.messageEt.getText().toString().trim().isEmpty()) {
      binding.messageEt.requestFocus();
      binding.messageError.setText(getString(R.string.please_fill) + " " + getString(R.string.message));
      isValidPostMethod = false;
    } else {
      binding.messageError.setText("");
    }
    // The phone must match Patterns.PHONE after trimming and then be at least 10 characters long
    // untrimmed: "12345" fails the length test, while "+1 555 0100" has 11 characters and passes.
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
    // An empty field gets the "please fill" message; non-empty text that fails the email pattern
    // gets the valid-email message.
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
      int customerId = SessionPrefs.getStoreId(this);
      // The values are sent as typed, without the trimming used during validation.
      String name = binding.nameEt.getText().toString();
      String email = binding.emailEt.getText().toString();
      String phoneNumber = binding.phoneEt.getText().toString();
      String message = binding.messageEt.getText().toString();
      // The spinner's selected text is sent as the group value.
      String selectedGroup = binding.categorySpinner.getSelectedItem().toString();

      ApiClient
          .getClient()
          .create(ApiInterface.class)
          .postContactUs(ApiConstants.LOG_PARAMS,
              ApiConstants.LOG_RESPONSE,
              customerId,
              name,
              email,
              phoneNumber,
              message,
              selectedGroup)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new ApiCallback(this) {
            @Override
            public void onError(Throwable e) {
              super.onError(e);
            }

            @Override
            public void onNext(Object o) {
              BaseModel BaseModel = (BaseModel) o;
              ActivityUtils.dismissProgressDialog(progressDialog);
              // The server message is toasted on both outcomes, and finish runs only when
              // getSuccess is true.
              ActivityUtils.showToast(ContactUsActivity.this, BaseModel.getMessage(), 1, 0);
              if (BaseModel.getSuccess()) {
                finish();
              }
            }
          });
    }
  }
}
