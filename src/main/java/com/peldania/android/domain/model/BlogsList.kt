/*
 * Holds one blog post record with its tags, view count and timestamps.
 */
package com.peldania.android.domain.model

/**
 * Both timestamps are kept as plain strings.
 */
data class BlogsList(
    val created_at: String,
    val description: String,
    val id: Int,
    val image: String,
    val slug: String,
    val tags: List<String>,
    val title: String,
    val updated_at: String,
    val views: Int
)
