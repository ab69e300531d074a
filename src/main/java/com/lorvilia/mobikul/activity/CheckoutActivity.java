/*
 * Runs a multi-step checkout that starts with one step fragment on the back stack and lets back
 * presses pop steps until only that first entry is left. Back stack depth drives
 * onBackStackChanged, which sets the header clickable flags on the bound data model; the mapping
 * depends on whether the order is virtual. Results from other screens return through
 * onActivityResult. A location settings result starts network location updates on the step
 * fragment, a saved address restarts the address step, and a payment redirect URL either saves the
 * order and opens the order-placed screen or sends the user back to the cart.
 */
package com.lorvilia.mobikul.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Menu;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lorvilia.mobikul.ui.BaseActivity;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.databinding.ActivityCheckoutBinding;
import com.lorvilia.mobikul.fragment.CheckoutStepFragment;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.helper.ApiCallback;
import com.lorvilia.mobikul.adapter.CheckoutPagerAdapter;
import com.lorvilia.mobikul.model.checkout.CheckoutActivityData;
import com.lorvilia.mobikul.model.checkout.SaveOrderResponse;
import com.lorvilia.mobikul.R;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CheckoutActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {

  public ActivityCheckoutBinding binding;
  /**
   * Read from the "isVirtual" intent extra, false when the extra is absent; it selects the pager
   * adapter variant and the header mapping in onBackStackChanged.
   */
  public boolean isVirtual = false;
  /**
   * Bound to the layout through setData; onBackStackChanged later changes only its three clickable
   * flags.
   */
  public CheckoutActivityData checkoutData;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.binding = DataBindingUtil.setContentView(this, R.layout.activity_checkout);
    this.checkoutData = new CheckoutActivityData();
    // The India flag is true only for country code IN, compared ignoring case; every other code
    // sets it false.
    if ("IN".equalsIgnoreCase(BaseActivity.getCountryCode(this))) {
      this.checkoutData.setIndia(true);
    } else {
      this.checkoutData.setIndia(false);
    }
    this.binding.setData(this.checkoutData);
    setupToolbar();
    setActionBarTitle(this.getString(R.string.title_activity_checkout));
    if (getIntent().hasExtra("isVirtual")) {
      this.isVirtual = getIntent().getBooleanExtra("isVirtual", false);
    }
    this.binding.setIsVirtual(isVirtual);
    // The adapter is built after isVirtual is read from the intent, so it receives the final
    // value, not the field's default.
    this.binding.setAdapter(new CheckoutPagerAdapter(this.getSupportFragmentManager(), isVirtual));
    FragmentManager fm = getSupportFragmentManager();
    fm.addOnBackStackChangedListener(this);    // Important for receiving callbacks
    // Only on a fresh start: after recreation the fragment manager restores the step fragment and
    // its back stack entry, so adding it again would stack a second copy.
    if (savedInstanceState == null) {
      FragmentTransaction ft = fm.beginTransaction();
      ft.add(R.id.container, new CheckoutStepFragment(), CheckoutStepFragment.class.getSimpleName());
      // Because the listener was registered first, this commit reaches onBackStackChanged with a
      // count of 1, which disables all three headers.
      ft.addToBackStack(CheckoutStepFragment.class.getSimpleName() + ApiConstants.BACK_STACK_SUFFIX).commit();
    }
  }

  @Override
  public void onBackPressed() {
    FragmentManager fm = this.getSupportFragmentManager();
    // Back finishes the activity only when fm.getBackStackEntryCount() reports 1, matching the single entry committed
    // in onCreate. Any other value goes to fm.popBackStack().
    if (fm.getBackStackEntryCount() == 1) {
      this.finish();
    } else {
      fm.popBackStack();
    }

  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Returns true without adding items, so this class contributes no menu entries.
    return true;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Looked up with the same tag used in onCreate and for the address restart.
    CheckoutStepFragment checkoutStepFragment = (CheckoutStepFragment) getSupportFragmentManager().findFragmentByTag(CheckoutStepFragment.class.getSimpleName());
    if (requestCode == ApiConstants.REQUEST_CHECK_LOCATION_SETTINGS) {
      if (resultCode == RESULT_OK) {
        // The progress dialog is shown before the permission check, so it is also shown when the
        // method then returns early.
        ActivityUtils.showProgressDialog(checkoutStepFragment.getContext());
        // Returns only when both fine and coarse location are denied; either permission alone is
        // enough to continue.
        if (ContextCompat.checkSelfPermission(checkoutStepFragment.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(checkoutStepFragment.getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
          return;
        } else {
          // Minimum time 0 and minimum distance 0 ask the network provider for updates as often as
          // it delivers them, with the step fragment as the listener.
          checkoutStepFragment.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, checkoutStepFragment);
        }
      }
    } else if (requestCode == 100) {
      // On RESULT_OK (an address saved in NewAddressActivity), fm.popBackStack() runs and a new step fragment is
      // added under the same tag and back stack name as in onCreate; it chooses the new address.
      if (resultCode == RESULT_OK) {
        final FragmentManager fm = getSupportFragmentManager();
        fm.popBackStack();
        fm.addOnBackStackChangedListener(this);
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.container, CheckoutStepFragment.newStep(CheckoutStepFragment.STEP_ADDRESS, null, ""), CheckoutStepFragment.class.getSimpleName());
        ft.addToBackStack(CheckoutStepFragment.class.getSimpleName() + ApiConstants.BACK_STACK_SUFFIX).commit();
      }
    } else if (requestCode == ApiConstants.REQUEST_PAYMENT) {
      // A null result intent or a missing "redirect_url" extra ends handling with nothing shown.
      final String str = data == null ? null : data.getStringExtra("redirect_url");
      if (str == null) {
        return;
      }
      // The success marker is checked first; a URL that contains none of the four markers is
      // ignored.
      if (str.contains(ApiConstants.PAYMENT_SUCCESS_URL)) {
        // The payer id is the last path segment: "a/b/PAY123" splits into three parts and gives
        // "PAY123", and for "a/b/" String.split drops the trailing empty part, so it gives "b".
        String[] split = str.split("/");
        final String payerId = split[split.length - 1];
        ActivityUtils.showProgressDialog(this);
        // The token argument is an empty string when SessionPrefs.isLoggedIn(this) is true. Otherwise it is the
        // Firebase instance ID token.
        ActivityUtils.saveOrder(SessionPrefs.getStoreId(this), SessionPrefs.getQuoteId(this), SessionPrefs.getCustomerToken(this),
            SessionPrefs.isLoggedIn(this) ? "" : FirebaseInstanceId.getInstance().getToken(), true, payerId, "", "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiCallback(this) {
              @Override
              public void onError(Throwable e) {
                super.onError(e);
              }

              @Override
              public void onNext(Object o) {
                SaveOrderResponse saveOrderResponse = (SaveOrderResponse) o;
                ActivityUtils.dismissProgressDialog(progressDialog);
                if (saveOrderResponse.isSuccess()) {
                  // On success the quote id and the stored cartCount in "customerPreference" are
                  // reset to 0 before OrderPlacedActivity opens with the response as an extra;
                  // this activity is not finished here.
                  SessionPrefs.setQuoteId(CheckoutActivity.this, 0);
                  SessionPrefs
                      .getEditor(CheckoutActivity.this, "customerPreference")
                      .putInt("cartCount", 0)
                      .apply();

                  Intent intent = new Intent(CheckoutActivity.this, OrderPlacedActivity.class);
                  intent.putExtra("saveOrderResponse", saveOrderResponse);
                  startActivity(intent);


                } else {
                  // On failure the server message is shown, and the screen stays open unless the
                  // response reports an empty cart.
                  ActivityUtils.showToast(CheckoutActivity.this, saveOrderResponse.getMessage(), 1, 0);
                  if (saveOrderResponse.getCartCount() == 0) {
                    // Cart is empty so finishing this activity
                    finish();
                  }
                }
              }
            });
      } else if (str.contains(ApiConstants.PAYMENT_CANCEL_URL) || str.contains(ApiConstants.PAYMENT_FAILED_URL) || str.contains(ApiConstants.PAYMENT_ERROR_URL)) {
        // Cancel, failure and error redirects are handled the same way: a toast, a new
        // CartActivity, then this activity finishes.
        ActivityUtils.showToast(CheckoutActivity.this, getString(R.string.payment_canceled), 1, 0);
        startActivity(new Intent(this, CartActivity.class));
        finish();
      }
    }
  }

  /**
   * Maps the value from fm.getBackStackEntryCount() to clickable headers. At 3, a non-virtual order enables shipping
   * and payment, while a virtual one enables payment and review. Values outside 1 to 4 leave the
   * flags unchanged.
   */
  @Override
  public void onBackStackChanged() {
    FragmentManager fm = this.getSupportFragmentManager();
    int noOfMethods = fm.getBackStackEntryCount();
    switch (noOfMethods) {
      case 1: {
        checkoutData.setShippingMethodClickable(false);
        checkoutData.setPaymentMethodClickable(false);
        checkoutData.setOrderReviewClickable(false);
        break;
      }
      // At depth 2 a non-virtual order unlocks shipping only; a virtual order has no shipping
      // header to unlock, so payment is unlocked instead.
      case 2: {
        if (isVirtual) {
          checkoutData.setShippingMethodClickable(false);
          checkoutData.setPaymentMethodClickable(true);
          checkoutData.setOrderReviewClickable(false);
        } else {
          checkoutData.setShippingMethodClickable(true);
          checkoutData.setPaymentMethodClickable(false);
          checkoutData.setOrderReviewClickable(false);
        }
        break;
      }
      case 3: {
        if (isVirtual) {
          checkoutData.setShippingMethodClickable(false);
          checkoutData.setPaymentMethodClickable(true);
          checkoutData.setOrderReviewClickable(true);
        } else {
          checkoutData.setShippingMethodClickable(true);
          checkoutData.setPaymentMethodClickable(true);
          checkoutData.setOrderReviewClickable(false);
        }
        break;
      }
      // At depth 4 all three headers are enabled, whether the order is virtual or not.
      case 4: {
        checkoutData.setShippingMethodClickable(true);
        checkoutData.setPaymentMethodClickable(true);
        checkoutData.setOrderReviewClickable(true);
        break;
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    CheckoutStepFragment checkoutStepFragment = (CheckoutStepFragment) getSupportFragmentManager().findFragmentByTag(CheckoutStepFragment.class.getSimpleName());
    // Only request code 1001 is handled, and only the first grant result is checked before the
    // step fragment fetches location for its stored locationTarget.
    if (requestCode == 1001) {
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        checkoutStepFragment.fetchLocation(checkoutStepFragment.locationTarget);
      }
    }
  }


}
