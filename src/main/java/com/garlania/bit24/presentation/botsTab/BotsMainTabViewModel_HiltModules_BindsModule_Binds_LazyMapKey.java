/*
 * Dagger-generated lazy map key holder for the binds module, with a keyId constant of 0 and a
 * static BotsMainTabViewModel field marked @KeepFieldType.
 */
package com.garlania.bit24.presentation.botsTab;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class BotsMainTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int keyId = 0;

  @KeepFieldType
  static BotsMainTabViewModel keepFieldType;
}
