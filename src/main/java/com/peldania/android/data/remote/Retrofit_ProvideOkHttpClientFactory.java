/*
 * Passes each get() call straight to the shared Retrofit object's provideOkHttpClient to supply
 * the OkHttp client for dependency injection; this factory caches nothing.
 */
package com.peldania.android.data.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Retrofit_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    @Override
    public final OkHttpClient get() {
        return Retrofit.INSTANCE.provideOkHttpClient();
    }
}
