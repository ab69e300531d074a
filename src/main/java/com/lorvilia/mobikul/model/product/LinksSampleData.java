package com.lorvilia.mobikul.model.product;

import h.h.f.a0.b;

/**
 * Holder for one downloadable sample. Every field stays null until set, so each getter may return
 * null.
 */
public class LinksSampleData{

	@b("sampleTitle")
	public String sampleTitle;
	@b("fileName")
	public String fileName;
	@b("mimeType")
	public String mimeType;
	@b("url")
	public String url;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getMimeType() {
		return mimeType;
	}

	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	public String getSampleTitle() {
		return sampleTitle;
	}

	public void setSampleTitle(String sampleTitle) {
		this.sampleTitle = sampleTitle;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
