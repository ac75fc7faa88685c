/*
 * Dagger-generated lazy map key holder for the view model's binds module, pairing a constant
 * DEFAULT_KEY of 0 with a @KeepFieldType static field of the view model type.
 */
package com.cytario.bot.presentation.list.martingale.active;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MartingaleActiveBotsListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int DEFAULT_KEY = 0;

  @KeepFieldType
  static MartingaleActiveBotsListViewModel keepFieldType;
}
