/*
 * Wraps a formatted amount string that Gson reads from the amount key into msrpPrice, exposed as a
 * Parcelable type.
 */
package com.lorvilia.mobikul.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MSRPFormattedPrice implements Parcelable {
	public static final Parcelable.Creator<MSRPFormattedPrice> CREATOR = new Parcelable.Creator<MSRPFormattedPrice>() {
		@Override
		public MSRPFormattedPrice createFromParcel(Parcel in) {
			return new MSRPFormattedPrice(in);
		}

		@Override
		public MSRPFormattedPrice[] newArray(int size) {
			return new MSRPFormattedPrice[size];
		}
	};
	@SerializedName("amount")
	public String msrpPrice;


	public MSRPFormattedPrice(Parcel in) {
	}

	/**
	 * Returns the stored text, or "0" when it is null or empty. Unlike MSRPPrice.getMsrp it never
	 * parses the text, so "1,299.00" comes back as is.
	 */
	public String getMsrp() {
		if (msrpPrice != null && !msrpPrice.equals("")) {
			return msrpPrice;
		}
		return "0";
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
