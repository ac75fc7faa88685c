/*
 * Holds the lazy map key marker for the details view model's key module. It has a static field
 * typed as InfinityGridBotsDetailsViewModel, kept by KeepFieldType, and a constant key of 0.
 */
package com.cytario.bot.presentation.details.infinity_grid;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class InfinityGridBotsDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static InfinityGridBotsDetailsViewModel keepFieldType;

  public static final int key = 0;
}
