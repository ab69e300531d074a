/*
 * Builds the ApiInterface for dependency injection by chaining the shared Retrofit object's
 * providers: an OkHttp client goes into a Retrofit instance, and that instance yields the service.
 */
package com.peldania.android.data.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Retrofit_ProvideAuthApiServiceFactory implements Factory<ApiInterface> {
    @Override
    public final ApiInterface get() {
        return Retrofit.INSTANCE.provideAuthApiService(Retrofit.INSTANCE.provideRetrofit(Retrofit.INSTANCE.provideOkHttpClient()));
    }
}
