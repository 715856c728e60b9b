/*
 * Builds the OkHttpClient for the graph. get() obtains a MamaDynamicBaseUrlInterceptor from its
 * provider and passes it to Mama567ServiceModule.INSTANCE.provideOkHttpClient, which builds the
 * client from it. The graph wires this factory through create(), and the static
 * provideOkHttpClient lets a caller that already holds an interceptor skip the provider.
 */
package com.dorsanex.retrofit_provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Mama567ServiceModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<MamaDynamicBaseUrlInterceptor> dynamicUrlInterceptorProvider;

  public Mama567ServiceModule_ProvideOkHttpClientFactory(
      Provider<MamaDynamicBaseUrlInterceptor> dynamicUrlInterceptorProvider) {
    this.dynamicUrlInterceptorProvider = dynamicUrlInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is fetched fresh on each call, so a new client request never reuses a
    // previous result from this factory.
    return provideOkHttpClient(dynamicUrlInterceptorProvider.get());
  }

  public static Mama567ServiceModule_ProvideOkHttpClientFactory create(
      Provider<MamaDynamicBaseUrlInterceptor> dynamicUrlInterceptorProvider) {
    return new Mama567ServiceModule_ProvideOkHttpClientFactory(dynamicUrlInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(
      MamaDynamicBaseUrlInterceptor dynamicUrlInterceptor) {
    // A null client from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(Mama567ServiceModule.INSTANCE.provideOkHttpClient(dynamicUrlInterceptor));
  }
}
