/*
 * Offers UserRemoteDataSourceImpl to Dagger as a Factory; get() takes no dependencies and throws
 * null, so every call raises a NullPointerException.
 */
package com.cytario.services.pro.user.data.remote.source;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserRemoteDataSourceImpl_Factory implements Factory<UserRemoteDataSourceImpl> {
  @Override
  public UserRemoteDataSourceImpl get() {
    throw null;
  }
}
