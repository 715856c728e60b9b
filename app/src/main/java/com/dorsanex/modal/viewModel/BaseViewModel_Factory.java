/*
 * Supplies BaseViewModel instances to Dagger from providers of MamaBaseRepo and MamaNetworkHelper.
 * get reads both on every call and passes them to newInstance, repository first, which then calls
 * the constructor. create only wraps the providers.
 */
package com.dorsanex.modal.viewModel;

import com.dorsanex.modal.repo.MamaBaseRepo;
import com.dorsanex.utils.MamaNetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseViewModel_Factory implements Factory<BaseViewModel> {
  private final Provider<MamaBaseRepo> baseRepoProvider;

  private final Provider<MamaNetworkHelper> networkHelperProvider;

  public BaseViewModel_Factory(Provider<MamaBaseRepo> baseRepoProvider,
      Provider<MamaNetworkHelper> networkHelperProvider) {
    this.baseRepoProvider = baseRepoProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public BaseViewModel get() {
    // No instance is cached, so each call yields a new view model.
    return newInstance(baseRepoProvider.get(), networkHelperProvider.get());
  }

  public static BaseViewModel_Factory create(Provider<MamaBaseRepo> baseRepoProvider,
      Provider<MamaNetworkHelper> networkHelperProvider) {
    return new BaseViewModel_Factory(baseRepoProvider, networkHelperProvider);
  }

  public static BaseViewModel newInstance(MamaBaseRepo baseRepo, MamaNetworkHelper networkHelper) {
    return new BaseViewModel(baseRepo, networkHelper);
  }
}
