/*
 * Holds an integer key constant of 0 and a package-visible static field of type
 * CreateSpotGridBotsViewModel marked with KeepFieldType.
 */
package com.cytario.bot.presentation.create.spot_grid;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class CreateSpotGridBotsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;

  @KeepFieldType
  static CreateSpotGridBotsViewModel keepFieldType;
}
