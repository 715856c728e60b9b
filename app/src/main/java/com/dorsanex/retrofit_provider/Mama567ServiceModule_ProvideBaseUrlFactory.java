/*
 * Supplies the base URL string from Mama567ServiceModule.provideBaseUrl each time get() runs. The
 * factory itself is stateless, so create() always returns the one instance.
 */
package com.dorsanex.retrofit_provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Mama567ServiceModule_ProvideBaseUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return provideBaseUrl();
  }

  public static Mama567ServiceModule_ProvideBaseUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideBaseUrl() {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of injecting null.
    return Preconditions.checkNotNullFromProvides(Mama567ServiceModule.INSTANCE.provideBaseUrl());
  }

  private static final class InstanceHolder {
    private static final Mama567ServiceModule_ProvideBaseUrlFactory INSTANCE = new Mama567ServiceModule_ProvideBaseUrlFactory();
  }
}
