/*
 * Supplies AppPreference objects to Dagger: the Context provider is kept from construction and
 * queried only inside get, which builds a new AppPreference on every call.
 */
package com.dorsanex.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppPreference_Factory implements Factory<AppPreference> {
  private final Provider<Context> contextProvider;

  public AppPreference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreference get() {
    return newInstance(contextProvider.get());
  }

  public static AppPreference_Factory create(Provider<Context> contextProvider) {
    return new AppPreference_Factory(contextProvider);
  }

  /**
   * Static route for callers that already hold a Context, skipping the provider and the factory
   * instance entirely.
   */
  public static AppPreference newInstance(Context context) {
    return new AppPreference(context);
  }
}
