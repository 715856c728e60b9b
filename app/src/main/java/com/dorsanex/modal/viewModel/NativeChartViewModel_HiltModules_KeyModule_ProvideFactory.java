/*
 * Exposes NativeChartViewModel's KeyModule entry as a Dagger factory: create() always returns the
 * same object, and get() and the static provide() both forward to KeyModule.provide(), which
 * returns true.
 */
package com.dorsanex.modal.viewModel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NativeChartViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NativeChartViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NativeChartViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class is loaded on the first create() call, so the single INSTANCE exists only once
  // something asks for it.
  private static final class InstanceHolder {
    private static final NativeChartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NativeChartViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
