/*
 * Dagger-generated lazy map key holder for the key module, with a keyId constant of 0 and a static
 * OrdersHistoryViewModel field marked @KeepFieldType.
 */
package com.garlania.bit24.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class OrdersHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int keyId = 0;

  @KeepFieldType
  static OrdersHistoryViewModel keepFieldType;
}
