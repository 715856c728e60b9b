/*
 * Supplies a SocketManager from Mama567ServiceModule.INSTANCE with no inputs. The factory
 * therefore holds no state, and a single shared factory instance serves every caller.
 */
package com.dorsanex.retrofit_provider;

import com.dorsanex.chat.socket.SocketManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Mama567ServiceModule_ProvideSocketManagerFactory implements Factory<SocketManager> {
  @Override
  public SocketManager get() {
    // Each get() asks the module again, so whether one SocketManager is shared depends on the
    // module or the binding scope, not on this factory.
    return provideSocketManager();
  }

  public static Mama567ServiceModule_ProvideSocketManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SocketManager provideSocketManager() {
    return Preconditions.checkNotNullFromProvides(Mama567ServiceModule.INSTANCE.provideSocketManager());
  }

  // The holder class delays creating the lone factory until create() first touches it, and JVM
  // class initialisation makes that creation happen once.
  private static final class InstanceHolder {
    private static final Mama567ServiceModule_ProvideSocketManagerFactory INSTANCE = new Mama567ServiceModule_ProvideSocketManagerFactory();
  }
}
