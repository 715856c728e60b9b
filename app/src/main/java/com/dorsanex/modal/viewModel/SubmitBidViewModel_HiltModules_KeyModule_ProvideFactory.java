/*
 * Wraps SubmitBidViewModel's KeyModule entry in a factory: create() hands out one shared object,
 * and get() boxes the value of the static provide(), which forwards to KeyModule.provide() and so
 * is always true.
 */
package com.dorsanex.modal.viewModel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubmitBidViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SubmitBidViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubmitBidViewModel_HiltModules.KeyModule.provide();
  }

  // Nested holder defers building the single factory until create() first needs it.
  private static final class InstanceHolder {
    private static final SubmitBidViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubmitBidViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
