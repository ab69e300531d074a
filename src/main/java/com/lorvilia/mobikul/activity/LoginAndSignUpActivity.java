/*
 * Hosts a two-tab pager with sign-in and sign-up fragments and starts the Google and LinkedIn
 * sign-in flows. When launched with social extras, onCreate fills a
 * CreateAccountFormDataParcelable from the Google account, LinkedIn user or Facebook JSON. It then
 * hands that object and the social type to the sign-up fragment as arguments. The static helpers
 * launch each provider's activity for result, and onActivityResult saves a Google account or, for
 * LinkedIn, opens a new instance of this activity on the sign-up page carrying the LinkedIn user.
 * googleApiClient is built in onCreate, so the Google helper only works after that.
 */
package com.lorvilia.mobikul.activity;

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

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.shantanudeshmukh.linkedinsdk.LinkedInAuthenticationActivity;
import com.shantanudeshmukh.linkedinsdk.helpers.LinkedInUser;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormDataParcelable;
import com.lorvilia.mobikul.widget.WrapContentViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.databinding.SignInOrSignUpBinding;
import com.lorvilia.mobikul.fragment.SignInFragment;
import com.lorvilia.mobikul.fragment.SignUpFragment;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.ui.BaseActivity;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.listener.GoogleClickListener;
import com.lorvilia.mobikul.listener.LinkedInClickListener;
import com.lorvilia.mobikul.helper.SocialLoginHelper;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginAndSignUpActivity extends BaseActivity {

    public SignInOrSignUpBinding binding;
    public GoogleSignInAccount googleAccount;
    public LinkedInUser linkedInData;
    public JSONObject facebookData;
    /**
     * Defaults to 0 and is copied from the "isSocial" extra; it reaches the sign-up fragment under
     * the same key.
     */
    public int socialType = 0;
    public CreateAccountFormDataParcelable accountFormData;
    /**
     * Set to the provider of the last matching extra in onCreate; populateAccountData takes its
     * own parameter of the same name and does not read this field.
     */
    public String loginFrom = "";
    /**
     * Used as the pager index in setCurrentItem, so it must match a fragment's position in
     * TabPagerAdapter.
     */
    public int selectedPage = ApiConstants.SIGN_IN_PAGE;
    /**
     * Null until onCreate builds it; calling signInWithGoogle earlier throws NullPointerException,
     * which that method catches and logs.
     */
    public GoogleSignInClient googleApiClient;
    /**
     * Request codes that onActivityResult compares to tell the LinkedIn result from the Google
     * one.
     */
    private static final int RC_LINKEDIN = 99;
    private static final int RC_SIGN_IN = 9001;

    /**
     * Puts the client id, secret and redirect URI from string resources into the intent and reads
     * them back. It checks them in that order and logs only the first missing one, in which case
     * no activity is started. Only when all three are present does it add a state value and launch
     * with RC_LINKEDIN.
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
        // valid is 1 only when all three checks passed.
        if (valid != 0) {
            // random 16 character state value sent along with the authorization request
            SecureRandom random = new SecureRandom();
            StringBuilder builder = new StringBuilder(16);
            for (; i < 16; i++) {
                // The alphabet holds 10 digits and 26 letters in each case, 62 characters, so
                // nextInt(62) yields indices 0 to 61 and every character can be picked.
                builder.append("0123456789qwertyuiopasdfghjklzxcvbnmMNBVCXZLKJHGFDSAQWERTYUIOP"
                        .charAt(random.nextInt(62)));
            }
            intent.putExtra("state", builder.toString());
            activity.startActivityForResult(intent, RC_LINKEDIN);
        }
    }

    /**
     * Any exception while building or starting the Google intent is logged, and no sign-in screen
     * appears.
     */
    public static void signInWithGoogle(LoginAndSignUpActivity activity) {
        try {
            activity.startActivityForResult(activity.googleApiClient.getSignInIntent(), RC_SIGN_IN);
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any of the window, tab or button setup below uses it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_in_or_sign_up);
        // Each setSoftInputMode call replaces the whole mode rather than adding flags, so the
        // value in effect after onCreate is the STATE_HIDDEN one set further down.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Parsing failures, such as a malformed Facebook JSON string, are printed and skipped. The
        // screen is still built, and accountFormData keeps whatever was set before the failure,
        // which may be null.
        try {
            Bundle extra = getIntent().getExtras();
            if (extra != null) {
                if (getIntent().hasExtra("selectPage"))
                    selectedPage = extra.getInt("selectPage");

                // Provider extras are read only when "isSocial" is present. Each one found
                // rebuilds accountFormData, so if several are present the Facebook one, checked
                // last, wins.
                if (getIntent().hasExtra("isSocial")) {
                    socialType = extra.getInt("isSocial");

                    if (getIntent().hasExtra("googleUserData")) {
                        // googleAccount must be assigned before populateAccountData, which reads
                        // the field rather than taking the account as an argument.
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
        // A fragment's position in mFragmentList becomes its page index: sign-in is added first,
        // sign-up second.
        TabPagerAdapter adapter = new TabPagerAdapter(fm);
        Fragment fragment = new SignInFragment();
        String title = getString(R.string.signin_action_title);
        adapter.mFragmentList.add(fragment);
        adapter.mFragmentTitleList.add(title);
        new SignUpFragment();
        fragment = new SignUpFragment();
        // The sign-up fragment receives the social type and form data; without provider extras
        // these are 0 and null.
        Bundle arguments = new Bundle();
        arguments.putInt("isSocial", socialType);
        arguments.putParcelable("socialLoginData", accountFormData);
        fragment.setArguments(arguments);
        title = getString(R.string.signup_action_title);
        adapter.mFragmentList.add(fragment);
        adapter.mFragmentTitleList.add(title);
        binding.viewPager.setAdapter(adapter);

        // Must follow setAdapter, because the pager has no pages to select before an adapter is
        // attached.
        binding.viewPager.setCurrentItem(selectedPage);

        // Sign-in options: the default sign-in with the email address
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();

        // Build a Google sign-in client with the options
        Context applicationContext = getApplicationContext();
        googleApiClient = GoogleSignIn.getClient(applicationContext, gso);

        binding.linkedInButton.setOnClickListener(new LinkedInClickListener(this));
        binding.socialButton.setStrokeWidth(1);
        binding.socialButton.setStrokeColor("#000000");
        binding.socialButton.setSolidColor("#ffffff");
        binding.googleButton.setOnClickListener(new GoogleClickListener(this));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // onPageSelected(int position) Called when a new page becomes selected.
                WrapContentViewPager viewPager = binding.viewPager;
                // Records the newly selected page in the pager's childIndex and calls
                // requestLayout, so a new measure and layout pass runs for that page.
                viewPager.childIndex = viewPager.getCurrentItem();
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
            // getResult(ApiException.class) rethrows a failed sign-in as ApiException, logged with
            // its status code. Other exceptions are logged separately, and nothing is saved in
            // either case.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                Toast.makeText(getApplicationContext(), "Welcome " + account.getGivenName(), Toast.LENGTH_SHORT).show();
                SocialLoginHelper.saveAccount(account);
                Log.e("account", account + "Name: " + account.getGivenName() + ", Family name: " +
                        account.getFamilyName() + ", Email: " + account.getEmail());
            } catch (ApiException e) {
                Log.e("TAG", "signInResult:failed code=" + e.getStatusCode());
            } catch (Exception e) {
                Log.e("Exception", e.toString());
            }
        }
        // The LinkedIn branch is skipped entirely when no result intent came back.
        if (requestCode == RC_LINKEDIN && data != null) {
            if (resultCode == RESULT_OK) {
                LinkedInUser userData = data.getParcelableExtra("social_login");
                String accessToken = userData.getAccessToken();
                Log.wtf("LINKEDIN ID", userData.getId());
                // Each part ends in a newline so the combined log line below prints them on
                // separate lines.
                String firstName = userData.getFirstName() + "\n";
                String lastName = userData.getLastName() + "\n";
                String emailAddress = userData.getEmail() + "\n";
                String profilePic = userData.getProfileUrl();

                // Starts a fresh instance of this activity from SocialLoginHelper.currentActivity
                // on the sign-up page with isSocial 1 and the LinkedIn user. Its onCreate then
                // prefills the form through populateAccountData("linkedIn").
                Intent extras = new Intent(SocialLoginHelper.currentActivity.getContext(), LoginAndSignUpActivity.class);
                extras.putExtra("selectPage", ApiConstants.SIGN_UP_PAGE);
                extras.putExtra("isSocial", 1);
                extras.putExtra("linkedInUserData", userData);
                SocialLoginHelper.currentActivity.startActivityForResult(extras, 101);

                Log.e("LinkedIn ", firstName + lastName + emailAddress + profilePic);
            } else {
                Log.wtf("LINKEDIN ERR", data.getStringExtra("err_message"));
                // err_code 11 is a denied access and 12 a failure; every other code is just logged.
                if (data.getIntExtra("err_code", 0) == 11)
                    Toast.makeText(getApplicationContext(), "User Denied Access", Toast.LENGTH_SHORT).show();
                else if (data.getIntExtra("err_code", 0) == 12)
                    Toast.makeText(getApplicationContext(), "Failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Always replaces accountFormData with a new object before filling it. A provider string that
     * matches no case leaves that object empty. The Google and LinkedIn branches need their
     * account field already set, or a NullPointerException is thrown.
     */
    public void populateAccountData(String loginFrom) {
        accountFormData = new CreateAccountFormDataParcelable();

        switch (loginFrom) {
            case "facebook":
                // getString and getJSONObject throw JSONException on a missing key, which is
                // caught here, so the form keeps only the fields set before it. For example, with
                // no "email" the names and password are set but the email and picture are not.
                try {
                    String fields = ApiConstants.FACEBOOK_FIELDS;
                    facebookData.getString("first_name");
                    accountFormData.setLoginFrom("facebook");
                    accountFormData.setFirstName(facebookData.getString("first_name"));
                    accountFormData.setLastName(facebookData.getString("last_name"));
                    accountFormData.setPassword(ActivityUtils.generatePassword());
                    accountFormData.setEmailAddr(facebookData.getString("email"));
                    if (facebookData.has("gender")) {
                        // A gender of "male" in any case gives 1, any other value gives 2, and a
                        // missing key leaves gender unset.
                        accountFormData.setGender(facebookData.getString("gender").equalsIgnoreCase("male") ? 1 : 2);
                    }
                    // The picture URL is read from the nested picture.data.url path.
                    JSONObject dataAry = facebookData.getJSONObject("picture");
                    JSONObject dataObj = dataAry.getJSONObject("data");
                    accountFormData.setPictureURL(dataObj.getString("url"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "google":
                accountFormData.setLoginFrom("google");
                accountFormData.setFirstName(googleAccount.getGivenName());
                accountFormData.setLastName(googleAccount.getFamilyName());
                accountFormData.setEmailAddr(googleAccount.getEmail());
                // String.valueOf turns a null photo Uri into the text "null", so an account
                // without a photo stores that string.
                accountFormData.setPictureURL(String.valueOf(googleAccount.getPhotoUrl()));
                accountFormData.setPassword(ActivityUtils.generatePassword());
                break;
            case "linkedIn":
                accountFormData.setLoginFrom("linkedIn");
                accountFormData.setFirstName(linkedInData.getFirstName());
                accountFormData.setLastName(linkedInData.getLastName());
                accountFormData.setEmailAddr(linkedInData.getEmail());
                accountFormData.setPictureURL(linkedInData.getProfileUrl());
                accountFormData.setPassword(ActivityUtils.generatePassword());
                break;
        }
    }

    /**
     * onCreate fills both lists before setAdapter. They must stay the same length and in the same
     * order, because getPageTitle indexes titles by the fragment's position.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> mFragmentList = new ArrayList<>();
        public final List<String> mFragmentTitleList = new ArrayList<>();

        public TabPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int i) {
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
