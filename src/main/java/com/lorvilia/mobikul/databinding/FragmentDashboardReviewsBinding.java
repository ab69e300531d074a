package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.LinearLayout;
import com.lorvilia.mobikul.R;

/**
 * Binding of layout fragment_dashboard_reviews, written by hand: its views by id.
 */
public class FragmentDashboardReviewsBinding extends ShopBinding {

    public final LinearLayout reviewList;

    public FragmentDashboardReviewsBinding(View root) {
        super(root);
        reviewList = view(R.id.review_list);
    }

    @Override
    protected void bind() {
    }
}
