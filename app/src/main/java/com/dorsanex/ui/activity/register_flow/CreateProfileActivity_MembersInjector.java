/*
 * Sets the appPreference field of a CreateProfileActivity after construction, reading the value
 * from a provider each time injectMembers is called.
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
public final class CreateProfileActivity_MembersInjector implements MembersInjector<CreateProfileActivity> {
  private final Provider<AppPreference> appPreferenceProvider;

  public CreateProfileActivity_MembersInjector(Provider<AppPreference> appPreferenceProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
  }

  public static MembersInjector<CreateProfileActivity> create(
      Provider<AppPreference> appPreferenceProvider) {
    return new CreateProfileActivity_MembersInjector(appPreferenceProvider);
  }

  @Override
  public void injectMembers(CreateProfileActivity instance) {
    // The provider is asked anew on every injection, so two activities share one AppPreference
    // only if the binding itself is scoped.
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  public static void injectAppPreference(CreateProfileActivity instance,
      AppPreference appPreference) {
    // A direct field write, so the field must not be private.
    instance.appPreference = appPreference;
  }
}
