/*
 * Dagger factory for AnalyticsRepositoryImpl whose get() returns no instance.
 */
package com.cytario.analytics.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsRepositoryImpl_Factory implements Factory<AnalyticsRepositoryImpl> {
  @Override
  public final AnalyticsRepositoryImpl get() {
    // throw null raises a NullPointerException on every call.
    throw null;
  }
}
