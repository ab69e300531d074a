/*
 * Connects the write-a-review form to a CreateReviewData object in both directions. The
 * constructor registers text callbacks that copy each field's edits into the current data object,
 * plus a rating listener that copies the star value. bind() pushes the object's nickname, summary,
 * comment and rating back into the views. The text callbacks write straight into mData, so setData
 * has to come before the fields are edited.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.model.product.CreateReviewData;

/**
 * Binding of layout fragment_create_review, written by hand: its views by id and its variables.
 */
public class FragmentCreateReviewBinding extends ShopBinding {

    public final RatingBar ratingBar;
    public final EditText nickNameField;
    public final EditText summaryField;
    public final EditText commentField;
    public final Button submitReviewButton;
    CreateReviewData mData;

    public FragmentCreateReviewBinding(View root) {
        super(root);
        ratingBar = view(R.id.rating_bar);
        nickNameField = view(R.id.nick_name_field);
        summaryField = view(R.id.summary_field);
        commentField = view(R.id.comment_field);
        submitReviewButton = view(R.id.submit_review_button);
        watch(nickNameField, value -> mData.setNickName(value));
        watch(summaryField, value -> mData.setSummary(value));
        watch(commentField, value -> mData.setComment(value));
        // Unlike the text callbacks, this listener skips the update while no data object is set.
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (mData != null) {
                mData.setRatingValue(rating);
            }
        });
    }

    public void setData(CreateReviewData data) {
        mData = data;
        invalidateAll();
    }

    public CreateReviewData getData() {
        return mData;
    }

    @Override
    protected boolean hasData() {
        return mData != null;
    }

    @Override
    protected void bind() {
        // With no data object the fields keep whatever they already show.
        if (mData == null) {
            return;
        }
        setText(nickNameField, mData.getNickName());
        setText(summaryField, mData.getSummary());
        setText(commentField, mData.getComment());
        ratingBar.setRating(mData.getRatingValue());
    }
}
