/*
 * Builds a MamaAppApiService by drawing a Retrofit.Builder from its provider and passing it to
 * Mama567ServiceModule.provideMamaAppService. Unlike the bank-auth service factory, it takes no
 * URL provider. It keeps no result, so each get() obtains a builder and calls the module again.
 */
package com.dorsanex.retrofit_provider;

import com.dorsanex.retrofit_provider.api_service.MamaAppApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Mama567ServiceModule_ProvideMamaAppServiceFactory implements Factory<MamaAppApiService> {
  private final Provider<Retrofit.Builder> retrofitProvider;

  public Mama567ServiceModule_ProvideMamaAppServiceFactory(
      Provider<Retrofit.Builder> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MamaAppApiService get() {
    return provideMamaAppService(retrofitProvider.get());
  }

  public static Mama567ServiceModule_ProvideMamaAppServiceFactory create(
      Provider<Retrofit.Builder> retrofitProvider) {
    return new Mama567ServiceModule_ProvideMamaAppServiceFactory(retrofitProvider);
  }

  public static MamaAppApiService provideMamaAppService(Retrofit.Builder retrofit) {
    // The module's return value is checked before it is handed out, and a null ends in a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(Mama567ServiceModule.INSTANCE.provideMamaAppService(retrofit));
  }
}
