/*
 * Wraps a formatted amount string that Gson reads from the amount key, exposed as a Parcelable
 * type.
 */
package com.lorvilia.mobikul.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FinalFormattedPrice implements Parcelable{
	public static final Parcelable.Creator<FinalFormattedPrice> CREATOR = new Parcelable.Creator<FinalFormattedPrice>() {
		@Override
		public FinalFormattedPrice createFromParcel(Parcel in) {
			return new FinalFormattedPrice(in);
		}

		@Override
		public FinalFormattedPrice[] newArray(int size) {
			return new FinalFormattedPrice[size];
		}
	};
	/**
	 * Returns the stored text unchanged, or the string "0" when it is null or empty, so callers
	 * can display it without a null check.
	 */
	public String getFormattedPrice() {
		if (formattedPrice != null && !formattedPrice.equals("")) {
			return formattedPrice;
		}
		return "0";
	}

	/**
	 * Assigns the value that getFormattedPrice returns.
	 */
	public void setCreator(String formattedPrice) {
		this.formattedPrice = formattedPrice;
	}

	@SerializedName("amount")
	public String formattedPrice;

	public FinalFormattedPrice(Parcel in) {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}
}
