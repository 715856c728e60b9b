/*
 * Constructs SharedViewModel from an AppPreference: the factory keeps the provider given to
 * create(), and each get() asks it for a value and passes it to newInstance(), so whether view
 * models share one AppPreference depends on that provider's scope.
 */
package com.dorsanex.modal.viewModel;

import com.dorsanex.utils.AppPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SharedViewModel_Factory implements Factory<SharedViewModel> {
  // Read on every get(), not once when the factory is built.
  private final Provider<AppPreference> appPreferenceProvider;

  public SharedViewModel_Factory(Provider<AppPreference> appPreferenceProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
  }

  @Override
  public SharedViewModel get() {
    return newInstance(appPreferenceProvider.get());
  }

  public static SharedViewModel_Factory create(Provider<AppPreference> appPreferenceProvider) {
    return new SharedViewModel_Factory(appPreferenceProvider);
  }

  public static SharedViewModel newInstance(AppPreference appPreference) {
    return new SharedViewModel(appPreference);
  }
}
