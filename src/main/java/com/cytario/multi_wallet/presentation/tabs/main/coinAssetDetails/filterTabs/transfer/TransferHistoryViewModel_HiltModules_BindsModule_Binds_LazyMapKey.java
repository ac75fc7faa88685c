/*
 * Lazy map key holder for the TransferHistoryViewModel binds entry: lazyKey is the constant 0, and
 * keepFieldType's declared type references the view model class.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class TransferHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int lazyKey = 0;

  @KeepFieldType
  static TransferHistoryViewModel keepFieldType;
}
