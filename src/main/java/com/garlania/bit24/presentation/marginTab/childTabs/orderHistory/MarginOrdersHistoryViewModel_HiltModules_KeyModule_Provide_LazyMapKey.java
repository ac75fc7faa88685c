/*
 * Has the same shape as the BindsModule lazy map key: an int constant set to 0 and a KeepFieldType
 * static field typed as MarginOrdersHistoryViewModel.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.orderHistory;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MarginOrdersHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int value = 0;

  @KeepFieldType
  static MarginOrdersHistoryViewModel keepFieldType;
}
