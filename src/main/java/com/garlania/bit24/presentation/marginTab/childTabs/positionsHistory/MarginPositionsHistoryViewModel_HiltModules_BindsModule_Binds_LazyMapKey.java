/*
 * Holds a constant int key of 0 and a static field typed as MarginPositionsHistoryViewModel marked
 * KeepFieldType, under Dagger's IdentifierNameString annotation.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positionsHistory;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class MarginPositionsHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;

  @KeepFieldType
  static MarginPositionsHistoryViewModel keepFieldType;
}
