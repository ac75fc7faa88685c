/*
 * Matches the BindsModule key class but belongs to the KeyModule: a @KeepFieldType static
 * MarginPositionsViewModel field and a constant VALUE of 0, with no behaviour.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positions;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class MarginPositionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static MarginPositionsViewModel keepFieldType;

  public static final int VALUE = 0;
}
