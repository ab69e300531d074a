/*
 * Holds one selectable attribute value (its id, display label and the ids of the products that
 * carry it), read from JSON by Gson through the SerializedName keys and passed between Android
 * components as a Parcelable through CREATOR.
 */
package com.lorvilia.mobikul.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttributeOption implements Parcelable{
	public static final Creator<AttributeOption> CREATOR = new Creator<AttributeOption>() {
		@Override
		public AttributeOption createFromParcel(Parcel in) {
			return new AttributeOption(in);
		}

		@Override
		public AttributeOption[] newArray(int size) {
			return new AttributeOption[size];
		}
	};
	@SerializedName("id")
	public String id;
	@SerializedName("label")
	public String label;
	@SerializedName("products")
	public List<String> products = null;

	/**
	 * Reads the fields in the order writeToParcel writes them: id, label, then products. Changing
	 * one side without the other shifts every later value.
	 */
	public AttributeOption(Parcel in) {
		id = in.readString();
		label = in.readString();
		products = in.createStringArrayList();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public List<String> getProducts() {
		return products;
	}

	public void setProducts(List<String> products) {
		this.products = products;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(label);
		// A null products list is written as a null marker and comes back as null, not as an empty
		// list.
		dest.writeStringList(products);
	}
}
