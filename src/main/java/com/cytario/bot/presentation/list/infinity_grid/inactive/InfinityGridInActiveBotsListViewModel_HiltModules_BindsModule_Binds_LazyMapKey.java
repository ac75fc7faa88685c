/*
 * Keeps a static field typed as the inactive list view model under @KeepFieldType, next to an
 * index constant fixed at 0, for Dagger's lazy map key.
 */
package com.cytario.bot.presentation.list.infinity_grid.inactive;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class InfinityGridInActiveBotsListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int index = 0;

  @KeepFieldType
  static InfinityGridInActiveBotsListViewModel keepFieldType;
}
