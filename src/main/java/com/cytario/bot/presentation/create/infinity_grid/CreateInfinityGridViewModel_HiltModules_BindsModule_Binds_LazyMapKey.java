/*
 * Dagger lazy map key holder for the BindsModule binding, exposing keyIndex 0 and a keepFieldType
 * field typed as CreateInfinityGridViewModel.
 */
package com.cytario.bot.presentation.create.infinity_grid;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CreateInfinityGridViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int keyIndex = 0;

  @KeepFieldType
  static CreateInfinityGridViewModel keepFieldType;
}
