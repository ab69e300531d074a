/*
 * Holds one sample file entry as Gson reads it from JSON: its title, file name, MIME type and URL.
 * Each is kept as a string and is null when its key is missing, and the accessors only read and
 * write these fields.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.SerializedName;

public class LinksSampleData{

	@SerializedName("sampleTitle")
	public String sampleTitle;
	@SerializedName("fileName")
	public String fileName;
	@SerializedName("mimeType")
	public String mimeType;
	@SerializedName("url")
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
