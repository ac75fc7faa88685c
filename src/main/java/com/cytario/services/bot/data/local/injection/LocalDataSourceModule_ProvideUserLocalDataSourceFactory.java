/*
 * Dagger factory that supplies the UserLocalDataSource interface through the provide method of
 * LocalDataSourceModule, so that callers depend on the interface rather than an implementation.
 */
package com.cytario.services.bot.data.local.injection;

import com.cytario.services.bot.data.local.source.UserLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalDataSourceModule_ProvideUserLocalDataSourceFactory implements Factory<UserLocalDataSource> {
  @Override
  public UserLocalDataSource get() {
    throw null;
  }
}
