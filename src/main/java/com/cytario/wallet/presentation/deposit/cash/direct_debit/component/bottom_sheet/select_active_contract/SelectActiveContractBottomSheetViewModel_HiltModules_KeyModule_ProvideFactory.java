/*
 * A Dagger Factory of Boolean for the KeyModule provide binding of the select active contract view
 * model. Its get returns the shared Boolean.TRUE constant on every call, and InstanceHolder is
 * empty.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.select_active_contract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectActiveContractBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
