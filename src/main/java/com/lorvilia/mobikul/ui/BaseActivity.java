package com.lorvilia.mobikul.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.database.OfflineDatabase;

import java.util.Locale;

/**
 * Base of the shop app's screens: the toolbar with its back arrow and title, a Gson, the offline
 * reply cache and a loading dialog.
 */
public class BaseActivity extends AppCompatActivity {

    public Gson gson;
    public OfflineDatabase offlineDatabase;
    public ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gson = new Gson();
        offlineDatabase = new OfflineDatabase(this);
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getString(R.string.loading));
        loadingDialog.setCancelable(false);
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (offlineDatabase != null) {
            offlineDatabase.close();
        }
        super.onDestroy();
    }

    /**
     * Uses the layout's toolbar (id toolbar), if it has one, as the action bar, with a back arrow.
     */
    public void setupToolbar() {
        View toolbar = findViewById(R.id.toolbar);
        if (toolbar instanceof Toolbar && getSupportActionBar() == null) {
            setSupportActionBar((Toolbar) toolbar);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    public void setupToolbar(Toolbar toolbar) {
        if (getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
        }
        setupToolbar();
    }

    public void setActionBarTitle(String title) {
        if (getSupportActionBar() == null) {
            setupToolbar();
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        } else {
            setTitle(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The customer's country (ISO code) from the SIM or network, else from the device's locale.
     */
    public static String getCountryCode(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            String country = manager.getSimCountryIso();
            if (country == null || country.isEmpty()) {
                country = manager.getNetworkCountryIso();
            }
            if (country != null && !country.isEmpty()) {
                return country.toUpperCase(Locale.US);
            }
        }
        return Locale.getDefault().getCountry();
    }

    /**
     * Redraws the toolbar's menu, e.g. after the cart or notification count changed.
     */
    public static void updateToolbarState(Activity activity) {
        activity.invalidateOptionsMenu();
    }
}
