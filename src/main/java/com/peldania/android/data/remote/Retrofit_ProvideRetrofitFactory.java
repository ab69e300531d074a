/*
 * Provides a retrofit2.Retrofit by asking the shared Retrofit object for an OkHttp client and
 * handing it to provideRetrofit; the whole chain runs again on every get() call.
 */
package com.peldania.android.data.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Retrofit_ProvideRetrofitFactory implements Factory<retrofit2.Retrofit> {
    @Override
    public final retrofit2.Retrofit get() {
        return Retrofit.INSTANCE.provideRetrofit(Retrofit.INSTANCE.provideOkHttpClient());
    }
}
