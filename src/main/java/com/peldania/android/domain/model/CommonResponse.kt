/*
 * Declares a class with no fields or members, so its instances carry no data.
 */
package com.peldania.android.domain.model

/**
 * Declares an empty class; its instances carry no data.
 */
class CommonResponse
