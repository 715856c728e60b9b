/*
 * Registers MamaChatViewModel with Hilt as two map entries keyed by its class. BindsModule
 * supplies the view model as a ViewModel, and KeyModule supplies true to a Boolean map whose keys
 * list the classes.
 */
package com.dorsanex.modal.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings("rawtypes")
public final class MamaChatViewModel_HiltModules {
  private MamaChatViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(MamaChatViewModel.class)
    public abstract ViewModel binds(MamaChatViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(MamaChatViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
