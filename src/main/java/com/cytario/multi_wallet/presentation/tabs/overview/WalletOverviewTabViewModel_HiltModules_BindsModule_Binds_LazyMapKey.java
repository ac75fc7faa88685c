package com.cytario.multi_wallet.presentation.tabs.overview;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Lazy map key holder for the binds module, referencing the view model by class so the name
 * survives shrinking.
 */
@DaggerGenerated
@IdentifierNameString
public final class WalletOverviewTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Constant with no role in lookup; the class exists for its field.
   */
  public static final int NO_VALUE = 0;

  // Keeps the view model class referenced so that it is retained by R8.
  @KeepFieldType
  static WalletOverviewTabViewModel keepFieldType;
}
