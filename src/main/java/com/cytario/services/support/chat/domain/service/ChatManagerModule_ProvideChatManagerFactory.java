/*
 * One of two Factory<ChatManager> bindings in this package, beside ChatManager_Factory; get() is
 * its single member, with empty scope and qualifier metadata.
 */
package com.cytario.services.support.chat.domain.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatManagerModule_ProvideChatManagerFactory implements Factory<ChatManager> {
  @Override
  public final ChatManager get() {
    throw null;
  }
}
