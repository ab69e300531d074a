/*
 * Names the kind of SDK, and NATIVE is its only value.
 */
package com.valdano.intent.sdk.api.models

enum class SDKType {
    NATIVE
}
