/*
 * Creates MamaDynamicBaseUrlInterceptor instances by calling the constructor directly, taking the
 * AppPreference each one needs from a provider.
 */
package com.dorsanex.retrofit_provider;

import com.dorsanex.utils.AppPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MamaDynamicBaseUrlInterceptor_Factory implements Factory<MamaDynamicBaseUrlInterceptor> {
  private final Provider<AppPreference> appPreferenceProvider;

  public MamaDynamicBaseUrlInterceptor_Factory(Provider<AppPreference> appPreferenceProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
  }

  @Override
  public MamaDynamicBaseUrlInterceptor get() {
    // Every get() builds a new interceptor. Sharing one interceptor relies on how this factory is
    // scoped where it is used.
    return newInstance(appPreferenceProvider.get());
  }

  public static MamaDynamicBaseUrlInterceptor_Factory create(
      Provider<AppPreference> appPreferenceProvider) {
    return new MamaDynamicBaseUrlInterceptor_Factory(appPreferenceProvider);
  }

  // Direct constructor path for callers that already hold an AppPreference.
  public static MamaDynamicBaseUrlInterceptor newInstance(AppPreference appPreference) {
    return new MamaDynamicBaseUrlInterceptor(appPreference);
  }
}
