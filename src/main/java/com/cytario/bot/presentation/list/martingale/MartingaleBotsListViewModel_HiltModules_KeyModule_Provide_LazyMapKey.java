/*
 * Has the same shape as the martingale binds-module key holder: an index fixed at 0 and a static
 * field typed as the martingale list view model, kept by @KeepFieldType.
 */
package com.cytario.bot.presentation.list.martingale;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MartingaleBotsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int index = 0;

  @KeepFieldType
  static MartingaleBotsListViewModel keepFieldType;
}
