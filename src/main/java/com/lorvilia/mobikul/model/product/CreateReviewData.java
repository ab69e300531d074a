/*
 * Backs the review form through data binding. Each text setter records whether its field is
 * non-empty, stores the value and refreshes the bound view through its BR id. isFormValidated
 * later reads those flags to decide whether the form may be sent, moving focus to the first
 * failing field.
 */
package com.lorvilia.mobikul.model.product;

import com.lorvilia.mobikul.BR;

import androidx.databinding.BaseObservable;
import android.content.Context;

import com.lorvilia.mobikul.activity.NewProductActivity;

import com.lorvilia.mobikul.fragment.CreateReviewFragment;

public class CreateReviewData extends BaseObservable {

	public String nickName;
	public String summary;
	public String comment;
	public boolean nickNameValidated;
	public boolean summaryValidated;
	public boolean commentValidated;
	public float ratingValue;

	public String getComment() {
		return comment;
	}

	public String getNickName() {
		return nickName;
	}

	public float getRatingValue() {
		return ratingValue;
	}

	public String getSummary() {
		return summary;
	}

	public boolean isCommentValidated() {
		return commentValidated;
	}

	/**
	 * The context must be a NewProductActivity that holds the review fragment under its simple
	 * class name; otherwise the cast fails or the lookup yields null. Checks run nickname, then
	 * summary, then comment, so with the first two empty only the nickname field gets focus.
	 */
	public boolean isFormValidated(Context context) {
		CreateReviewFragment createReviewFragment = (CreateReviewFragment) ((NewProductActivity) context).getSupportFragmentManager().findFragmentByTag(CreateReviewFragment.class.getSimpleName());
		// Focus the first input that failed validation
		if (!isNickNameValidated()) {
			createReviewFragment.binding.nickNameField.requestFocus();
			return false;
		}
		if (!isSummaryValidated()) {
			createReviewFragment.binding.summaryField.requestFocus();
			return false;
		}
		if (!isCommentValidated()) {
			createReviewFragment.binding.commentField.requestFocus();
			return false;
		}
		return true;
	}

	public boolean isNickNameValidated() {
		return nickNameValidated;
	}

	public boolean isSummaryValidated() {
		return summaryValidated;
	}

	public void setComment( String comment) {
		// A null comment throws here, so the binding must pass an empty string, which marks the
		// field invalid.
		setCommentValidated(!comment.isEmpty());
		this.comment = comment;
		notifyPropertyChanged(BR.comment);
	}

	public void setCommentValidated(boolean commentValidated) {
		this.commentValidated = commentValidated;
	}

	public void setNickName(String nickName) {
		setNickNameValidated(!nickName.isEmpty());
		this.nickName = nickName;
		notifyPropertyChanged(BR.nickName);
	}

	public void setNickNameValidated(boolean nickNameValidated) {
		this.nickNameValidated = nickNameValidated;
	}

	/**
	 * Rating gets no validation flag and no change notification, so it never blocks
	 * isFormValidated.
	 */
	public void setRatingValue(float ratingValue) {
		this.ratingValue = ratingValue;
	}

	public void setSummary( String summary) {
		setSummaryValidated(!summary.isEmpty());
		this.summary = summary;
		notifyPropertyChanged(BR.summary);
	}

	public void setSummaryValidated(boolean summaryValidated) {
		this.summaryValidated = summaryValidated;
	}
}
