/*
 * Dagger Factory binding for ChatRepositoryImpl, reached through get(), with empty ScopeMetadata
 * and QualifierMetadata annotations recording no scope and no qualifier.
 */
package com.cytario.services.support.chat.data.repository.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatRepositoryImpl_Factory implements Factory<ChatRepositoryImpl> {
  @Override
  public final ChatRepositoryImpl get() {
    throw null;
  }
}
