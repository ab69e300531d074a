package com.valdano.intent.sdk.api

/** Marks the SDK's public API for merchant apps. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
annotation class MerchantAPI
