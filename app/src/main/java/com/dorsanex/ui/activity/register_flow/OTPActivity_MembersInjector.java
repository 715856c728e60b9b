/*
 * Sets the appPreference field of an existing OTPActivity from a provider when injectMembers is
 * called.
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
public final class OTPActivity_MembersInjector implements MembersInjector<OTPActivity> {
  private final Provider<AppPreference> appPreferenceProvider;

  public OTPActivity_MembersInjector(Provider<AppPreference> appPreferenceProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
  }

  public static MembersInjector<OTPActivity> create(Provider<AppPreference> appPreferenceProvider) {
    return new OTPActivity_MembersInjector(appPreferenceProvider);
  }

  @Override
  public void injectMembers(OTPActivity instance) {
    // The provider is consulted on every injection, and no value is held between calls.
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  public static void injectAppPreference(OTPActivity instance, AppPreference appPreference) {
    // Plain field assignment with no null check on the argument.
    instance.appPreference = appPreference;
  }
}
