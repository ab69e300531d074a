package com.lorvilia.mobikul.listener;

import android.view.View;

import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.helper.SocialLoginHelper;

/**
 * The LinkedIn button of the sign-in screen: remembers the page it was tapped on and starts the
 * LinkedIn sign-in.
 */
public class LinkedInClickListener implements View.OnClickListener {

    private final LoginAndSignUpActivity activity;

    public LinkedInClickListener(LoginAndSignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LoginAndSignUpActivity.TabPagerAdapter adapter = (LoginAndSignUpActivity.TabPagerAdapter) activity.binding.viewPager.getAdapter();
        SocialLoginHelper.currentActivity = adapter.mFragmentList.get(activity.binding.viewPager.getCurrentItem());
        LoginAndSignUpActivity.signInWithLinkedIn(activity);
    }
}
