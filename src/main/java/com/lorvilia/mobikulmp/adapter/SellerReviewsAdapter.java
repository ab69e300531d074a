package com.lorvilia.mobikulmp.adapter;

import android.content.Context;

import com.lorvilia.mobikulmp.model.seller.SellerReview;

import java.util.List;

/** Customers' reviews of a seller: rating and summary, then author, date and text. */
public class SellerReviewsAdapter extends TextRowAdapter<SellerReview> {

    public SellerReviewsAdapter(Context context, List<SellerReview> reviews) {
        super(context, reviews);
    }

    @Override
    protected CharSequence title(SellerReview item) {
        return item.rating + "/5  " + item.summary;
    }

    @Override
    protected CharSequence subtitle(SellerReview item) {
        return item.name + ", " + item.date + ": " + item.description;
    }
}
