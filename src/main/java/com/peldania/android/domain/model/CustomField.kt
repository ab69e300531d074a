/*
 * Holds one custom field's definition: its type, length bounds, integer flags, option values and
 * current value.
 */
package com.peldania.android.domain.model

data class CustomField(
	val value: List<String>,
	val custom_field_value: CustomFieLdValue,
	val id: Int,
	val image: String,
	val max_length: Int,
	val min_length: Int,
	val name: String,
	val required: Int,
	val status: Int,
	val type: String,
	val values: List<String>
)
