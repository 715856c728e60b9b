/*
 * Supplies MamaBankAuthRepo instances to Dagger from a single provider of the bank-auth API
 * service. get reads that provider and hands the value to newInstance, which runs the constructor;
 * create only wraps the provider.
 */
package com.dorsanex.modal.repo;

import com.dorsanex.retrofit_provider.api_service.MamaBankAuthApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MamaBankAuthRepo_Factory implements Factory<MamaBankAuthRepo> {
  private final Provider<MamaBankAuthApiService> authApiServiceProvider;

  public MamaBankAuthRepo_Factory(Provider<MamaBankAuthApiService> authApiServiceProvider) {
    this.authApiServiceProvider = authApiServiceProvider;
  }

  @Override
  public MamaBankAuthRepo get() {
    // No instance is kept, so each call returns a new repository.
    return newInstance(authApiServiceProvider.get());
  }

  public static MamaBankAuthRepo_Factory create(
      Provider<MamaBankAuthApiService> authApiServiceProvider) {
    return new MamaBankAuthRepo_Factory(authApiServiceProvider);
  }

  public static MamaBankAuthRepo newInstance(MamaBankAuthApiService authApiService) {
    return new MamaBankAuthRepo(authApiService);
  }
}
