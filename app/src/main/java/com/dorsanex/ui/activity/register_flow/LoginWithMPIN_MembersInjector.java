/*
 * Assigns the appPreference field of an existing LoginWithMPIN, with the value drawn from a
 * provider whenever injectMembers is called.
 */
package com.dorsanex.ui.activity.register_flow;

import com.dorsanex.utils.AppPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginWithMPIN_MembersInjector implements MembersInjector<LoginWithMPIN> {
  private final Provider<AppPreference> appPreferenceProvider;

  public LoginWithMPIN_MembersInjector(Provider<AppPreference> appPreferenceProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
  }

  public static MembersInjector<LoginWithMPIN> create(
      Provider<AppPreference> appPreferenceProvider) {
    return new LoginWithMPIN_MembersInjector(appPreferenceProvider);
  }

  @Override
  public void injectMembers(LoginWithMPIN instance) {
    // Each injection fetches from the provider again, and the injector keeps no reference to the
    // value.
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  public static void injectAppPreference(LoginWithMPIN instance, AppPreference appPreference) {
    // A plain field assignment, usable directly when an AppPreference is already held.
    instance.appPreference = appPreference;
  }
}
