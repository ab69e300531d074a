/*
 * Holds the views of the sign-in or sign-up layout, each found once by id in the constructor
 * through the base class's view lookup; with no variables bound, there is nothing to push to the
 * views when bindings run.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.tabs.TabLayout;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.widget.CircularTextView;
import com.lorvilia.mobikul.widget.WrapContentViewPager;

/**
 * Binding of layout activity_sign_in_or_sign_up, written by hand: its views by id.
 */
public class SignInOrSignUpBinding extends ShopBinding {

    public final Toolbar toolbar;
    public final TabLayout tabLayout;
    public final WrapContentViewPager viewPager;
    public final CircularTextView socialButton;
    public final Button googleButton;
    public final Button linkedInButton;

    /**
     * Each field gets whatever findViewById returns for its id, so a layout without one of these
     * ids leaves that field null.
     */
    public SignInOrSignUpBinding(View root) {
        super(root);
        toolbar = view(R.id.toolbar);
        tabLayout = view(R.id.tab_layout);
        viewPager = view(R.id.view_pager);
        socialButton = view(R.id.social_button);
        googleButton = view(R.id.google_button);
        linkedInButton = view(R.id.linked_in_button);
    }

    /**
     * Empty because this binding has no variables; executeBindings still clears the dirty flag
     * before calling it.
     */
    @Override
    protected void bind() {
    }
}
