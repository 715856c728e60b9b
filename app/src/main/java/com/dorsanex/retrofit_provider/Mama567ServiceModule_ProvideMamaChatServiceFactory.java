/*
 * Supplies MamaChatApiService by taking a Retrofit.Builder from its provider on each get() and
 * handing it to Mama567ServiceModule.INSTANCE.provideMamaChatService. Unlike the base-service
 * factory, it passes no base URL, so whatever address the chat service uses is settled inside the
 * module.
 */
package com.dorsanex.retrofit_provider;

import com.dorsanex.retrofit_provider.api_service.MamaChatApiService;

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
public final class Mama567ServiceModule_ProvideMamaChatServiceFactory implements Factory<MamaChatApiService> {
  private final Provider<Retrofit.Builder> retrofitProvider;

  public Mama567ServiceModule_ProvideMamaChatServiceFactory(
      Provider<Retrofit.Builder> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MamaChatApiService get() {
    // A fresh builder lookup happens on every call and nothing is kept here.
    return provideMamaChatService(retrofitProvider.get());
  }

  public static Mama567ServiceModule_ProvideMamaChatServiceFactory create(
      Provider<Retrofit.Builder> retrofitProvider) {
    return new Mama567ServiceModule_ProvideMamaChatServiceFactory(retrofitProvider);
  }

  public static MamaChatApiService provideMamaChatService(Retrofit.Builder retrofit) {
    // A null from the module becomes a NullPointerException rather than a returned value.
    return Preconditions.checkNotNullFromProvides(Mama567ServiceModule.INSTANCE.provideMamaChatService(retrofit));
  }
}
