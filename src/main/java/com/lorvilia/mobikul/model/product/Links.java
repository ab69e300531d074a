/*
 * Describes the downloadable links section of a product as Gson reads it: a title, a
 * separate-purchase value and a list of LinkData entries.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Links {

	@SerializedName("title")
	public String title;
	@SerializedName("linksPurchasedSeparately")
	public int linksPurchasedSeparately;
	@SerializedName("linkData")
	public List<LinkData> linkData = null;

	public List<LinkData> getLinkData() {
		return linkData;
	}

	public void setLinkData(List<LinkData> linkData) {
		this.linkData = linkData;
	}

	public int getLinksPurchasedSeparately() {
		return linksPurchasedSeparately;
	}

	public void setLinksPurchasedSeparately(int linksPurchasedSeparately) {
		this.linksPurchasedSeparately = linksPurchasedSeparately;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
