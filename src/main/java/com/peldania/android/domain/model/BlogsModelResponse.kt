/*
 * Wraps a blog page with a status code, error flag and message.
 */
package com.peldania.android.domain.model

data class BlogsModelResponse(
    val code: Int,
    val `data`: BlogsModelData,
    val error: Boolean,
    val message: String,
    val other_blogs: List<Any>
)
