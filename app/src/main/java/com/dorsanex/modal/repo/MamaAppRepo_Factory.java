/*
 * Supplies MamaAppRepo instances to Dagger from two providers, one for the app API service and one
 * for AppPreference. get reads a value from each provider on every call and passes them, in that
 * order, to newInstance, which calls the constructor. create only wraps the providers and does not
 * read them.
 */
package com.dorsanex.modal.repo;

import com.dorsanex.retrofit_provider.api_service.MamaAppApiService;
import com.dorsanex.utils.AppPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MamaAppRepo_Factory implements Factory<MamaAppRepo> {
  private final Provider<MamaAppApiService> appApiServiceProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  public MamaAppRepo_Factory(Provider<MamaAppApiService> appApiServiceProvider,
      Provider<AppPreference> appPreferenceProvider) {
    this.appApiServiceProvider = appApiServiceProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  @Override
  public MamaAppRepo get() {
    // Nothing is cached here, so each call builds a new repository from fresh provider values.
    return newInstance(appApiServiceProvider.get(), appPreferenceProvider.get());
  }

  public static MamaAppRepo_Factory create(Provider<MamaAppApiService> appApiServiceProvider,
      Provider<AppPreference> appPreferenceProvider) {
    return new MamaAppRepo_Factory(appApiServiceProvider, appPreferenceProvider);
  }

  public static MamaAppRepo newInstance(MamaAppApiService appApiService,
      AppPreference appPreference) {
    return new MamaAppRepo(appApiService, appPreference);
  }
}
