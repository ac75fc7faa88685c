/*
 * Dagger Factory for an androidx DataStore that holds UserPreferences. It takes no inputs and
 * keeps no fields, and get() is its only method besides the class annotations.
 */
package com.cytario.core.domain.util;

import androidx.datastore.core.DataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UtilModule_ProvideProtoDataStoreFactory implements Factory<DataStore<UserPreferences>> {
  // Always fails with a NullPointerException.
  @Override
  public final DataStore<UserPreferences> get() {
    throw null;
  }
}
