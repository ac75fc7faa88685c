/*
 * Same shape as the binds-side key holder: a constant int key of 0 plus a static field typed as
 * MarginPositionsHistoryViewModel marked KeepFieldType.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positionsHistory;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class MarginPositionsHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int key = 0;

  @KeepFieldType
  static MarginPositionsHistoryViewModel keepFieldType;
}
