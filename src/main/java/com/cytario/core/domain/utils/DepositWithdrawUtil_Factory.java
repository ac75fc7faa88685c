/*
 * Dagger Factory for DepositWithdrawUtil that holds no fields. get() creates a new
 * DepositWithdrawUtil on every call rather than reusing one.
 */
package com.cytario.core.domain.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DepositWithdrawUtil_Factory implements Factory<DepositWithdrawUtil> {
  @Override
  public final DepositWithdrawUtil get() {
    return new DepositWithdrawUtil();
  }

  public static final class InstanceHolder {
  }
}
