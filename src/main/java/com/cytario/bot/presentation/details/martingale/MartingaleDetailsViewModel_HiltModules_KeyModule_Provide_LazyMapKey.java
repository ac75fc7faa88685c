/*
 * Key holder for the key module: a constant id of 0 and a static field typed
 * MartingaleDetailsViewModel marked with Dagger's KeepFieldType annotation.
 */
package com.cytario.bot.presentation.details.martingale;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class MartingaleDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int id = 0;

  @KeepFieldType
  static MartingaleDetailsViewModel keepFieldType;
}
