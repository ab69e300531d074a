package com.valdano.intent.sdk.api

/** Thrown when the SDK is used before init. */
class PhonePeInitException : Exception("SDK is not initialized, call init first")
