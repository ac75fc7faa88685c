/*
 * Dagger Factory binding for ChatApiServiceImpl, reached through get(), with empty ScopeMetadata
 * and QualifierMetadata annotations recording no scope and no qualifier.
 */
package com.cytario.services.support.chat.data.remote.networking.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatApiServiceImpl_Factory implements Factory<ChatApiServiceImpl> {
  @Override
  public final ChatApiServiceImpl get() {
    throw null;
  }
}
