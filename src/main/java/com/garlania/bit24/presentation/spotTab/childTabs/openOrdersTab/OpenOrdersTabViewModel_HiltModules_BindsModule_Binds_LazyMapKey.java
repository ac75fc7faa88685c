/*
 * Carries the lazy map key for OpenOrdersTabViewModel's binds entry: keyValue is the constant 0,
 * and keepFieldType has the view model's type but is not assigned here.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class OpenOrdersTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int keyValue = 0;

  @KeepFieldType
  static OpenOrdersTabViewModel keepFieldType;
}
