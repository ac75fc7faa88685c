/*
 * Holds the int constant and field type that mark the customer club view model as a lazy map key.
 */
package com.cytario.club.presentation.tab.customerclub;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CustomerClubTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int lazyMapKeyValue = 0;

  @KeepFieldType
  static CustomerClubTabViewModel keepFieldType;
}
