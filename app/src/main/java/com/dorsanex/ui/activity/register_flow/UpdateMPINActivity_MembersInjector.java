/*
 * Supplies an UpdateMPINActivity with its AppPreference by assigning the appPreference field from
 * a provider after the activity exists.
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
public final class UpdateMPINActivity_MembersInjector implements MembersInjector<UpdateMPINActivity> {
  private final Provider<AppPreference> appPreferenceProvider;

  public UpdateMPINActivity_MembersInjector(Provider<AppPreference> appPreferenceProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
  }

  public static MembersInjector<UpdateMPINActivity> create(
      Provider<AppPreference> appPreferenceProvider) {
    return new UpdateMPINActivity_MembersInjector(appPreferenceProvider);
  }

  @Override
  public void injectMembers(UpdateMPINActivity instance) {
    // The value is obtained only at this point, so any use of the field earlier in the activity's
    // setup sees it unset by this injector.
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  public static void injectAppPreference(UpdateMPINActivity instance, AppPreference appPreference) {
    // Writes the field directly, so it must stay accessible within this package.
    instance.appPreference = appPreference;
  }
}
