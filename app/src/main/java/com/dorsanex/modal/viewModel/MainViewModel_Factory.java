/*
 * Supplies MainViewModel instances to Dagger from three providers: MamaAppRepo, MamaNetworkHelper
 * and AppPreference. get reads all three on every call and passes them to newInstance in
 * constructor order, which is repository, then network helper, then preferences. create only
 * stores the providers.
 */
package com.dorsanex.modal.viewModel;

import com.dorsanex.modal.repo.MamaAppRepo;
import com.dorsanex.utils.AppPreference;
import com.dorsanex.utils.MamaNetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<MamaAppRepo> repoProvider;

  private final Provider<MamaNetworkHelper> networkProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  public MainViewModel_Factory(Provider<MamaAppRepo> repoProvider,
      Provider<MamaNetworkHelper> networkProvider,
      Provider<AppPreference> appPreferenceProvider) {
    this.repoProvider = repoProvider;
    this.networkProvider = networkProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  @Override
  public MainViewModel get() {
    // The providers are read left to right before the constructor runs, so one that throws
    // prevents construction; nothing is cached between calls.
    return newInstance(repoProvider.get(), networkProvider.get(), appPreferenceProvider.get());
  }

  public static MainViewModel_Factory create(Provider<MamaAppRepo> repoProvider,
      Provider<MamaNetworkHelper> networkProvider,
      Provider<AppPreference> appPreferenceProvider) {
    return new MainViewModel_Factory(repoProvider, networkProvider, appPreferenceProvider);
  }

  public static MainViewModel newInstance(MamaAppRepo repo, MamaNetworkHelper network,
      AppPreference appPreference) {
    return new MainViewModel(repo, network, appPreference);
  }
}
