/*
 * Supplies the Boolean map entry from MamaChatViewModel_HiltModules.KeyModule through one shared
 * factory object; get() boxes the result of the static provide(), which only delegates to
 * KeyModule.provide().
 */
package com.dorsanex.modal.viewModel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MamaChatViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MamaChatViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MamaChatViewModel_HiltModules.KeyModule.provide();
  }

  // Holding the instance in a nested class defers its creation until create() first reads
  // INSTANCE, because Java initializes a class on first use.
  private static final class InstanceHolder {
    private static final MamaChatViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MamaChatViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
