/*
 * Builds NativeChartViewModel objects: create() wraps a provider of MamaAppApiService, and each
 * get() asks that provider for a value and hands it to newInstance(), which calls the constructor,
 * so the view model's api comes from whatever scope the provider has.
 */
package com.dorsanex.modal.viewModel;

import com.dorsanex.retrofit_provider.api_service.MamaAppApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NativeChartViewModel_Factory implements Factory<NativeChartViewModel> {
  private final Provider<MamaAppApiService> apiProvider;

  public NativeChartViewModel_Factory(Provider<MamaAppApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NativeChartViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static NativeChartViewModel_Factory create(Provider<MamaAppApiService> apiProvider) {
    return new NativeChartViewModel_Factory(apiProvider);
  }

  // Static, so code that already holds a MamaAppApiService can build the view model without any
  // provider.
  public static NativeChartViewModel newInstance(MamaAppApiService api) {
    return new NativeChartViewModel(api);
  }
}
