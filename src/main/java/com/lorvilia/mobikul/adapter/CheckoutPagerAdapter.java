package com.lorvilia.mobikul.adapter;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.lorvilia.mobikul.R;

/**
 * The steps of checkout as headers: address, shipping (left out for a virtual order), payment and
 * review. Going back to a step pops the steps after it.
 */
public class CheckoutPagerAdapter {

    private final FragmentManager fragmentManager;
    private final boolean isVirtual;

    public CheckoutPagerAdapter(FragmentManager fragmentManager, boolean isVirtual) {
        this.fragmentManager = fragmentManager;
        this.isVirtual = isVirtual;
    }

    public int getCount() {
        return isVirtual ? 3 : 4;
    }

    public String getPageTitle(Context context, int position) {
        int[] titles = isVirtual
                ? new int[]{R.string.checkout_step_address, R.string.checkout_step_payment, R.string.checkout_step_review}
                : new int[]{R.string.checkout_step_address, R.string.checkout_step_shipping, R.string.checkout_step_payment, R.string.checkout_step_review};
        return context.getString(titles[position]);
    }

    /**
     * Returns to the step at the position, if the customer has reached it.
     */
    public void showStep(int position) {
        int depth = fragmentManager.getBackStackEntryCount();
        if (position + 1 < depth) {
            fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(position + 1).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }
}
