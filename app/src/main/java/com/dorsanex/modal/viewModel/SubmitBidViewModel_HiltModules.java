/*
 * Adds SubmitBidViewModel under its class key to a ViewModel map, through the abstract binding in
 * BindsModule, and to a Boolean map, through KeyModule.
 */
package com.dorsanex.modal.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SubmitBidViewModel_HiltModules {
  private SubmitBidViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SubmitBidViewModel.class)
    public abstract ViewModel binds(SubmitBidViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SubmitBidViewModel.class)
    public static boolean provide() {
      // A constant, so every lookup of this key in the Boolean map yields true.
      return true;
    }
  }
}
