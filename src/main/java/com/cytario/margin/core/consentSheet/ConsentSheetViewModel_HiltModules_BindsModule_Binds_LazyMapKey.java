/*
 * Holds a constant mapKey of 0 and a static field typed ConsentSheetViewModel, marked with
 * Dagger's KeepFieldType annotation.
 */
package com.cytario.margin.core.consentSheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ConsentSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKey = 0;

  @KeepFieldType
  static ConsentSheetViewModel keepFieldType;
}
