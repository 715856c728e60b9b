/*
 * Supplies MamaGameRepo instances to Dagger from two providers, the game API service and
 * AppPreference. get reads both on every call and passes them, API service first, to newInstance,
 * which calls the constructor. create only keeps the providers.
 */
package com.dorsanex.modal.repo;

import com.dorsanex.retrofit_provider.api_service.MamaGameApiService;
import com.dorsanex.utils.AppPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MamaGameRepo_Factory implements Factory<MamaGameRepo> {
  private final Provider<MamaGameApiService> apiServiceProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  public MamaGameRepo_Factory(Provider<MamaGameApiService> apiServiceProvider,
      Provider<AppPreference> appPreferenceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  @Override
  public MamaGameRepo get() {
    // Returns a new repository each time, because this factory holds only providers and no built
    // instance.
    return newInstance(apiServiceProvider.get(), appPreferenceProvider.get());
  }

  public static MamaGameRepo_Factory create(Provider<MamaGameApiService> apiServiceProvider,
      Provider<AppPreference> appPreferenceProvider) {
    return new MamaGameRepo_Factory(apiServiceProvider, appPreferenceProvider);
  }

  public static MamaGameRepo newInstance(MamaGameApiService apiService, AppPreference appPreference) {
    return new MamaGameRepo(apiService, appPreference);
  }
}
