/*
 * Holds a static field typed as MarginPositionsViewModel and marked @KeepFieldType, plus a
 * constant VALUE of 0, with no methods.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positions;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class MarginPositionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static MarginPositionsViewModel keepFieldType;

  public static final int VALUE = 0;
}
