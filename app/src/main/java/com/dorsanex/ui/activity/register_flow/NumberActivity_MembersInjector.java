/*
 * Completes a NumberActivity after construction by setting its appPreference field to the value a
 * provider returns at injection time.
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
public final class NumberActivity_MembersInjector implements MembersInjector<NumberActivity> {
  private final Provider<AppPreference> appPreferenceProvider;

  public NumberActivity_MembersInjector(Provider<AppPreference> appPreferenceProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
  }

  public static MembersInjector<NumberActivity> create(
      Provider<AppPreference> appPreferenceProvider) {
    return new NumberActivity_MembersInjector(appPreferenceProvider);
  }

  @Override
  public void injectMembers(NumberActivity instance) {
    // Until this call the field is not set by this injector, so the activity should read it only
    // after injection.
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  public static void injectAppPreference(NumberActivity instance, AppPreference appPreference) {
    // Direct write, so the field must not be private.
    instance.appPreference = appPreference;
  }
}
