/*
 * Supplies the chat database for injection: get() takes a Context from the held provider on each
 * call and hands it to DBModule, and the static path rejects a null result.
 */
package com.dorsanex.chat.local_db;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DBModule_ProvideChatDatabaseFactory implements Factory<ChatDB> {
  private final Provider<Context> contextProvider;

  public DBModule_ProvideChatDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatDB get() {
    return provideChatDatabase(contextProvider.get());
  }

  public static DBModule_ProvideChatDatabaseFactory create(Provider<Context> contextProvider) {
    return new DBModule_ProvideChatDatabaseFactory(contextProvider);
  }

  public static ChatDB provideChatDatabase(Context context) {
    // checkNotNullFromProvides throws NullPointerException if DBModule returns null, so callers
    // never receive null.
    return Preconditions.checkNotNullFromProvides(DBModule.INSTANCE.provideChatDatabase(context));
  }
}
