/*
 * Mutable filter entry; data-class equality and hashCode follow current field values, changing on
 * mutation.
 */
package com.peldania.android.domain.model

data class MyAdFilter(
    var title: String,
    var isSelected: Boolean,
    var type: Int
)
