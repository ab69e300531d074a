package com.lorvilia.mobikul.model.product;

import h.h.f.a0.b;

import java.util.List;

/**
 * Holder for one bundle option with its selectable values. Position and ids stay Strings, while
 * required is an int.
 */
public class BundleOption  {

	@b("default_title")
	public String defaultTitle;
	@b("option_id")
	public String optionId;
	@b("optionValues")
	public List<OptionDetails> optionValues;
	@b("parent_id")
	public String parentId;
	/**
	 * Kept as text; comparing positions as Strings orders "10" before "9".
	 */
	@b("position")
	public String position;
	@b("required")
	public int required;
	@b("title")
	public String title;
	@b("type")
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
