/*
 * Supplies MamaBaseRepo instances to Dagger from one provider of the base API service. get reads
 * the provider and passes its value to newInstance, which calls the constructor; create only
 * stores the provider.
 */
package com.dorsanex.modal.repo;

import com.dorsanex.retrofit_provider.api_service.MamaBaseApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MamaBaseRepo_Factory implements Factory<MamaBaseRepo> {
  private final Provider<MamaBaseApiService> baseApiServiceProvider;

  public MamaBaseRepo_Factory(Provider<MamaBaseApiService> baseApiServiceProvider) {
    this.baseApiServiceProvider = baseApiServiceProvider;
  }

  @Override
  public MamaBaseRepo get() {
    // Builds a new repository on every call; this class keeps none.
    return newInstance(baseApiServiceProvider.get());
  }

  public static MamaBaseRepo_Factory create(
      Provider<MamaBaseApiService> baseApiServiceProvider) {
    return new MamaBaseRepo_Factory(baseApiServiceProvider);
  }

  public static MamaBaseRepo newInstance(MamaBaseApiService baseApiService) {
    return new MamaBaseRepo(baseApiService);
  }
}
