/*
 * Supplies MamaChatRepo instances to Dagger from three providers: the chat API service,
 * AppPreference and the local ChatDao. get reads all three on each call and passes them to
 * newInstance in constructor order, which is API service, then preferences, then DAO. create wraps
 * the providers without reading them.
 */
package com.dorsanex.modal.repo;

import com.dorsanex.chat.local_db.ChatDao;
import com.dorsanex.retrofit_provider.api_service.MamaChatApiService;
import com.dorsanex.utils.AppPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MamaChatRepo_Factory implements Factory<MamaChatRepo> {
  private final Provider<MamaChatApiService> chatApiServiceProvider;

  private final Provider<AppPreference> appPreferenceProvider;

  private final Provider<ChatDao> chatDaoProvider;

  public MamaChatRepo_Factory(Provider<MamaChatApiService> chatApiServiceProvider,
      Provider<AppPreference> appPreferenceProvider, Provider<ChatDao> chatDaoProvider) {
    this.chatApiServiceProvider = chatApiServiceProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.chatDaoProvider = chatDaoProvider;
  }

  @Override
  public MamaChatRepo get() {
    // The providers are read left to right before construction, so if one throws, no repository is
    // built; no instance is cached.
    return newInstance(chatApiServiceProvider.get(), appPreferenceProvider.get(), chatDaoProvider.get());
  }

  public static MamaChatRepo_Factory create(Provider<MamaChatApiService> chatApiServiceProvider,
      Provider<AppPreference> appPreferenceProvider, Provider<ChatDao> chatDaoProvider) {
    return new MamaChatRepo_Factory(chatApiServiceProvider, appPreferenceProvider, chatDaoProvider);
  }

  // Lets a caller build a repository from ready-made objects without going through providers.
  public static MamaChatRepo newInstance(MamaChatApiService chatApiService,
      AppPreference appPreference, ChatDao chatDao) {
    return new MamaChatRepo(chatApiService, appPreference, chatDao);
  }
}
