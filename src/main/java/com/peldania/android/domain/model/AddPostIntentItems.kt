/*
 * Form values that createNewPost turns into multipart fields and file parts; because it is
 * Parcelable, it can travel in an Intent or Bundle.
 */
package com.peldania.android.domain.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field is a var with an empty or null default, so an instance can start empty and be filled
 * in later.
 */
@Parcelize
data class AddPostIntentItems(
    var adTitle : String = "",
    var adDesctiption : String = "",
    var adPrice : String = "",
    var adPhone : String = "",
    var adVideo : String = "",
    var category_id : String = "",
    var all_category_ids : String = "",
    var adMainImage : Uri ?= null,
    var adOtherImages : ArrayList<String> ?= null,
    var deletedImageList : ArrayList<String> ?= null,
    var itemId : String? = "",
) : Parcelable
