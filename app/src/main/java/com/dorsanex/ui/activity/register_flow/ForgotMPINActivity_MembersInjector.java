/*
 * Injects an AppPreference into an already created ForgotMPINActivity by assigning its
 * appPreference field from a provider.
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
public final class ForgotMPINActivity_MembersInjector implements MembersInjector<ForgotMPINActivity> {
  private final Provider<AppPreference> appPreferenceProvider;

  public ForgotMPINActivity_MembersInjector(Provider<AppPreference> appPreferenceProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
  }

  public static MembersInjector<ForgotMPINActivity> create(
      Provider<AppPreference> appPreferenceProvider) {
    return new ForgotMPINActivity_MembersInjector(appPreferenceProvider);
  }

  @Override
  public void injectMembers(ForgotMPINActivity instance) {
    // The value comes from the provider at injection time. Reads of the field before this call do
    // not see it.
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  public static void injectAppPreference(ForgotMPINActivity instance, AppPreference appPreference) {
    // Writes the field as given, with no null check.
    instance.appPreference = appPreference;
  }
}
