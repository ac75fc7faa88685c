package com.cytario.multi_wallet.presentation.tabs.overview;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Lazy map key holder for the key module, kept in step with the binds module holder.
 */
@DaggerGenerated
@IdentifierNameString
public final class WalletOverviewTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int NO_VALUE = 0;

  // Keeps the view model class referenced so that it is retained by R8.
  @KeepFieldType
  static WalletOverviewTabViewModel keepFieldType;
}
