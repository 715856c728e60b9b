/*
 * Supplies FragmentDataShareViewModel instances to Dagger from a single AppPreference provider.
 * get reads the provider on each call and passes the value to newInstance, which runs the
 * constructor. create only wraps the provider.
 */
package com.dorsanex.modal.viewModel;

import com.dorsanex.utils.AppPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FragmentDataShareViewModel_Factory implements Factory<FragmentDataShareViewModel> {
  private final Provider<AppPreference> appPreferenceProvider;

  public FragmentDataShareViewModel_Factory(Provider<AppPreference> appPreferenceProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
  }

  @Override
  public FragmentDataShareViewModel get() {
    // Builds a new view model on every call; this class keeps none.
    return newInstance(appPreferenceProvider.get());
  }

  public static FragmentDataShareViewModel_Factory create(
      Provider<AppPreference> appPreferenceProvider) {
    return new FragmentDataShareViewModel_Factory(appPreferenceProvider);
  }

  public static FragmentDataShareViewModel newInstance(AppPreference appPreference) {
    return new FragmentDataShareViewModel(appPreference);
  }
}
