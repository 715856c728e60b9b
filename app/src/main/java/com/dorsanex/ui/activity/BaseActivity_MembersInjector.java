/*
 * Fills the appPreference field of an existing BaseActivity, pulling the value from a provider
 * only when injectMembers runs.
 */
package com.dorsanex.ui.activity;

import com.dorsanex.utils.AppPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<AppPreference> appPreferenceProvider;

  public BaseActivity_MembersInjector(Provider<AppPreference> appPreferenceProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<AppPreference> appPreferenceProvider) {
    return new BaseActivity_MembersInjector(appPreferenceProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Until this runs, code in the activity that reads appPreference sees whatever the field held
    // before injection.
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  // The field is written directly, so appPreference cannot be private to BaseActivity.
  public static void injectAppPreference(BaseActivity instance, AppPreference appPreference) {
    instance.appPreference = appPreference;
  }
}
