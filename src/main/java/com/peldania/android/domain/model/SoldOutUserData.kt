/*
 * Immutable record pairing a user's id, name and profile, compared by value.
 */
package com.peldania.android.domain.model

data class SoldOutUserData(val id: Int, val name: String, val profile:String)
