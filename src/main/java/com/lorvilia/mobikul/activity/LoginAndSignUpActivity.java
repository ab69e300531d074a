package com.lorvilia.mobikul.activity;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.shantanudeshmukh.linkedinsdk.LinkedInAuthenticationActivity;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormDataParcelable;
import com.lorvilia.mobikul.widget.WrapContentViewPager;

import f.m.d.s;
import f.x.v;

import h.h.b.a.b.a.d.c_2;
import h.h.b.a.b.a.d.e_2;
import h.h.b.a.b.a.d.f.h_2;
import com.lorvilia.mobikul.constants.ApiConstants;
import app.store.client.databinding.SignInOrSignUpBinding;
import app.store.client.fragment.SignInFragment;
import app.store.client.fragment.SignUpFragment;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.ui.BaseActivity;
import com.lorvilia.mobikul.R;
import app.store.client.ui.GoogleClickListener;
import app.store.client.ui.LinkedInClickListener;
import app.store.client.util.SocialLoginHelper;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the sign-in and sign-up tabs and the Google and LinkedIn buttons. When it is started with
 * social extras, it prefills the sign-up form from that account.
 */
public class LoginAndSignUpActivity extends BaseActivity {

    public SignInOrSignUpBinding binding;
    public GoogleSignInAccount googleAccount;
    public h.m.a.e.a linkedInData;
    public JSONObject facebookData;
    /**
     * Copied from the "isSocial" extra and handed to the sign-up fragment. It stays 0 when the
     * extra is absent.
     */
    public int socialType = 0;
    public CreateAccountFormDataParcelable accountFormData;
    public String loginFrom = "";
    /**
     * Index of the tab shown first. The "selectPage" extra overrides it, and it is used directly
     * as a position in the adapter's fragment list.
     */
    public int selectedPage = ApiConstants.SIGN_IN_PAGE;
    public c_2 googleApiClient;
    /**
     * onActivityResult tells the two flows apart by these request codes, so the two values must
     * stay different.
     */
    private static final int RC_LINKEDIN = 99;
    private static final int RC_SIGN_IN = 9001;

    /**
     * Reads the client id, secret and redirect URI back from the intent. If any of them is null,
     * the error is logged and no activity is started.
     */
    public static void signInWithLinkedIn(LoginAndSignUpActivity activity) {
        Intent intent = new Intent(activity, LinkedInAuthenticationActivity.class);
        intent.putExtra("client_id", activity.getString(R.string.linkedin_client_id));
        intent.putExtra("client_secret", activity.getString(R.string.linkedin_client_secret));
        intent.putExtra("redirect_uri", activity.getString(R.string.linkedin_redirect_uri));
        String clientId = intent.getStringExtra("client_id");
        int i = 0;
        int valid;
        if (clientId == null) {
            Log.e("LinkedInAuth", "Client ID is required", new IllegalArgumentException());
            valid = 0;
        } else if (intent.getStringExtra("client_secret") == null) {
            Log.e("LinkedInAuth", "Client Secret is required", new IllegalArgumentException());
            valid = 0;
        } else if (intent.getStringExtra("redirect_uri") != null) {
            valid = 1;
        } else {
            Log.e("LinkedInAuth", "Redirect URI is required", new IllegalArgumentException());
            valid = 0;
        }
        if (valid != 0) {
            // random 16 character state value sent along with the authorization request
            SecureRandom random = new SecureRandom();
            StringBuilder builder = new StringBuilder(16);
            // The alphabet holds exactly 62 characters, matching nextInt(62), so every character
            // can be drawn. Sixteen draws give 62^16 possible values, about 95 bits. Change the
            // bound whenever the alphabet changes.
            for (; i < 16; i++) {
                builder.append("0123456789qwertyuiopasdfghjklzxcvbnmMNBVCXZLKJHGFDSAQWERTYUIOP"
                        .charAt(random.nextInt(62)));
            }
            intent.putExtra("state", builder.toString());
            // The result comes back in onActivityResult under RC_LINKEDIN.
            activity.startActivityForResult(intent, RC_LINKEDIN);
        }
    }

    /**
     * googleApiClient is set in onCreate. Any exception while building or launching the intent is
     * only logged, so a failed click shows nothing to the user.
     */
    public static void signInWithGoogle(LoginAndSignUpActivity activity) {
        try {
            activity.startActivityForResult(activity.googleApiClient.f(), RC_SIGN_IN);
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_in_or_sign_up);
        // setSoftInputMode replaces the whole mode on each call. The STATE_HIDDEN call further
        // down is the one left in effect.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Any failure here, such as malformed Facebook JSON, is printed and the screen still
        // builds. accountFormData then stays null or only partly filled. If several social extras
        // arrive, the later branches overwrite loginFrom and the form, so Facebook wins.
        try {
            Bundle extra = getIntent().getExtras();
            if (extra != null) {
                if (getIntent().hasExtra("selectPage"))
                    selectedPage = extra.getInt("selectPage");

                if (getIntent().hasExtra("isSocial")) {
                    socialType = extra.getInt("isSocial");

                    if (getIntent().hasExtra("googleUserData")) {
                        googleAccount = getIntent().getParcelableExtra("googleUserData");
                        loginFrom = "google";
                        populateAccountData("google");
                    }
                    if (getIntent().hasExtra("linkedInUserData")) {
                        linkedInData = getIntent().getParcelableExtra("linkedInUserData");
                        loginFrom = "linkedIn";
                        populateAccountData("linkedIn");
                    }
                    if (getIntent().hasExtra("facebookUserData")) {
                        String fbData = getIntent().getStringExtra("facebookUserData");
                        facebookData = new JSONObject(fbData);
                        loginFrom = "facebook";
                        populateAccountData("facebook");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // hide the keyboard
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setActionBarTitle(getResources().getString(R.string.login_or_sign_up_activity_title));
        FragmentManager fm = this.getSupportFragmentManager();
        // Sign-in is added at index 0 and sign-up at index 1. Fragments and titles go into the two
        // lists in the same order, because the adapter pairs them by index.
        TabPagerAdapter adapter = new TabPagerAdapter(fm);
        Fragment fragment = new SignInFragment();
        String title = getString(R.string.signin_action_title);
        adapter.mFragmentList.add(fragment);
        adapter.mFragmentTitleList.add(title);
        new SignUpFragment();
        fragment = new SignUpFragment();
        Bundle arguments = new Bundle();
        // The sign-up fragment receives the prefilled form, which is null when no social data was
        // parsed.
        arguments.putInt("isSocial", socialType);
        arguments.putParcelable("socialLoginData", accountFormData);
        fragment.setArguments(arguments);
        title = getString(R.string.signup_action_title);
        adapter.mFragmentList.add(fragment);
        adapter.mFragmentTitleList.add(title);
        binding.viewPager.setAdapter(adapter);

        // This must come after setAdapter, because without an adapter the pager has no pages to
        // select.
        binding.viewPager.setCurrentItem(selectedPage);

        // Build the sign-in options from the default sign-in options
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.Z1;
        new HashSet<>();
        new HashMap<>();
        v.J(defaultOptions);
        ArrayList defaultScopes = defaultOptions.b;
        // Scopes are copied into a set so that adding a scope that is already present changes
        // nothing. The other fields are carried over unchanged into the new options.
        HashSet scopes = new HashSet<>(defaultScopes);
        boolean serverAuthCodeRequested = defaultOptions.e;
        boolean forceCodeForRefreshToken = defaultOptions.f_4;
        boolean idTokenRequested = defaultOptions.d;
        String serverClientId = defaultOptions.g;
        Account account = defaultOptions.c;
        String hostedDomain = defaultOptions.q;
        Map<Integer, h.h.b.a.b.a.d.f.b> extensions = GoogleSignInOptions.I0(defaultOptions.x);
        scopes.add(GoogleSignInOptions.V1);
        if (scopes.contains(GoogleSignInOptions.Y1) && scopes.contains(GoogleSignInOptions.X1)) {
            scopes.remove(GoogleSignInOptions.X1);
        }
        if (idTokenRequested && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.W1);
        }
        ArrayList scopeList = new ArrayList<>(scopes);
        GoogleSignInOptions gso = new GoogleSignInOptions(3, scopeList, account, idTokenRequested,
                serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions);

// Build a Google sign-in client with the options
        Context applicationContext = getApplicationContext();
        v.J(gso);
        // Assigned before the button listeners are attached below, so signInWithGoogle can use it
        // from those clicks.
        googleApiClient = new c_2(applicationContext, gso);

        binding.linkedInButton.setOnClickListener(new LinkedInClickListener(this));
        binding.socialButton.setStrokeWidth(1);
        binding.socialButton.setStrokeColor("#000000");
        binding.socialButton.setSolidColor("#ffffff");
        binding.googleButton.setOnClickListener(new GoogleClickListener(this));
        binding.viewPager.b(new ViewPager.i_2() {
            @Override
            public void onPageSelected(int position) {
                // onPageSelected(int position) Called when a new page becomes selected.
                WrapContentViewPager viewPager = binding.viewPager;
                // Stores the new position and forces a fresh measure pass, so the pager's size can
                // follow the selected page.
                viewPager.currentPagePosition = viewPager.getCurrentItem();
                viewPager.requestLayout();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // onPageScrollStateChanged(int state) Indicates that the pager is in an idle, settling, or dragging state
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result returned from launching the Google sign-in intent
        if (requestCode == RC_SIGN_IN) {
            // A null parsed result and a result without an account both produce a failed task
            // built from a Status. The ApiException catch below logs that status code.
            e_2 result = h_2.a(data);
            h.h.b.a.n.e_2<GoogleSignInAccount> task;
            if (result == null) {
                Status status = Status.g;
                task = v.z0(v.B0(status));
            } else if (result.a.G0() && result.b != null) {
                task = v.A0(result.b);
            } else {
                Status status = result.a;
                task = v.z0(v.B0(status));
            }

            try {
                GoogleSignInAccount account = task.e(ApiException.class);
                Toast.makeText(getApplicationContext(), "Welcome " + account.V1, Toast.LENGTH_SHORT).show();
                // Toast, save and log run only when an account was returned; any other exception
                // is logged.
                SocialLoginHelper.saveAccount(account);
                Log.e("account", account + "Name: " + account.V1 + ", Family name: " +
                        account.W1 + ", Email: " + account.d);
            } catch (ApiException e) {
                Log.e("TAG", "signInResult:failed code=" + e.a.b);
            } catch (Exception e) {
                Log.e("Exception", e.toString());
            }
        }
        // Results with no data intent are ignored. On success, this activity is started again on
        // the sign-up page with the LinkedIn data, launched from SocialLoginHelper.currentActivity
        // with request code 101.
        if (requestCode == RC_LINKEDIN && data != null) {
            if (resultCode == RESULT_OK) {
                h.m.a.e.a userData = (h.m.a.e.a) data.getParcelableExtra("social_login");
                String accessToken = userData.f;
                Log.wtf("LINKEDIN ID", userData.a);
                // The trailing newlines only shape the log line below.
                String firstName = userData.c + "\n";
                String lastName = userData.d + "\n";
                String emailAddress = userData.b + "\n";
                String profilePic = userData.e;

                Intent extras = new Intent(SocialLoginHelper.currentActivity.getContext(), LoginAndSignUpActivity.class);
                extras.putExtra("selectPage", ApiConstants.SIGN_UP_PAGE);
                extras.putExtra("isSocial", 1);
                extras.putExtra("linkedInUserData", userData);
                SocialLoginHelper.currentActivity.startActivityForResult(extras, 101);

                Log.e("LinkedIn ", firstName + lastName + emailAddress + profilePic);
            } else {
                Log.wtf("LINKEDIN ERR", data.getStringExtra("err_message"));
                // Only err_code 11 shows a toast; every other code is just logged.
                if (data.getIntExtra("err_code", 0) == 11)
                    Toast.makeText(getApplicationContext(), "User Denied Access", Toast.LENGTH_SHORT).show();
                else if (data.getIntExtra("err_code", 0) == 11)
                    Toast.makeText(getApplicationContext(), "Failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Always replaces accountFormData with a new object, so an unknown source leaves it empty.
     * Each known source gets a generated password.
     */
    public void populateAccountData(String loginFrom) {
        accountFormData = new CreateAccountFormDataParcelable();

        switch (loginFrom) {
            case "facebook":
                try {
                    String fields = ApiConstants.FACEBOOK_FIELDS;
                    facebookData.getString("first_name");
                    accountFormData.setLoginFrom("facebook");
                    // first_name, last_name, email and picture.data.url are required. A missing
                    // key throws JSONException, which is printed, and the fields set before it
                    // stay filled.
                    accountFormData.setFirstName(facebookData.getString("first_name"));
                    accountFormData.setLastName(facebookData.getString("last_name"));
                    accountFormData.setPassword(ActivityUtils.generatePassword());
                    accountFormData.setEmailAddr(facebookData.getString("email"));
                    if (facebookData.has("gender")) {
                        // "male" in any case maps to 1 and every other value maps to 2. When the
                        // gender key is absent, gender is not set at all.
                        accountFormData.setGender(facebookData.getString("gender").equalsIgnoreCase("male") ? 1 : 2);
                    }
                    JSONObject dataAry = facebookData.getJSONObject("picture");
                    JSONObject dataObj = dataAry.getJSONObject("data");
                    accountFormData.setPictureURL(dataObj.getString("url"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "google":
                accountFormData.setLoginFrom("google");
                // googleAccount must be non-null here. Otherwise the exception reaches the catch
                // in onCreate and the form stays partly filled.
                accountFormData.setFirstName(googleAccount.e);
                accountFormData.setLastName(googleAccount.W1);
                accountFormData.setEmailAddr(googleAccount.d);
                // String.valueOf turns a null value into the text "null".
                accountFormData.setPictureURL(String.valueOf(googleAccount.f_4));
                accountFormData.setPassword(ActivityUtils.generatePassword());
                break;
            case "linkedIn":
                accountFormData.setLoginFrom("linkedIn");
                accountFormData.setFirstName(linkedInData.c);
                accountFormData.setLastName(linkedInData.d);
                accountFormData.setEmailAddr(linkedInData.b);
                accountFormData.setPictureURL(linkedInData.e);
                accountFormData.setPassword(ActivityUtils.generatePassword());
                break;
        }
    }

    /**
     * The fragment list and the title list are parallel: the entries at index i describe the same
     * tab. getCount follows the fragment list, so each title must be added along with its
     * fragment.
     */
    public class TabPagerAdapter extends s {
        public final List<Fragment> mFragmentList = new ArrayList<>();
        public final List<String> mFragmentTitleList = new ArrayList<>();

        public TabPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment a(int i) {
            return mFragmentList.get(i);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
