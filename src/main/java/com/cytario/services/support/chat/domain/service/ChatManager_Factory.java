/*
 * Second Factory<ChatManager> binding in this package, beside
 * ChatManagerModule_ProvideChatManagerFactory; get() is its single member, with empty scope and
 * qualifier metadata.
 */
package com.cytario.services.support.chat.domain.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatManager_Factory implements Factory<ChatManager> {
  @Override
  public final ChatManager get() {
    throw null;
  }
}
