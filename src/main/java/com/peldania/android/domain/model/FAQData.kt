/*
 * Holds one question-and-answer entry; isExpand is mutable, defaulting to collapsed.
 */
package com.peldania.android.domain.model

data class FAQData(
    val answer: String,
    val created_at: String,
    val id: Int,
    val question: String,
    val updated_at: String,
    var isExpand: Boolean = false
)
