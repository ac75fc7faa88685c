/*
 * Same layout as the binds-module map key class: an integer key constant of 0 and a static
 * CreateSpotGridBotsViewModel field marked with KeepFieldType.
 */
package com.cytario.bot.presentation.create.spot_grid;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class CreateSpotGridBotsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int key = 0;

  @KeepFieldType
  static CreateSpotGridBotsViewModel keepFieldType;
}
