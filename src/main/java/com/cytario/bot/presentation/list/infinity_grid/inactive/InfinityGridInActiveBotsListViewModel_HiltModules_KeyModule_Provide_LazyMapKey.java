/*
 * Has the same shape as the binds-module key holder: an index fixed at 0 and a static field typed
 * as the inactive list view model, kept by @KeepFieldType.
 */
package com.cytario.bot.presentation.list.infinity_grid.inactive;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class InfinityGridInActiveBotsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int index = 0;

  @KeepFieldType
  static InfinityGridInActiveBotsListViewModel keepFieldType;
}
