/*
 * Holds one option group of a bundle product as Gson reads it from JSON: its ids, titles,
 * position, type and the list of OptionDetails values to choose from. The getters and setters only
 * pass the fields through.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BundleOption  {

	@SerializedName("default_title")
	public String defaultTitle;
	@SerializedName("option_id")
	public String optionId;
	/**
	 * Unlike the other keys, this key is camelCase in the JSON. The list stays null if the key is
	 * missing.
	 */
	@SerializedName("optionValues")
	public List<OptionDetails> optionValues;
	@SerializedName("parent_id")
	public String parentId;
	@SerializedName("position")
	public String position;
	/**
	 * Held as an int, so a missing required key leaves it at 0, while position and the ids stay
	 * strings that are null when absent.
	 */
	@SerializedName("required")
	public int required;
	@SerializedName("title")
	public String title;
	@SerializedName("type")
	public String type;

	public String getDefaultTitle() {
		return defaultTitle;
	}

	public void setDefaultTitle(String defaultTitle) {
		this.defaultTitle = defaultTitle;
	}

	public String getOptionId() {
		return optionId;
	}

	public void setOptionId(String optionId) {
		this.optionId = optionId;
	}

	public List<OptionDetails> getOptionValues() {
		return optionValues;
	}

	public void setOptionValues(List<OptionDetails> optionValues) {
		this.optionValues = optionValues;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public int getRequired() {
		return required;
	}

	public void setRequired(int required) {
		this.required = required;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
