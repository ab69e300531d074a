package com.peldania.android.utils

import android.net.Uri

object Constants {
    /** Dialling code put before the mobile number. */
    const val countryCode = "91"

    /** TinyDB key of the dark-theme flag. */
    const val darkTheme = "darkTheme"

    /** Extra key that NavigationUtils.openActivity passes its value under. */
    const val TYPE = "type"

    const val share_link = "Peldania\n\nhttps://play.google.com/store/apps/details?id=com.peldania.android\n\nBuy and Sell Easily"

    /** The "add more" entry at the end of the image grid; the adapters know it by "example.com". */
    val dummyImageUri: Uri = Uri.parse("https://example.com/add-image")

    /** How the in-app update is offered. */
    enum class UpdateMode { FLEXIBLE, IMMEDIATE }
}
