/*
 * Holds a constant index of 0 and a static field typed SharePositionSheetViewModel, marked
 * KeepFieldType so that type stays referenced.
 */
package com.cytario.margin.core.sharePosition;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SharePositionSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int index = 0;

  @KeepFieldType
  static SharePositionSheetViewModel keepFieldType;
}
