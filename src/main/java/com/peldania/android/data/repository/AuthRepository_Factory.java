/*
 * Creates AuthRepository instances for dependency injection. Each one wraps an ApiInterface that
 * is taken from a provider when the repository is requested, not when the factory is built.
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
public final class AuthRepository_Factory implements Factory<AuthRepository> {
    /**
     * Read only inside get(), so every call asks the provider again and uses whatever ApiInterface
     * it returns at that moment.
     */
    private final Provider<ApiInterface> apiInterfaceProvider;

    public AuthRepository_Factory(Provider<ApiInterface> apiInterfaceProvider) {
        this.apiInterfaceProvider = apiInterfaceProvider;
    }

    @Override
    public AuthRepository get() {
        return newInstance(apiInterfaceProvider.get());
    }

    public static AuthRepository_Factory create(Provider<ApiInterface> apiInterfaceProvider) {
        return new AuthRepository_Factory(apiInterfaceProvider);
    }

    /**
     * Static path for callers that already hold an ApiInterface; it skips the provider entirely.
     */
    public static AuthRepository newInstance(ApiInterface apiInterface) {
        return new AuthRepository(apiInterface);
    }
}
