/*
 * Key-module counterpart of the binds key holder: a constant index of 0 plus a static
 * MarginOpenOrdersTabViewModel field annotated @KeepFieldType.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.openOrders;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class MarginOpenOrdersTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int index = 0;

  @KeepFieldType
  static MarginOpenOrdersTabViewModel keepFieldType;
}
