/*
 * Carries the lazy map key for the key module's provide entry: keyValue is the constant 0, and
 * keepFieldType has the SpotMainTabViewModel type but is not assigned here.
 */
package com.garlania.bit24.presentation.spotTab;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SpotMainTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int keyValue = 0;

  @KeepFieldType
  static SpotMainTabViewModel keepFieldType;
}
