/*
 * Supplies MamaChatViewModel instances to Dagger from three providers: MamaChatRepo,
 * MamaNetworkHelper and AppPreference. get reads all three on every call and passes them to
 * newInstance in constructor order, which is chat repository, then network helper, then
 * preferences. create only wraps the providers.
 */
package com.dorsanex.modal.viewModel;

import com.dorsanex.modal.repo.MamaChatRepo;
import com.dorsanex.utils.AppPreference;
import com.dorsanex.utils.MamaNetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MamaChatViewModel_Factory implements Factory<MamaChatViewModel> {
  private final Provider<MamaChatRepo> chatRepoProvider;

  private final Provider<MamaNetworkHelper> networkProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  public MamaChatViewModel_Factory(Provider<MamaChatRepo> chatRepoProvider,
      Provider<MamaNetworkHelper> networkProvider,
      Provider<AppPreference> appPreferenceProvider) {
    this.chatRepoProvider = chatRepoProvider;
    this.networkProvider = networkProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  @Override
  public MamaChatViewModel get() {
    // The providers are read left to right before the constructor runs, so one that throws stops
    // construction; each call builds a new view model.
    return newInstance(chatRepoProvider.get(), networkProvider.get(), appPreferenceProvider.get());
  }

  public static MamaChatViewModel_Factory create(Provider<MamaChatRepo> chatRepoProvider,
      Provider<MamaNetworkHelper> networkProvider,
      Provider<AppPreference> appPreferenceProvider) {
    return new MamaChatViewModel_Factory(chatRepoProvider, networkProvider, appPreferenceProvider);
  }

  public static MamaChatViewModel newInstance(MamaChatRepo chatRepo, MamaNetworkHelper network,
      AppPreference appPreference) {
    return new MamaChatViewModel(chatRepo, network, appPreference);
  }
}
