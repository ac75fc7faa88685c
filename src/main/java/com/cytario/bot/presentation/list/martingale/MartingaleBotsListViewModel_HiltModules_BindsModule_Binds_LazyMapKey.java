/*
 * Keeps a static field typed as the martingale list view model under @KeepFieldType, with an index
 * constant fixed at 0, for Dagger's lazy map key.
 */
package com.cytario.bot.presentation.list.martingale;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MartingaleBotsListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int index = 0;

  @KeepFieldType
  static MartingaleBotsListViewModel keepFieldType;
}
