package com.lorvilia.mobikul.model.product;

import h.h.f.a0.b;

import java.util.List;

/**
 * Holder for a titled group of downloadable links.
 */
public class Links {

	@b("title")
	public String title;
	@b("linksPurchasedSeparately")
	public int linksPurchasedSeparately;
	@b("linkData")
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
