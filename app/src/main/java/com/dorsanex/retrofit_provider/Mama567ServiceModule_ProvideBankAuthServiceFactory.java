/*
 * Builds a MamaBankAuthApiService by resolving a base-URL string and a Retrofit.Builder from its
 * two providers and passing both to Mama567ServiceModule.provideBankAuthService. Nothing is cached
 * here: each get() resolves both inputs again and calls the module again, so reuse depends only on
 * scoping in the component.
 */
package com.dorsanex.retrofit_provider;

import com.dorsanex.retrofit_provider.api_service.MamaBankAuthApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Mama567ServiceModule_ProvideBankAuthServiceFactory implements Factory<MamaBankAuthApiService> {
  private final Provider<String> baseUrlProvider;

  private final Provider<Retrofit.Builder> retrofitProvider;

  public Mama567ServiceModule_ProvideBankAuthServiceFactory(Provider<String> baseUrlProvider,
      Provider<Retrofit.Builder> retrofitProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MamaBankAuthApiService get() {
    return provideBankAuthService(baseUrlProvider.get(), retrofitProvider.get());
  }

  public static Mama567ServiceModule_ProvideBankAuthServiceFactory create(
      Provider<String> baseUrlProvider, Provider<Retrofit.Builder> retrofitProvider) {
    return new Mama567ServiceModule_ProvideBankAuthServiceFactory(baseUrlProvider, retrofitProvider);
  }

  public static MamaBankAuthApiService provideBankAuthService(String baseUrl,
      Retrofit.Builder retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // service is never injected.
    return Preconditions.checkNotNullFromProvides(Mama567ServiceModule.INSTANCE.provideBankAuthService(baseUrl, retrofit));
  }
}
