/*
 * Offers SpotHistoryRepositoryImpl to Dagger as a Factory; its get() returns nothing, because
 * throw null raises a NullPointerException every time.
 */
package com.cytario.services.pro.orders.data.repository.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SpotHistoryRepositoryImpl_Factory implements Factory<SpotHistoryRepositoryImpl> {
  @Override
  public SpotHistoryRepositoryImpl get() {
    throw null;
  }
}
