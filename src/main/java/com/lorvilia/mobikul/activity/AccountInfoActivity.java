/*
 * Loads the account details for the customer whose token is in SessionPrefs and fills the account
 * screen with them. onCreate shows the loading state and fetches the data on an IO thread. On the
 * main thread it stores the response in accountInfo and binds it, together with a new
 * AccountInfoActivityHandler, to the layout. It then builds the prefix, suffix and gender spinner
 * choices for the fields the response marks as visible. onBackPressed works with that handler:
 * while the authentication layout is showing, back hides it and cancels the handler's cancellation
 * signal instead of leaving the screen.
 */
package com.lorvilia.mobikul.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.databinding.ActivityAccountInfoBinding;
import com.lorvilia.mobikul.handler.AccountInfoActivityHandler;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiCallback;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData;
import com.lorvilia.mobikul.ui.BaseActivity;
import com.lorvilia.mobikul.ui.GenderItemSelectedListener;
import com.lorvilia.mobikul.ui.PrefixItemSelectedListener;
import com.lorvilia.mobikul.ui.SuffixItemSelectedListener;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AccountInfoActivity extends BaseActivity {

    /**
     * Set in onCreate before the request starts; its data and handler variables are filled only
     * once the response arrives.
     */
    public ActivityAccountInfoBinding binding;
    /**
     * Holds the last response from the account request; its date of birth is cut to the part
     * before the first space.
     */
    public AccountInfoResponseData accountInfo;

    @Override
    public void onBackPressed() {
        // Back first closes an open authentication layout; only when that layout is not visible
        // does the activity finish through super.
        if (binding.authenticationLayout.getVisibility() == View.VISIBLE) {
            binding.authenticationLayout.setVisibility(View.GONE);
            AccountInfoActivityHandler handler = binding.getHandler();
            // Cancel whatever is still waiting on the handler's cancellation signal
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The signal is read only on API 23 and up, matching the guard above; a null
                // signal is skipped.
                CancellationSignal cancellationSignal = handler.cancellationSignal;
                if (cancellationSignal != null) {
                    cancellationSignal.cancel();
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_info);
        setActionBarTitle(getResources().getString(R.string.account_info_activity_title));
        // Loading stays true until onNext or onError sets it back to false.
        binding.setLoading(true);
        // The request runs on an IO thread and its results arrive on the main thread, so both
        // callbacks below may change views directly.
        ApiClient.getClient()
                .create(ApiInterface.class)
                .getAccountInfo(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE, SessionPrefs.getStoreId(this), SessionPrefs.getCustomerToken(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback(this) {
                    @Override
                    public void onError(Throwable e) {
                        // Passes the error to ApiCallback's own handling first, then clears the
                        // loading state so the screen does not stay busy.
                        super.onError(e);
                        binding.setLoading(false);
                    }

                    @Override
                    public void onNext(Object o) {
                        AccountInfoResponseData accountInfoResponseData = (AccountInfoResponseData) o;
                        ActivityUtils.hideKeyboard(context);
                        binding.setLoading(false);
                        accountInfo = accountInfoResponseData;
                        // Keeps only the text before the first space; for example a value "A B"
                        // becomes "A".
                        accountInfo.setDOBValue(accountInfo.getDOBValue().split(" ")[0]);
                        binding.setData(accountInfo);
                        binding.setHandler(new AccountInfoActivityHandler(AccountInfoActivity.this));
                        // Both positions are worked out before the spinners are built, so the
                        // setSelection calls below can use them.
                        accountInfo.initPrefixSelectedItemPosition();
                        accountInfo.initSuffixSelectedItemPosition();
                        if (accountInfo.getIsPrefixVisible() && accountInfo.isPrefixHasOptions() && accountInfo.getPrefixOptions().size() > 0) {
                            List<String> prefixStrings = new ArrayList<>();
                            // An optional prefix gets a blank first entry so the user can choose
                            // none, which moves every option down one place; for example options
                            // [Mr, Ms] become ["", Mr, Ms] with Ms at index 2, and the position
                            // given to setSelection indexes this longer list.
                            if (!accountInfo.getIsPrefixRequired()) {
                                prefixStrings.add("");
                            }
                            for (int i = 0; i < accountInfo.getPrefixOptions().size(); i++) {
                                prefixStrings.add(accountInfo.getPrefixOptions().get(i));
                            }
                            binding.prefixSpinner.setAdapter(new ArrayAdapter<>(AccountInfoActivity.this, android.R.layout.simple_spinner_dropdown_item, prefixStrings));
                            binding.prefixSpinner.setSelection(accountInfo.getPrefixSelectedItemPosition());
                            // The listener is attached after setSelection.
                            binding.prefixSpinner.setOnItemSelectedListener(new PrefixItemSelectedListener(AccountInfoActivity.this));
                        }
                        if (accountInfo.getIsSuffixVisible() && accountInfo.isSuffixHasOptions() && accountInfo.getSuffixOptions().size() > 0) {
                            List<String> suffixStrings = new ArrayList<>();
                            // Same rule as the prefix: a blank first entry only when the suffix is
                            // not required.
                            if (!accountInfo.getIsSuffixRequired()) {
                                suffixStrings.add("");
                            }
                            for (int i = 0; i < accountInfo.getSuffixOptions().size(); i++) {
                                suffixStrings.add(accountInfo.getSuffixOptions().get(i));
                            }
                            binding.suffixSpinner.setAdapter(new ArrayAdapter<>(AccountInfoActivity.this, android.R.layout.simple_spinner_dropdown_item, suffixStrings));
                            binding.suffixSpinner.setSelection(accountInfo.getSuffixSelectedItemPosition());
                            binding.suffixSpinner.setOnItemSelectedListener(new SuffixItemSelectedListener(AccountInfoActivity.this));
                        }
                        if (accountInfo.getIsGenderVisible()) {
                            List<String> genderStrings = new ArrayList<>();
                            // The gender list always starts blank, so index 0 is empty and 1 to 3
                            // are male, female and not specified; getGenderValue is used directly
                            // as that index.
                            genderStrings.add("");
                            genderStrings.add(getResources().getString(R.string.male));
                            genderStrings.add(getResources().getString(R.string.female));
                            genderStrings.add(getResources().getString(R.string.not_specified));
                            binding.genderSpinner.setAdapter(new ArrayAdapter<>(AccountInfoActivity.this, android.R.layout.simple_spinner_dropdown_item, genderStrings));
                            binding.genderSpinner.setOnItemSelectedListener(new GenderItemSelectedListener(AccountInfoActivity.this));
                            binding.genderSpinner.setSelection(accountInfo.getGenderValue());
                        }
                    }
                });
    }
}
