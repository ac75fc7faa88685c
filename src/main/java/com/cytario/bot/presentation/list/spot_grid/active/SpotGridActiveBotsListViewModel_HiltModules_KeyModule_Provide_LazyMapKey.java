/*
 * Lazy map key holder for the key module's provide binding. DEFAULT_KEY is 0, and a @KeepFieldType
 * static field holds the view model type.
 */
package com.cytario.bot.presentation.list.spot_grid.active;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class SpotGridActiveBotsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int DEFAULT_KEY = 0;

  @KeepFieldType
  static SpotGridActiveBotsListViewModel keepFieldType;
}
