/*
 * Parcelable user record, so it can travel between Android components; flags are integers and
 * timestamps strings.
 */
package com.peldania.android.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Data(
	val address: String,
	val country_code: String,
	val created_at: String,
	val deleted_at: String?,
	val email: String,
	val email_verified_at: String?,
	val fcm_id: String,
	val firebase_id: String,
	val id: Int,
	val is_verified: Int,
	val mobile: String,
	val mobileVisibility: Int,
	val name: String,
	val notification: Int,
	val profile: String,
	val roles: List<Role>,
	val show_personal_details: Int,
	val type: String,
	val updated_at: String,
): Parcelable
{
	// Blank instance: empty strings, zeros and an empty role list, so the nullable deleted_at and
	// email_verified_at start empty, not null.
	constructor() :
			this("",
					"",
					"",
					"",
					"",
					"",
					"",
					"",
					0,
					0,
					"",
					0,
					"",
					0,
					"",
					ArrayList<Role>(),
					0,
					"",
					""
			)
}
