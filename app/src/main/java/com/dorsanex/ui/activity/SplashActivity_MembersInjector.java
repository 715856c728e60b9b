/*
 * Sets two fields on a SplashActivity, appPreference and appApiService, each taken from its own
 * provider when injectMembers runs. The static inject methods write the fields directly, so both
 * fields must be visible from this package. Either method can also be called alone when one value
 * is already at hand.
 */
package com.dorsanex.ui.activity;

import com.dorsanex.retrofit_provider.api_service.MamaAppApiService;
import com.dorsanex.utils.AppPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<MamaAppApiService> appApiServiceProvider;

  public SplashActivity_MembersInjector(Provider<AppPreference> appPreferenceProvider,
      Provider<MamaAppApiService> appApiServiceProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
    this.appApiServiceProvider = appApiServiceProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<AppPreference> appPreferenceProvider,
      Provider<MamaAppApiService> appApiServiceProvider) {
    return new SplashActivity_MembersInjector(appPreferenceProvider, appApiServiceProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // AppPreference is fetched and assigned before the API service. If the second provider throws,
    // the activity is left with only appPreference set.
    injectAppPreference(instance, appPreferenceProvider.get());
    injectAppApiService(instance, appApiServiceProvider.get());
  }

  public static void injectAppPreference(SplashActivity instance, AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  // Assigns the API service reference as given, without any null check.
  public static void injectAppApiService(SplashActivity instance, MamaAppApiService appApiService) {
    instance.appApiService = appApiService;
  }
}
