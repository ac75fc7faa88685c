/*
 * Pairs a constant lazy map key id of 0 with an unassigned static field typed as
 * MainWalletTabViewModel, which carries the KeepFieldType annotation.
 */
package com.cytario.multi_wallet.presentation.tabs.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MainWalletTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int lazyMapKeyId = 0;

  @KeepFieldType
  static MainWalletTabViewModel keepFieldType;
}
