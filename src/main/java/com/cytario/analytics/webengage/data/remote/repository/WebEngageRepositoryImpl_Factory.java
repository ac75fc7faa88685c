/*
 * Dagger factory for WebEngageRepositoryImpl; get() returns no instance.
 */
package com.cytario.analytics.webengage.data.remote.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebEngageRepositoryImpl_Factory implements Factory<WebEngageRepositoryImpl> {
  @Override
  public final WebEngageRepositoryImpl get() {
    // throw null raises a NullPointerException whenever the factory is asked for one.
    throw null;
  }
}
