/*
 * Holds an int mapKey constant of 0 and a static field typed AwardTabViewModel, marked
 * KeepFieldType, for the BindsModule binding.
 */
package com.cytario.club.presentation.tab.award;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AwardTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static AwardTabViewModel keepFieldType;

  public static final int mapKey = 0;
}
