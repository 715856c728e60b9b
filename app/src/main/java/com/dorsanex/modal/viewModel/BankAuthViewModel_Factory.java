/*
 * Supplies BankAuthViewModel instances to Dagger from providers of MamaBankAuthRepo and
 * MamaNetworkHelper. get reads both providers on every call and passes them to newInstance, which
 * calls the constructor with the repository first and the network helper second. create only
 * stores the providers.
 */
package com.dorsanex.modal.viewModel;

import com.dorsanex.modal.repo.MamaBankAuthRepo;
import com.dorsanex.utils.MamaNetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BankAuthViewModel_Factory implements Factory<BankAuthViewModel> {
  private final Provider<MamaBankAuthRepo> mamaBankAuthRepoProvider;

  private final Provider<MamaNetworkHelper> networkHelperProvider;

  public BankAuthViewModel_Factory(Provider<MamaBankAuthRepo> mamaBankAuthRepoProvider,
      Provider<MamaNetworkHelper> networkHelperProvider) {
    this.mamaBankAuthRepoProvider = mamaBankAuthRepoProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public BankAuthViewModel get() {
    // Returns a new view model on each call; this class keeps none.
    return newInstance(mamaBankAuthRepoProvider.get(), networkHelperProvider.get());
  }

  public static BankAuthViewModel_Factory create(
      Provider<MamaBankAuthRepo> mamaBankAuthRepoProvider,
      Provider<MamaNetworkHelper> networkHelperProvider) {
    return new BankAuthViewModel_Factory(mamaBankAuthRepoProvider, networkHelperProvider);
  }

  public static BankAuthViewModel newInstance(MamaBankAuthRepo mamaBankAuthRepo,
      MamaNetworkHelper networkHelper) {
    return new BankAuthViewModel(mamaBankAuthRepo, networkHelper);
  }
}
