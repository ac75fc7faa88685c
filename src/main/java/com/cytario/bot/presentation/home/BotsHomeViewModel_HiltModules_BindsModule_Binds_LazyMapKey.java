/*
 * Holds lazy map key data for the binds module: a constant key index of 0 and a
 * KeepFieldType-marked static field typed as BotsHomeViewModel.
 */
package com.cytario.bot.presentation.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class BotsHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int keyIndex = 0;

  @KeepFieldType
  static BotsHomeViewModel keepFieldType;
}
