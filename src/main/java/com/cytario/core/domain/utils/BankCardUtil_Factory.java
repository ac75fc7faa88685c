/*
 * Dagger Factory for BankCardUtil that keeps no state. Each get() call returns a fresh
 * BankCardUtil made by its no-argument constructor.
 */
package com.cytario.core.domain.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BankCardUtil_Factory implements Factory<BankCardUtil> {
  @Override
  public final BankCardUtil get() {
    return new BankCardUtil();
  }

  public static final class InstanceHolder {
  }
}
