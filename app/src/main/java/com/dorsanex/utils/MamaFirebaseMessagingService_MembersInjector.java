/*
 * Fills the appPreference and mamaAppRepo fields of an already created
 * MamaFirebaseMessagingService for Dagger. injectMembers takes one value from each provider,
 * preference first and then repo, and passes each to a static setter that assigns the field
 * directly, so both fields have to stay reachable from this package.
 */
package com.dorsanex.utils;

import com.dorsanex.modal.repo.MamaAppRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MamaFirebaseMessagingService_MembersInjector implements MembersInjector<MamaFirebaseMessagingService> {
  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<MamaAppRepo> mamaAppRepoProvider;

  public MamaFirebaseMessagingService_MembersInjector(
      Provider<AppPreference> appPreferenceProvider, Provider<MamaAppRepo> mamaAppRepoProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
    this.mamaAppRepoProvider = mamaAppRepoProvider;
  }

  public static MembersInjector<MamaFirebaseMessagingService> create(
      Provider<AppPreference> appPreferenceProvider, Provider<MamaAppRepo> mamaAppRepoProvider) {
    return new MamaFirebaseMessagingService_MembersInjector(appPreferenceProvider, mamaAppRepoProvider);
  }

  @Override
  public void injectMembers(MamaFirebaseMessagingService instance) {
    // Both providers are queried afresh on every injectMembers call, so injecting the same service
    // twice hands it new objects unless the providers return a shared one.
    injectAppPreference(instance, appPreferenceProvider.get());
    injectMamaAppRepo(instance, mamaAppRepoProvider.get());
  }

  public static void injectAppPreference(MamaFirebaseMessagingService instance,
      AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  public static void injectMamaAppRepo(MamaFirebaseMessagingService instance,
      MamaAppRepo mamaAppRepo) {
    instance.mamaAppRepo = mamaAppRepo;
  }
}
