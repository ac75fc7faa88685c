/*
 * Holds a constant int key of 0 and a static field typed as InfinityGridBotsListViewModel, marked
 * with @KeepFieldType; the class has no methods.
 */
package com.cytario.bot.presentation.list.infinity_grid;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class InfinityGridBotsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int key = 0;

  @KeepFieldType
  static InfinityGridBotsListViewModel keepFieldType;
}
