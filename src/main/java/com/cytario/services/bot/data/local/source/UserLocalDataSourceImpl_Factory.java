/*
 * Dagger factory that Hilt calls through Factory's get method to build the concrete
 * UserLocalDataSourceImpl class.
 */
package com.cytario.services.bot.data.local.source;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserLocalDataSourceImpl_Factory implements Factory<UserLocalDataSourceImpl> {
  @Override
  public UserLocalDataSourceImpl get() {
    throw null;
  }
}
