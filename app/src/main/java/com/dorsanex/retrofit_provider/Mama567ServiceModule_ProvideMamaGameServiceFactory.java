/*
 * Supplies MamaGameApiService by taking a Retrofit.Builder from its provider and passing it to
 * Mama567ServiceModule.INSTANCE.provideMamaGameService. No base URL is handed in here, so the
 * module alone decides where the game service points.
 */
package com.dorsanex.retrofit_provider;

import com.dorsanex.retrofit_provider.api_service.MamaGameApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Mama567ServiceModule_ProvideMamaGameServiceFactory implements Factory<MamaGameApiService> {
  private final Provider<Retrofit.Builder> retrofitProvider;

  public Mama567ServiceModule_ProvideMamaGameServiceFactory(
      Provider<Retrofit.Builder> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MamaGameApiService get() {
    // No instance is stored. Each call builds from whatever builder the provider returns at that
    // moment.
    return provideMamaGameService(retrofitProvider.get());
  }

  public static Mama567ServiceModule_ProvideMamaGameServiceFactory create(
      Provider<Retrofit.Builder> retrofitProvider) {
    return new Mama567ServiceModule_ProvideMamaGameServiceFactory(retrofitProvider);
  }

  public static MamaGameApiService provideMamaGameService(Retrofit.Builder retrofit) {
    // checkNotNullFromProvides turns a null module result into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(Mama567ServiceModule.INSTANCE.provideMamaGameService(retrofit));
  }
}
