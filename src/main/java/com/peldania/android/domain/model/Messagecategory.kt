/*
 * Declares an empty class that @Parcelize makes Parcelable, with no fields to write.
 */
package com.peldania.android.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class Messagecategory  : Parcelable
