/*
 * Dagger Factory for SharedPref with no fields and no injected dependencies. Callers reach it only
 * through get(), whose behavior the comment below describes.
 */
package com.cytario.core.domain.sharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharedPrefModule_ProvideSharedPrefImplFactory implements Factory<SharedPref> {
  // Always fails with a NullPointerException.
  @Override
  public final SharedPref get() {
    throw null;
  }
}
