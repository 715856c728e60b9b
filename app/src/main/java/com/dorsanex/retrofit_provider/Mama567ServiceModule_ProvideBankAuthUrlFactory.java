/*
 * Supplies the bank-auth URL string by calling Mama567ServiceModule.provideBankAuthUrl on every
 * get(). The factory holds no state, so one shared instance serves all callers.
 */
package com.dorsanex.retrofit_provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Mama567ServiceModule_ProvideBankAuthUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return provideBankAuthUrl();
  }

  public static Mama567ServiceModule_ProvideBankAuthUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideBankAuthUrl() {
    return Preconditions.checkNotNullFromProvides(Mama567ServiceModule.INSTANCE.provideBankAuthUrl());
  }

  /**
   * The JVM initializes this holder once, on the first create() call, so INSTANCE is built lazily.
   */
  private static final class InstanceHolder {
    private static final Mama567ServiceModule_ProvideBankAuthUrlFactory INSTANCE = new Mama567ServiceModule_ProvideBankAuthUrlFactory();
  }
}
