/*
 * Registers NativeChartViewModel under its class key in two Dagger maps: BindsModule binds it as a
 * ViewModel entry, and KeyModule adds a Boolean entry for the same key.
 */
package com.dorsanex.modal.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NativeChartViewModel_HiltModules {
  /**
   * The private constructor keeps this outer class a pure container for the two nested modules.
   */
  private NativeChartViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NativeChartViewModel.class)
    public abstract ViewModel binds(NativeChartViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NativeChartViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
