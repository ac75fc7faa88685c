/*
 * Holds a constant int key of 0 and a static field typed as InfinityGridActiveBotsListViewModel,
 * marked with @KeepFieldType; the class has no methods.
 */
package com.cytario.bot.presentation.list.infinity_grid.active;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class InfinityGridActiveBotsListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;

  @KeepFieldType
  static InfinityGridActiveBotsListViewModel keepFieldType;
}
