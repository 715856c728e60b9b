/*
 * Registers BankAuthViewModel with Hilt through two map entries keyed by its class. BindsModule
 * puts the view model itself into a map of ViewModel values, and KeyModule puts true into a
 * Boolean map whose key set lists the class.
 */
package com.dorsanex.modal.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings("rawtypes")
public final class BankAuthViewModel_HiltModules {
  private BankAuthViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(BankAuthViewModel.class)
    public abstract ViewModel binds(BankAuthViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(BankAuthViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
