/*
 * Offers UserRepositoryImpl through Dagger's Factory interface; each get() call throws null, which
 * surfaces as a NullPointerException instead of an instance.
 */
package com.cytario.services.pro.user.data.repository.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  @Override
  public UserRepositoryImpl get() {
    throw null;
  }
}
