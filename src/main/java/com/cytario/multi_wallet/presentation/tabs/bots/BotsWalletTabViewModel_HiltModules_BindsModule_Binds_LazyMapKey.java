/*
 * A Dagger map-key holder for the view-model binds module. keyIndex is the constant 0, and the
 * KeepFieldType static field keeps a reference to the BotsWalletTabViewModel type.
 */
package com.cytario.multi_wallet.presentation.tabs.bots;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class BotsWalletTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int keyIndex = 0;

  @KeepFieldType
  static BotsWalletTabViewModel keepFieldType;
}
