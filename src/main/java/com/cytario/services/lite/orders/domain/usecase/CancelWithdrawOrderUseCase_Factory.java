/*
 * Declares the Dagger Factory for CancelWithdrawOrderUseCase, annotated with Dagger's scope,
 * qualifier and marker metadata, with get() typed to that use case.
 */
package com.cytario.services.lite.orders.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CancelWithdrawOrderUseCase_Factory implements Factory<CancelWithdrawOrderUseCase> {
  @Override
  public CancelWithdrawOrderUseCase get() {
    throw null;
  }
}
