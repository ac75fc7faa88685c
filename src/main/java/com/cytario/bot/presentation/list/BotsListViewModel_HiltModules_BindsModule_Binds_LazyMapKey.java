/*
 * Holds a constant int key of 0 and a static field typed as BotsListViewModel, marked with
 * @KeepFieldType; the class has no methods.
 */
package com.cytario.bot.presentation.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class BotsListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;

  @KeepFieldType
  static BotsListViewModel keepFieldType;
}
