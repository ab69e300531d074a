/*
 * Wraps a single integer id in a request object, nothing else.
 */
package com.peldania.android.domain.requests

data class PostDraftRequest(val id: Int)
