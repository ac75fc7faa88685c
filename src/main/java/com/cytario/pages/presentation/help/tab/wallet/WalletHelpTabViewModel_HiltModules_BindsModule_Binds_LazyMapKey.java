/*
 * Map-key metadata for the binds module of WalletHelpTabViewModel: mapKey is the constant 0, and
 * keepFieldType is a static field of that view model type marked @KeepFieldType.
 */
package com.cytario.pages.presentation.help.tab.wallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class WalletHelpTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKey = 0;

  @KeepFieldType
  static WalletHelpTabViewModel keepFieldType;
}
