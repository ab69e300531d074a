/*
 * Wraps non-null OfferData with a status code, error flag and message, with no field nullable.
 */
package com.peldania.android.sockets.models

data class CreateOfferResponse(val code: Int, val data: OfferData, val error: Boolean, val message: String)
