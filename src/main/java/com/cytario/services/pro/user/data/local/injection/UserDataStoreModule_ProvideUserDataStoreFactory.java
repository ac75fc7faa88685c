/*
 * Offers a DataStore holding ProUserInfo to Dagger as a Factory. The qualifier and scope metadata
 * annotations are empty, and get() throws null, so every call raises a NullPointerException.
 */
package com.cytario.services.pro.user.data.local.injection;

import androidx.datastore.core.DataStore;

import com.cytario.services.pro.user.domain.entity.ProUserInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserDataStoreModule_ProvideUserDataStoreFactory implements Factory<DataStore<ProUserInfo>> {
  @Override
  public DataStore<ProUserInfo> get() {
    throw null;
  }
}
