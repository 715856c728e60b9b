package com.dorsanex.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies MamaNetworkHelper objects to Dagger: the stored Context provider is queried only when
 * get runs, and each get call constructs a separate MamaNetworkHelper.
 */
public final class MamaNetworkHelper_Factory implements Factory<MamaNetworkHelper> {
  private final Provider<Context> contextProvider;

  public MamaNetworkHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MamaNetworkHelper get() {
    return newInstance(contextProvider.get());
  }

  public static MamaNetworkHelper_Factory create(Provider<Context> contextProvider) {
    return new MamaNetworkHelper_Factory(contextProvider);
  }

  /**
   * Static route for callers that already hold a Context, building the helper without going
   * through the provider.
   */
  public static MamaNetworkHelper newInstance(Context context) {
    return new MamaNetworkHelper(context);
  }
}
