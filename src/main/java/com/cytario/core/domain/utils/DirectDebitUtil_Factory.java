/*
 * Dagger Factory for DirectDebitUtil with no dependencies to inject. Each get() call constructs
 * and returns a separate DirectDebitUtil instance.
 */
package com.cytario.core.domain.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DirectDebitUtil_Factory implements Factory<DirectDebitUtil> {
  @Override
  public final DirectDebitUtil get() {
    return new DirectDebitUtil();
  }

  public static final class InstanceHolder {
  }
}
