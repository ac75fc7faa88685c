/*
 * Holds only a constant mapKey of 0 and a static ConsentSheetViewModel field annotated with
 * Dagger's KeepFieldType.
 */
package com.cytario.margin.core.consentSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ConsentSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKey = 0;

  @KeepFieldType
  static ConsentSheetViewModel keepFieldType;
}
