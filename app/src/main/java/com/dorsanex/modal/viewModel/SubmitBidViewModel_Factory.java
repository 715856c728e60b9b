/*
 * Creates SubmitBidViewModel from a MamaGameRepo and a MamaNetworkHelper: create() stores one
 * provider for each, and every get() fetches both values, repo first and then network, and passes
 * them to newInstance(), which forwards them to the constructor in that order.
 */
package com.dorsanex.modal.viewModel;

import com.dorsanex.modal.repo.MamaGameRepo;
import com.dorsanex.utils.MamaNetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SubmitBidViewModel_Factory implements Factory<SubmitBidViewModel> {
  private final Provider<MamaGameRepo> repoProvider;

  // Queried after repoProvider on each get(), so a failure while getting the repo means this
  // provider is never asked.
  private final Provider<MamaNetworkHelper> networkProvider;

  public SubmitBidViewModel_Factory(Provider<MamaGameRepo> repoProvider,
      Provider<MamaNetworkHelper> networkProvider) {
    this.repoProvider = repoProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public SubmitBidViewModel get() {
    return newInstance(repoProvider.get(), networkProvider.get());
  }

  public static SubmitBidViewModel_Factory create(Provider<MamaGameRepo> repoProvider,
      Provider<MamaNetworkHelper> networkProvider) {
    return new SubmitBidViewModel_Factory(repoProvider, networkProvider);
  }

  // Argument order matches the SubmitBidViewModel constructor; since the two types differ,
  // swapping them here or in create() would fail to compile.
  public static SubmitBidViewModel newInstance(MamaGameRepo repo, MamaNetworkHelper network) {
    return new SubmitBidViewModel(repo, network);
  }
}
