/*
 * Carries one offer: an amount, buyer, seller and item ids, and two timestamp strings, all
 * nullable.
 */
package com.peldania.android.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemOffer(val amount: Double?, val buyer_id: Int?, val created_at: String?, val id: Int?, val item_id: Int?, val sellerID: Int?, val updatedAt: String?):Parcelable
