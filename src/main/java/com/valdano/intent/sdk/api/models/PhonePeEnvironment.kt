/*
 * Lists the server environments; ApiEndpoint.forEnvironment maps each one to a host.
 */
package com.valdano.intent.sdk.api.models

enum class PhonePeEnvironment {
    RELEASE,
    SANDBOX,
    STAGE,
    STAGE_SIMULATOR
}
