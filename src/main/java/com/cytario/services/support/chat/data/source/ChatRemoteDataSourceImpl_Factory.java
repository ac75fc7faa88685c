/*
 * Dagger Factory binding for ChatRemoteDataSourceImpl, reached through get(), with empty
 * ScopeMetadata and QualifierMetadata annotations recording no scope and no qualifier.
 */
package com.cytario.services.support.chat.data.source;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatRemoteDataSourceImpl_Factory implements Factory<ChatRemoteDataSourceImpl> {
  @Override
  public final ChatRemoteDataSourceImpl get() {
    throw null;
  }
}
