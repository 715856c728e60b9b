/*
 * Supplies LoginViewModel instances to Dagger from providers of MamaAppRepo and MamaNetworkHelper.
 * get reads both providers on each call and hands them to newInstance, repository first, which
 * calls the constructor. create only keeps the providers.
 */
package com.dorsanex.modal.viewModel;

import com.dorsanex.modal.repo.MamaAppRepo;
import com.dorsanex.utils.MamaNetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<MamaAppRepo> repoProvider;

  private final Provider<MamaNetworkHelper> networkProvider;

  public LoginViewModel_Factory(Provider<MamaAppRepo> repoProvider,
      Provider<MamaNetworkHelper> networkProvider) {
    this.repoProvider = repoProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each call returns a new view model built from fresh provider values.
    return newInstance(repoProvider.get(), networkProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<MamaAppRepo> repoProvider,
      Provider<MamaNetworkHelper> networkProvider) {
    return new LoginViewModel_Factory(repoProvider, networkProvider);
  }

  public static LoginViewModel newInstance(MamaAppRepo repo, MamaNetworkHelper network) {
    return new LoginViewModel(repo, network);
  }
}
