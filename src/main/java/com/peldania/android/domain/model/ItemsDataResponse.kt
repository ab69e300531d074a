/*
 * Status code, error flag and message around an ItemData payload, made Parcelable.
 */
package com.peldania.android.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemsDataResponse(val code : Int, val data : ItemData, val error : Boolean, val message : String) : Parcelable {

}
