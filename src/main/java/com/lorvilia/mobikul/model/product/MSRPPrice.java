/*
 * Holds an amount that Gson reads as a string from the amount key into msrpPrice and hands out as
 * a Double.
 */
package com.lorvilia.mobikul.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MSRPPrice implements Parcelable {
	public static final Parcelable.Creator<MSRPPrice> CREATOR = new Parcelable.Creator<MSRPPrice>() {
		@Override
		public MSRPPrice createFromParcel(Parcel in) {
			return new MSRPPrice(in);
		}

		@Override
		public MSRPPrice[] newArray(int size) {
			return new MSRPPrice[size];
		}
	};
	@SerializedName("amount")
	public String msrpPrice;


	public MSRPPrice(Parcel in) {
	}

	/**
	 * Null or empty text gives 0.0; otherwise Double.valueOf parses it, so "49.9" gives 49.9, and
	 * text such as "$49.90" throws NumberFormatException.
	 */
	public Double getMsrp() {
		if (msrpPrice != null && !msrpPrice.equals("")) {
			return Double.valueOf(msrpPrice);
		}
		return 0.0;
	}

	public void setMsrpPrice(String msrpPrice) {
		this.msrpPrice = msrpPrice;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}
}
