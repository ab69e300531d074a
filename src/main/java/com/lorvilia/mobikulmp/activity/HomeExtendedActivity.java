/*
 * A home screen subclass whose customer menu is built entirely by HomeActivity.
 */
package com.lorvilia.mobikulmp.activity;

import com.lorvilia.mobikul.activity.HomeActivity;

public class HomeExtendedActivity extends HomeActivity{

    @Override
    public void populateCustomerMenu() {
        super.populateCustomerMenu();
    }

}
