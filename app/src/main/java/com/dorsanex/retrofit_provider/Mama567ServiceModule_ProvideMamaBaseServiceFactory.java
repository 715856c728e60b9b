/*
 * Supplies the MamaBaseApiService to the dependency graph. get() pulls a base URL string and a
 * Retrofit.Builder from its two providers and passes them to provideMamaBaseService on
 * Mama567ServiceModule.INSTANCE. The static provideMamaBaseService is the bridge to the module,
 * and callers that already hold both arguments can use it without going through the providers.
 */
package com.dorsanex.retrofit_provider;

import com.dorsanex.retrofit_provider.api_service.MamaBaseApiService;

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
public final class Mama567ServiceModule_ProvideMamaBaseServiceFactory implements Factory<MamaBaseApiService> {
  private final Provider<String> baseUrlProvider;

  private final Provider<Retrofit.Builder> retrofitProvider;

  public Mama567ServiceModule_ProvideMamaBaseServiceFactory(Provider<String> baseUrlProvider,
      Provider<Retrofit.Builder> retrofitProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MamaBaseApiService get() {
    // Both providers are queried on every call, base URL first and builder second. No service is
    // cached in this factory, so any reuse depends on how the binding is scoped.
    return provideMamaBaseService(baseUrlProvider.get(), retrofitProvider.get());
  }

  public static Mama567ServiceModule_ProvideMamaBaseServiceFactory create(
      Provider<String> baseUrlProvider, Provider<Retrofit.Builder> retrofitProvider) {
    return new Mama567ServiceModule_ProvideMamaBaseServiceFactory(baseUrlProvider, retrofitProvider);
  }

  public static MamaBaseApiService provideMamaBaseService(String baseUrl, Retrofit.Builder retrofit) {
    // If the module returns null, Dagger's checkNotNullFromProvides throws a NullPointerException
    // here instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(Mama567ServiceModule.INSTANCE.provideMamaBaseService(baseUrl, retrofit));
  }
}
