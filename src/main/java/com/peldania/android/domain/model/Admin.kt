/*
 * Pairs a name string with a profile string in one immutable value with structural equality.
 */
package com.peldania.android.domain.model

data class Admin(
    val name: String,
    val profile: String
)
