/*
 * Offers UserDataStoreServiceImpl to Dagger as a Factory; calling get() yields no instance, since
 * throw null raises a NullPointerException every time.
 */
package com.cytario.services.pro.user.data.local.storage.datastore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserDataStoreServiceImpl_Factory implements Factory<UserDataStoreServiceImpl> {
  @Override
  public UserDataStoreServiceImpl get() {
    throw null;
  }
}
