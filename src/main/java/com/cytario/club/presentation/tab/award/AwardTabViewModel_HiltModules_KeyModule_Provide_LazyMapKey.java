/*
 * Same shape as the BindsModule key holder, but for KeyModule's provide binding: an int mapKey of
 * 0 and a static AwardTabViewModel field marked KeepFieldType.
 */
package com.cytario.club.presentation.tab.award;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AwardTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static AwardTabViewModel keepFieldType;

  public static final int mapKey = 0;
}
