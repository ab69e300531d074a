/*
 * A Function0 whose invoke builds an Intent targeting LoginScreen, then throws
 * NullPointerException instead of returning a value.
 */
package com.peldania.android.ui.auth

import android.content.Intent

internal class ShowCameraGalleryLambda protected constructor() :
    Function0<Any?> {
    override fun invoke(): Any? {
        Intent(null, LoginScreen::class.java)
        throw NullPointerException()
    }
}
