/*
 * Dagger factory for the view model's key module. Its get always returns Boolean.TRUE and takes no
 * inputs, and the nested InstanceHolder class has no members.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.fees.commission_detail_sheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PositionCommissionsDetailsSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
