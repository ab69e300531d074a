/*
 * Creates DataRepository instances for dependency injection. The ApiInterface dependency is
 * resolved lazily through a provider each time a repository is requested.
 */
package com.peldania.android.data.repository;

import com.peldania.android.data.remote.ApiInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataRepository_Factory implements Factory<DataRepository> {
    /**
     * Consulted once per get() call; the factory itself holds no ApiInterface, only the means to
     * fetch one.
     */
    private final Provider<ApiInterface> apiInterfaceProvider;

    public DataRepository_Factory(Provider<ApiInterface> apiInterfaceProvider) {
        this.apiInterfaceProvider = apiInterfaceProvider;
    }

    @Override
    public DataRepository get() {
        return newInstance(apiInterfaceProvider.get());
    }

    public static DataRepository_Factory create(Provider<ApiInterface> apiInterfaceProvider) {
        return new DataRepository_Factory(apiInterfaceProvider);
    }

    /**
     * Builds a DataRepository directly from a given ApiInterface, bypassing the provider; get()
     * funnels through here too.
     */
    public static DataRepository newInstance(ApiInterface apiInterface) {
        return new DataRepository(apiInterface);
    }
}
