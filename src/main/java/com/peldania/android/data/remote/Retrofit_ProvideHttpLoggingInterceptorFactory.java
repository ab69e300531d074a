/*
 * Supplies an OkHttp HttpLoggingInterceptor set to BODY level, which logs request and response
 * lines, headers and bodies. Each get() call builds a new interceptor.
 */
package com.peldania.android.data.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Retrofit_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
    @Override
    public final HttpLoggingInterceptor get() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    public static final class InstanceHolder {
        static {
            // Initializing this holder class constructs one factory and keeps no reference to it.
            new Retrofit_ProvideHttpLoggingInterceptorFactory();
        }
    }
}
