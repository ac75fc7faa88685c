/*
 * Dagger Factory for UserUtil that has no fields or injected dependencies, which leaves get() as
 * its only member.
 */
package com.cytario.core.domain.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UtilModule_ProvideUserUtilFactory implements Factory<UserUtil> {
  // Always fails with a NullPointerException.
  @Override
  public final UserUtil get() {
    throw null;
  }
}
