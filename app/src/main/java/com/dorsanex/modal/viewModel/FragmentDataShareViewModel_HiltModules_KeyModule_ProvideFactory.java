/*
 * Exposes FragmentDataShareViewModel's KeyModule value, which is always true, as a Dagger factory.
 * create returns one shared instance from a nested holder class, which the JVM builds once, on
 * first access. get and provide both defer to KeyModule.provide.
 */
package com.dorsanex.modal.viewModel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FragmentDataShareViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FragmentDataShareViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FragmentDataShareViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FragmentDataShareViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FragmentDataShareViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
