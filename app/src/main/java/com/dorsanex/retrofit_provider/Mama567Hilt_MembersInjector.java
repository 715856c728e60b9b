/*
 * Sets the appPreference field of a Mama567Hilt instance. The component either calls
 * injectMembers, which draws a value from the provider, or calls the static injectAppPreference
 * with a value it has already resolved.
 */
package com.dorsanex.retrofit_provider;

import com.dorsanex.utils.AppPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Mama567Hilt_MembersInjector implements MembersInjector<Mama567Hilt> {
  private final Provider<AppPreference> appPreferenceProvider;

  public Mama567Hilt_MembersInjector(Provider<AppPreference> appPreferenceProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
  }

  public static MembersInjector<Mama567Hilt> create(Provider<AppPreference> appPreferenceProvider) {
    return new Mama567Hilt_MembersInjector(appPreferenceProvider);
  }

  @Override
  public void injectMembers(Mama567Hilt instance) {
    // Calls get() on every injection, so whether the same AppPreference is reused depends on how
    // that provider is scoped.
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  public static void injectAppPreference(Mama567Hilt instance, AppPreference appPreference) {
    // A direct field write, which by Java's access rules requires appPreference to be non-private
    // in Mama567Hilt.
    instance.appPreference = appPreference;
  }
}
