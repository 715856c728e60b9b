/*
 * Exposes KeyModule's constant true as a Dagger factory. create returns one shared instance held
 * in a nested holder class, which the JVM initialises once, on first use. get and provide both
 * forward to KeyModule.provide.
 */
package com.dorsanex.modal.viewModel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BankAuthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BankAuthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BankAuthViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BankAuthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BankAuthViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
