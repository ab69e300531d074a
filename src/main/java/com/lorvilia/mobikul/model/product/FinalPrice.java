/*
 * Holds a price amount that Gson reads as a string from the amount key and hands out as a Double.
 */
package com.lorvilia.mobikul.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FinalPrice implements Parcelable {
	public static final Parcelable.Creator<FinalPrice> CREATOR = new Parcelable.Creator<FinalPrice>() {
		@Override
		public FinalPrice createFromParcel(Parcel in) {
			return new FinalPrice(in);
		}

		@Override
		public FinalPrice[] newArray(int size) {
			return new FinalPrice[size];
		}
	};

	@SerializedName("amount")
	public String amount;

	public FinalPrice(Parcel in) {
	}

	/**
	 * Parses with Double.valueOf, so "12.50" gives 12.5. Null or empty text gives 0.0, while
	 * non-numeric text such as "abc" throws NumberFormatException.
	 */
	public Double getAmount() {
		if (amount != null && !amount.equals("")) {
			return Double.valueOf(amount);
		}
		return 0.0;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}
}
