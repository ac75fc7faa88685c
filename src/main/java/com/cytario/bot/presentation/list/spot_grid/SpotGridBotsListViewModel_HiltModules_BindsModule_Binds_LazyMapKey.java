/*
 * Holds a public constant 0 and a static KeepFieldType field typed as the spot grid bots list view
 * model.
 */
package com.cytario.bot.presentation.list.spot_grid;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class SpotGridBotsListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int value = 0;

  @KeepFieldType
  static SpotGridBotsListViewModel keepFieldType;
}
